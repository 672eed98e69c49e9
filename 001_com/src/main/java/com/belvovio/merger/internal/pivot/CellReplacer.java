/*
 * Finds cell values, formulas or placeholder text across every worksheet in the collection and
 * overwrites the matching cells, returning how many cells changed. Boolean and integer searches
 * compare cell values directly. The text search uses the options object for regex, whole-cell or
 * case-insensitive matching and rewrites formulas as well as values. The placeholder searches look
 * for cells whose shared-string text equals the placeholder and put a number there, or spread an
 * array down a column or across a row starting at that cell. No state is kept between calls apart
 * from the worksheets and options given to the constructor.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.lib.office.cells.runtime.system.CellStrings;
import com.belvovio.merger.internal.lib.office.cells.runtime.system.StringUtil;
import com.belvovio.merger.internal.lib.office.cells.runtime.system.text.regex.RegexMatcher;
import com.belvovio.merger.internal.lib.office.cells.util.text.TextComparer;

class CellReplacer {
    /**
     * Every replace method walks all sheets of this collection, so each call affects the whole
     * workbook view it holds.
     */
    private WorksheetCollection worksheets;
    /**
     * Read only by the text search; the placeholder and value searches ignore it.
     */
    private ReplaceOptions options;

    /**
     * With no options supplied, text matching is case-sensitive and uses the ReplaceOptions
     * defaults for the other flags.
     */
    CellReplacer(WorksheetCollection worksheets) {
        this.worksheets = worksheets;
        this.options = new ReplaceOptions();
        this.options.setCaseSensitive(true);
    }

    /**
     * The options reference is stored as given, so later changes made through it affect subsequent
     * text searches.
     */
    CellReplacer(WorksheetCollection worksheets, ReplaceOptions options) {
        this.worksheets = worksheets;
        this.options = options;
    }

    /**
     * Returns the number of cells changed, not the number of matches found across formulas; each
     * matching cell counts once.
     */
    int replace(boolean oldValue, Object newValue) {
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            RowCollection rows = this.worksheets.get(i).getCells().getRows();

            for (int rowIndex = 0; rowIndex < rows.getCount(); ++rowIndex) {
                Row row = rows.getRowByIndex(rowIndex);

                for (int j = 0; j < row.getCellCount(); ++j) {
                    Cell cell = row.getCellByIndex(j);
                    // The record type check comes before getBoolValue, so only cells with record
                    // type 2 are compared against oldValue.
                    if (cell.record.type == 2 && cell.getBoolValue() == oldValue) {
                        cell.putValue(newValue);
                        ++count;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Only cells whose record reports numeric are compared, using their integer value; each match
     * is overwritten with newValue and counted once.
     */
    int replace(int oldValue, Object newValue) {
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            RowCollection rows = this.worksheets.get(i).getCells().getRows();

            for (int rowIndex = 0; rowIndex < rows.getCount(); ++rowIndex) {
                Row row = rows.getRowByIndex(rowIndex);

                for (int j = 0; j < row.getCellCount(); ++j) {
                    Cell cell = row.getCellByIndex(j);
                    if (cell.record.isNumeric() && cell.getIntValue() == oldValue) {
                        ++count;
                        cell.putValue(newValue);
                    }
                }
            }
        }

        return count;
    }

    /**
     * The count is of cells changed, so a cell containing the search text three times adds one.
     */
    int replace(String search, String replacement) {
        int count = 0;
        RegexMatcher regex = null;
        if (this.options.getRegexKey()) {
            // Bits are only added to this mask, so case-sensitive regex searches pass zero.
            int regexOptions = 0;
            if (!this.options.getCaseSensitive()) {
                // options for case-insensitive matching
                regexOptions |= 0x42;
            }

            regex = new RegexMatcher(search, regexOptions);
        } else if (!this.options.getCaseSensitive()) {
            // Upper-casing once here lets the manual case-insensitive branch below compare with
            // indexOf against an upper-cased copy of each cell.
            search = search.toUpperCase();
        }

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            for (Cell cell : (Iterable<Cell>) this.worksheets.get(i).getCells()) {
                boolean convertValue = false;
                String text = null;
                if (cell.isFormula()) {
                    // Formulas belonging to an array or table are left untouched; other formula
                    // cells have their formula text searched instead of their value.
                    if (cell.isPartOfArray() || cell.isPartOfTable()) {
                        continue;
                    }

                    text = cell.getFormula();
                } else {
                    // Types 2 and 4 are written back with convertValue set, type 8 without it, and
                    // all other types yield no text and are skipped.
                    switch (cell.getType()) {
                        case 2:
                        case 4:
                            text = cell.getStringValue();
                            convertValue = true;
                            break;
                        case 8:
                            text = cell.getStringValue();
                            break;
                        default:
                            break;
                    }
                }

                if (text != null) {
                    String result = null;
                    // In regex mode a result identical to the input means no match, so it is
                    // turned into null and the cell is neither written nor counted.
                    if (this.options.getRegexKey()) {
                        result = regex.replace(text, replacement);
                        if (StringUtil.areEqual(result, text)) {
                            result = null;
                        }
                    } else if (this.options.getMatchEntireCellContents()) {
                        if (TextComparer.areEqual(text, search, !this.options.getCaseSensitive())) {
                            result = replacement;
                        }
                    } else if (this.options.getCaseSensitive()) {
                        result = StringUtil.replace(text, search, replacement);
                        if (StringUtil.areEqual(result, text)) {
                            result = null;
                        }
                    } else {
                        // the search text is already upper-cased, so match against an upper-cased copy
                        String original = text;
                        String upper = original.toUpperCase();
                        int index = upper.indexOf(search);
                        if (index > -1) {
                            StringBuilder builder = new StringBuilder(original.length() + (replacement.length() <= original.length() ? replacement.length() - original.length() : replacement.length() - original.length() << 2));
                            int start = 0;
                            // Trace with text "aXb", search "X", replacement "-": upper is "AXB",
                            // index 1, so "a" and "-" are appended, start becomes 2, no further
                            // match is found, and "b" is appended, giving "a-b". Text "abcAbc"
                            // with search "ABC" and replacement "x" gives "xx".
                            while (true) {
                                if (index > start) {
                                    builder.append(original, start, start + (index - start));
                                }

                                builder.append(replacement);
                                start = index + search.length();
                                // When the last match ends exactly at the end of the text there is
                                // no tail to copy, so the loop finishes with the builder as it
                                // stands.
                                if (start < original.length()) {
                                    index = upper.indexOf(search, start);
                                    if (index >= 0) {
                                        continue;
                                    }

                                    builder.append(original, start, start + (original.length() - start));
                                }

                                result = CellStrings.build(builder);
                                break;
                            }
                        }
                    }

                    // A null result means no change, so only cells that actually differ are
                    // written and counted.
                    if (result != null) {
                        ++count;
                        if (cell.isFormula()) {
                            cell.setFormula(result);
                        } else {
                            cell.putValue(result, convertValue);
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Cells are matched only when their record is a shared string whose text equals the
     * placeholder exactly; the options object is not consulted, so case is always significant.
     */
    int replace(String placeholder, int value) {
        SharedStringTable sharedStrings = this.worksheets.sharedStrings;
        // Read once per call; when enabled, each replaced cell is also dropped from its sheet's
        // calculation chain.
        boolean trackChain = this.worksheets.getWorkbook().getSettings().getFormulaSettings().isCalculationChainEnabled();
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            Cells cells = this.worksheets.get(i).getCells();
            CalculationChain chain = null;
            CellIterator iterator;
            // The chain field is fetched only in this branch, so chain stays null whenever
            // tracking is off and is never used then.
            if (trackChain) {
                chain = cells.data.calculationChain;
                iterator = new CellIterator(cells, true, 5);
            } else {
                iterator = new CellIterator(cells, true, 4);
            }

            while (iterator.moveNext()) {
                CellRecord record = iterator.current();
                if (record.type == 4) {
                    // The shared string is taken from the record before CellValueSetter rewrites
                    // it, so it can be released from the workbook table.
                    SharedString sharedString = (SharedString) record.value;
                    if (StringUtil.areEqual(sharedString.text, placeholder)) {
                        ++count;
                        sharedStrings.release(sharedString);
                        CellValueSetter.setValue(value, record);
                        // The rewritten record is stored back into the row data at the iterator's
                        // current index before the iterator is updated.
                        iterator.getRowData().set(iterator.getIndex(), record);
                        if (trackChain) {
                            chain.remove(iterator.getRow(), record.column);
                        }

                        iterator.update();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Same walk as the integer overload, writing a double through CellValueSetter instead.
     */
    int replace(String placeholder, double value) {
        SharedStringTable sharedStrings = this.worksheets.sharedStrings;
        boolean trackChain = this.worksheets.getWorkbook().getSettings().getFormulaSettings().isCalculationChainEnabled();
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            Cells cells = this.worksheets.get(i).getCells();
            CalculationChain chain = null;
            CellIterator iterator;
            if (trackChain) {
                chain = cells.data.calculationChain;
                iterator = new CellIterator(cells, true, 5);
            } else {
                iterator = new CellIterator(cells, true, 4);
            }

            while (iterator.moveNext()) {
                CellRecord record = iterator.current();
                if (record.type == 4) {
                    SharedString sharedString = (SharedString) record.value;
                    if (StringUtil.areEqual(sharedString.text, placeholder)) {
                        ++count;
                        sharedStrings.release(sharedString);
                        CellValueSetter.setValue(value, record);
                        iterator.getRowData().set(iterator.getIndex(), record);
                        if (trackChain) {
                            chain.remove(iterator.getRow(), record.column);
                        }

                        iterator.update();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Each matching cell receives values[0]; the remaining values go into the following cells
     * below it when vertical, or to its right otherwise. An empty array fails on values[0] with an
     * array index exception.
     */
    public int replace(String placeholder, double[] values, boolean vertical) {
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            RowCollection rows = this.worksheets.get(i).getCells().getRows();
            Cells cells = this.worksheets.get(i).getCells();

            for (int rowIndex = 0; rowIndex < rows.getCount(); ++rowIndex) {
                Row currentRow = rows.getRowByIndex(rowIndex);

                for (int j = 0; j < currentRow.getCellCount(); ++j) {
                    Cell cell = currentRow.getCellByIndex(j);
                    if (cell.record.type == 4) {
                        SharedString sharedString = (SharedString) cell.record.value;
                        if (StringUtil.areEqual(sharedString.text, placeholder)) {
                            ++count;
                            cell.putValue(values[0]);
                            // Read after the first value is written; fill cells that have no style
                            // of their own take this index.
                            int styleIndex = cell.getStyleIndex();
                            int column;
                            int row;
                            if (vertical) {
                                row = cell.getRow() + 1;
                                column = cell.getColumn();

                                // For a match at row 5 with three values, row is 6 and the loop
                                // runs for rows 6 and 7, writing values[1] and values[2]; a
                                // one-element array writes no extra cells.
                                for (int targetRow = row; targetRow < row + values.length - 1; ++targetRow) {
                                    // Rows past 16384 are skipped rather than ending the loop, so
                                    // values beyond that limit are dropped.
                                    if (targetRow <= 16384) {
                                        Cell target = cells.obtainCell(targetRow, column, false);
                                        target.putValue(values[targetRow - row + 1]);
                                        // A style index of -1 marks a cell without its own style;
                                        // cells that already have one keep it.
                                        if (target.getStyleIndex() == -1) {
                                            target.setStyleIndex(styleIndex);
                                        }
                                    }
                                }
                            } else {
                                row = cell.getRow();
                                // A match in column 255 or later writes only its own cell and
                                // spreads nothing sideways.
                                if (cell.getColumn() < 255) {
                                    // For columns below 255 the next column is at most 255, so the
                                    // byte cast and mask give the plain column plus one.
                                    column = (byte) (cell.getColumn() + 1) & 0xff;

                                    for (int targetColumn = column; targetColumn < column + values.length - 1; ++targetColumn) {
                                        // Columns past 255 are skipped, so values that would land
                                        // beyond it are not written.
                                        if (targetColumn <= 255) {
                                            Cell target = cells.obtainCell(row, targetColumn, false);
                                            target.putValue(values[targetColumn - column + 1]);
                                            if (target.getStyleIndex() == -1) {
                                                target.setStyleIndex(styleIndex);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Same placement rules as the double[] overload, using integer values.
     */
    public int replace(String placeholder, int[] values, boolean vertical) {
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            RowCollection rows = this.worksheets.get(i).getCells().getRows();
            Cells cells = this.worksheets.get(i).getCells();

            for (int rowIndex = 0; rowIndex < rows.getCount(); ++rowIndex) {
                Row currentRow = rows.getRowByIndex(rowIndex);

                for (int j = 0; j < currentRow.getCellCount(); ++j) {
                    Cell cell = currentRow.getCellByIndex(j);
                    if (cell.record.type == 4) {
                        SharedString sharedString = (SharedString) cell.record.value;
                        if (StringUtil.areEqual(sharedString.text, placeholder)) {
                            ++count;
                            cell.putValue(values[0]);
                            int styleIndex = cell.getStyleIndex();
                            int column;
                            int row;
                            if (vertical) {
                                row = cell.getRow() + 1;
                                column = cell.getColumn();

                                for (int targetRow = row; targetRow < row + values.length - 1; ++targetRow) {
                                    if (targetRow <= 16384) {
                                        Cell target = cells.obtainCell(targetRow, column, false);
                                        target.putValue(values[targetRow - row + 1]);
                                        if (target.getStyleIndex() == -1) {
                                            target.setStyleIndex(styleIndex);
                                        }
                                    }
                                }
                            } else {
                                row = cell.getRow();
                                if (cell.getColumn() < 255) {
                                    column = (byte) (cell.getColumn() + 1) & 0xff;

                                    for (int targetColumn = column; targetColumn < column + values.length - 1; ++targetColumn) {
                                        if (targetColumn <= 255) {
                                            Cell target = cells.obtainCell(row, targetColumn, false);
                                            target.putValue(values[targetColumn - column + 1]);
                                            if (target.getStyleIndex() == -1) {
                                                target.setStyleIndex(styleIndex);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Same placement rules as the numeric array overloads, but any null entry reached ends the
     * whole call at once with a result of 0.
     */
    int replace(String placeholder, String[] values, boolean vertical) {
        int count = 0;

        for (int i = 0; i < this.worksheets.getCount(); ++i) {
            RowCollection rows = this.worksheets.get(i).getCells().getRows();
            Cells cells = this.worksheets.get(i).getCells();

            for (int rowIndex = 0; rowIndex < rows.getCount(); ++rowIndex) {
                Row currentRow = rows.getRowByIndex(rowIndex);

                for (int j = 0; j < currentRow.getCellCount(); ++j) {
                    Cell cell = currentRow.getCellByIndex(j);
                    if (cell.record.type == 4) {
                        SharedString sharedString = (SharedString) cell.record.value;
                        if (StringUtil.areEqual(sharedString.text, placeholder)) {
                            ++count;
                            if (values[0] == null) {
                                return 0;
                            }

                            cell.putValue(values[0]);
                            int styleIndex = cell.getStyleIndex();
                            int column;
                            int row;
                            if (vertical) {
                                row = cell.getRow() + 1;
                                column = cell.getColumn();

                                for (int targetRow = row; targetRow < row + values.length - 1; ++targetRow) {
                                    if (targetRow <= 16384) {
                                        Cell target = cells.obtainCell(targetRow, column, false);
                                        if (values[targetRow - row + 1] == null) {
                                            return 0;
                                        }

                                        target.putValue(values[targetRow - row + 1]);
                                        if (target.getStyleIndex() == -1) {
                                            target.setStyleIndex(styleIndex);
                                        }
                                    }
                                }
                            } else {
                                row = cell.getRow();
                                if (cell.getColumn() < 255) {
                                    column = (byte) (cell.getColumn() + 1) & 0xff;

                                    for (int targetColumn = column; targetColumn < column + values.length - 1; ++targetColumn) {
                                        if (targetColumn <= 255) {
                                            Cell target = cells.obtainCell(row, targetColumn, false);
                                            if (values[targetColumn - column + 1] == null) {
                                                return 0;
                                            }

                                            target.putValue(values[targetColumn - column + 1]);
                                            if (target.getStyleIndex() == -1) {
                                                target.setStyleIndex(styleIndex);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return count;
    }
}
