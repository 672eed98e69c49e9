/*
 * Lays out a pivot table on worksheet cells. Row and column label areas are written from the key
 * lists rowItems and columnItems, and data cells come from records filtered by each row key and
 * column key. computeRowValues fills cellValues, indexed [row key][column key], and
 * applyDataFieldStyles, getGrandTotalValue and writeDataValue later read from it. fieldPositions
 * must be filled by computeOffsets before any row label or row style is placed. initStyles must
 * run before mergeAndStyleRange, because merges are styled with headerStyle. layoutMode is
 * compared with 1 when filtering by row keys and with 2 when filtering by column keys, and the
 * same two values decide where per-data-field totals sit in cellValues.
 */
package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;

class PivotCellCalculator {
    PivotTable pivotTable;
    Cells cells;
    Worksheet worksheet;
    WorksheetCollection worksheets;
    Workbook workbook;
    FieldNode rowRoot;
    ArrayList records;
    int layoutMode = 0;
    /**
     * Field level at which a key carries the data-field pseudo item instead of a real field item;
     * the label writers compare each level against it.
     */
    int dataFieldIndex = -1;
    boolean compactLayout;
    boolean tabularLayout;
    int rowFieldCount = 0;
    int columnFieldCount = 0;
    int dataFieldCount = 0;
    CellArea pageArea;
    CellArea dataArea;
    /**
     * Label used when an item has neither a usable cached value nor a non-empty name.
     */
    private String blankLabel = "(blank)";
    /**
     * Prefix for grand-total labels, used only when there is more than one data field and the key
     * names one of them.
     */
    private String totalLabel = "";
    private EvalContext calcSettings;
    /**
     * Per-field count subtracted from the field index to get its label column; filled by
     * computeOffsets.
     */
    private int[] fieldPositions;
    private Style headerStyle;
    private StyleFlag headerStyleFlag;
    /**
     * Computed data values, indexed [row key index][column key index]; a slot stays null when no
     * data field resolves for it.
     */
    private CellValue[][] cellValues;
    ArrayList rowItems;
    ArrayList columnItems;

    /**
     * Turns an item into label text by its cached value type: 0 gives TRUE or FALSE, 1 a number, 2
     * and 5 the string, 3 a formatted date. Type 4 or no cached value falls back to the item name,
     * then to blankLabel. Any other type also gives blankLabel.
     */
    private String formatItemText(PivotItem item, Style style) {
        PivotCacheValue sc = item.getStyleSource();
        if (sc != null && sc.getValueType() != 4) {
            switch (sc.getValueType()) {
                case 0:
                    return sc.getBoolValue() ? "TRUE" : "FALSE";
                case 1:
                    double d = sc.getNumberValue();
                    // Whole numbers print without a fraction, so 3.0 becomes "3" while 3.5 goes
                    // through DoubleFormatter.
                    if ((long)d == d) {
                        return Long.toString((long)d);
                    }
                    return com.belvovio.merger.internal.cells.engine.model.util.text.DoubleFormatter.format(d);
                case 2:
                case 5:
                    return sc.getStringValue();
                case 3:
                    DateTime dt = sc.getDateValue();
                    // A date uses the item style's format code first, then its built-in number,
                    // then the default date text.
                    if (!style.getFormatCode().equals("")) {
                        return this.worksheets.getOptions().getSettings().getFormatter().format(style.getFormatCode(), dt, false).getText();
                    } else if (style.getNumber() != 0) {
                        return this.worksheets.getOptions().getSettings().getFormatter().format(style.getNumber(), dt).getText();
                    }
                    return com.belvovio.merger.internal.cells.engine.model.util.text.CellStrings.formatDate(dt);
            }
            return this.blankLabel;
        } else {
            String itemName = item.getName();
            if (itemName != null && itemName.length() > 0) {
                return itemName;
            } else {
                return this.blankLabel;
            }
        }
    }

    /**
     * Same dispatch as formatItemText, but it returns the raw value so the cell keeps its type;
     * dates come from getDateTimeValue rather than the cached value.
     */
    private Object getItemValue(PivotItem item) {
        PivotCacheValue sc = item.getStyleSource();
        if (sc != null && sc.getValueType() != 4) {
            if (sc.getValueType() == 3) {
                return item.getDateTimeValue();
            } else {
                Object value = item.getValue();
                return value;
            }
        } else {
            String itemName = item.getName();
            if (itemName != null && itemName.length() > 0) {
                return itemName;
            } else {
                return this.blankLabel;
            }
        }
    }

    // For each field, the number of preceding fields that share a column with the field after them.
    private void computeOffsets(PivotFieldCollection fields) {
        // Worked example: if fields 0 and 1 are compact and in outline form and field 2 is
        // neither, positions are [0,1,2]. The column index minus position is then 0 for all three,
        // so they share one column. If field 1 were not compact, positions would be [0,1,1],
        // giving columns 0, 0 and 1.
        this.fieldPositions = new int[fields.getCount()];
        int offset = 0;

        for(int i = 0; i < fields.getCount(); ++i) {
            this.fieldPositions[i] = offset;
            PivotField field = fields.get(i);
            if (field.getShowCompact() && field.getShowInOutlineForm() || field.isLeafField() && this.pivotTable.repeatLabels && this.pivotTable.outlineLayout) {
                ++offset;
            }
        }

    }

    /**
     * Row labels are merged only when the table asks for merged labels, there are at least two row
     * fields, and none of the row fields is in outline form.
     */
    private boolean shouldMergeRowLabels() {
        if (this.pivotTable.getMergeLabels() && this.rowFieldCount > 1) {
            for(int i = 0; i < this.pivotTable.getRowFields().getCount(); ++i) {
                if (this.pivotTable.getRowFields().get(i).getShowInOutlineForm()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Restyles one row's label cells for field levels in [startField, endField). Fields that map
     * to the same column through fieldPositions are styled once, because prevCol skips a repeat.
     * Equal bounds do nothing.
     */
    private void applyStylesToRange(int row, int startField, int endField, int startCol) {
        if (startField != endField) {
            int prevCol = -1;

            for(int field = startField; field < endField; ++field) {
                int col = field + startCol - this.fieldPositions[field];
                if (prevCol != col) {
                    prevCol = col;
                    // A null result from getChangedStyle means the cell needs no change and is
                    // left alone.
                    Style style = this.getChangedStyle(row, col);
                    if (style != null) {
                        Cell cell = this.cells.getCell(row, col, false);
                        this.applyStyle(cell, style);
                    }
                }
            }

        }
    }

    /**
     * Writes one column key's labels down the header rows: each level from the key's start field
     * to its end field goes one row lower in column startCol + recordIndex. collapsedCount is not
     * read here.
     */
    private void writeColumnItems(PivotCacheKey key, int startRow, int startCol, int recordIndex, int collapsedCount) {
        Object postProcessor = null;

        for(int row = key.getStartField(); row < key.getEndField(); ++row) {
            // The data-field level shows the data field's display name instead of a field item.
            if (key.hasDataField() && row == this.dataFieldIndex) {
                int dataIdx = key.getDataFieldIndex();
                Cell cell = this.cells.getCell(startRow + row, startCol + recordIndex, false);
                cell.putValue(((PivotField)this.pivotTable.getDataFields().get(dataIdx)).getDisplayName());
                this.refreshCell(cell);
            } else {
                int i = key.getItemIndex(row);
                PivotItem item = (PivotItem)((PivotField)this.pivotTable.getColumnFields().get(row)).getPivotItems().get(i);
                Cell cell = this.cells.getCell(startRow + row, startCol + recordIndex, false);
                Object value = this.getItemValue(item);
                cell.putValue(value);
                Style style = this.getItemStyle((PivotField)this.pivotTable.getColumnFields().get(row), item);
                // The item style is applied only for dates or when it carries a format, so plain
                // items keep the cell's current style.
                if (value instanceof DateTime || !style.getFormatCode().equals("") || style.getNumber() != 0) {
                    cell.setStyle(style);
                }

                this.refreshCell(cell);
            }
        }

    }

    /**
     * Writes a column subtotal label in the header row of the key's start level. If a data-field
     * level lies deeper, the data field name is appended after a space; otherwise the key's total
     * suffix is appended.
     */
    private void writeColumnHeader(PivotCacheKey key, int startRow, int startCol, int recordIndex, int collapsedCount) {
        PivotItem item = (PivotItem)((PivotField)this.pivotTable.getColumnFields().get(collapsedCount)).getPivotItems().get(key.getItemIndex(collapsedCount));
        Cell cell = this.cells.getCell(startRow + collapsedCount, startCol + recordIndex, false);
        String itemText = this.formatItemText(item, this.getItemStyle((PivotField)this.pivotTable.getColumnFields().get(collapsedCount), item));
        if (key.hasDataField() && key.getStartField() < this.dataFieldIndex) {
            int dataIdx = key.getDataFieldIndex();
            cell.putValue(itemText + " " + ((PivotField)this.pivotTable.getDataFields().get(dataIdx)).getDisplayName());
        } else {
            cell.putValue(itemText + key.getTotalSuffix(this.workbook));
        }

        this.refreshCell(cell);
    }

    /**
     * Row counterpart of writeColumnHeader. The label goes to the row of this key, in the column
     * for the key's start level after fieldPositions is applied.
     */
    private void writeRowHeader(PivotCacheKey key, int startRow, int startCol, int recordIndex, int collapsedCount) {
        PivotItem item = (PivotItem)((PivotField)this.pivotTable.getRowFields().get(collapsedCount)).getPivotItems().get(key.getItemIndex(collapsedCount));
        int col = startCol + collapsedCount - this.fieldPositions[collapsedCount];
        Cell cell = this.cells.getCell(startRow + recordIndex, col, false);
        String itemText = this.formatItemText(item, this.getItemStyle((PivotField)this.pivotTable.getRowFields().get(collapsedCount), item));
        if (key.hasDataField() && key.getStartField() < this.dataFieldIndex) {
            int dataIdx = key.getDataFieldIndex();
            cell.putValue(itemText + " " + ((PivotField)this.pivotTable.getDataFields().get(dataIdx)).getDisplayName());
        } else {
            cell.putValue(itemText + key.getTotalSuffix(this.workbook));
        }

        this.refreshCell(cell);
    }

    /**
     * Writes a grand-total label at the given cell. With several data fields and a key that names
     * one, it is totalLabel plus that field's name. Otherwise a custom total label wins over the
     * table's grand total name.
     */
    private void writeGrandTotal(PivotCacheKey key, int row, int col) {
        Object dataField = null;
        Cell cell;
        if (this.dataFieldCount != 1 && key.hasDataField()) {
            int dataIdx = key.getDataFieldIndex();
            cell = this.cells.getCell(row, col, false);
            cell.putValue(this.totalLabel + " " + ((PivotField)this.pivotTable.getDataFields().get(dataIdx)).getDisplayName());
        } else {
            cell = this.cells.getCell(row, col, false);
            if (this.pivotTable.customTotal != null && this.pivotTable.customTotal.label != null) {
                cell.putValue(this.pivotTable.customTotal.label);
            } else {
                cell.putValue(this.pivotTable.getGrandTotalName());
            }
        }

        this.refreshCell(cell);
    }

    /**
     * Writes one row key's labels across its levels in row startRow + recordIndex, using
     * fieldPositions to pick each level's column.
     */
    private void writeRowItems(PivotCacheKey key, int startRow, int startCol, int recordIndex, int collapsedCount) {
        Object pageField = null;

        for(int row = key.getStartField(); row < key.getEndField(); ++row) {
            int col = startCol + row - this.fieldPositions[row];
            if (key.hasDataField() && row == this.dataFieldIndex) {
                int dataID = key.getDataFieldIndex();
                // Data-field indexes beyond the configured data fields are skipped and leave their
                // cell untouched.
                if (dataID >= this.dataFieldCount) {
                    continue;
                }

                Cell cell = this.cells.getCell(startRow + recordIndex, col, false);
                cell.putValue(((PivotField)this.pivotTable.getDataFields().get(dataID)).getDisplayName());
                this.refreshCell(cell);
            } else {
                int i = key.getItemIndex(row);
                PivotItem item = (PivotItem)((PivotField)this.pivotTable.getRowFields().get(row)).getPivotItems().get(i);
                Cell cell = this.cells.getCell(startRow + recordIndex, col, false);
                // A missing cell skips that level rather than failing.
                if (cell == null) {
                    continue;
                }

                Object value = this.getItemValue(item);
                cell.putValue(value);
                Style style = this.getItemStyle((PivotField)this.pivotTable.getRowFields().get(row), item);
                if (value instanceof DateTime || !style.getFormatCode().equals("") || style.getNumber() != 0) {
                    cell.setStyle(style);
                }

                this.refreshCell(cell);
            }
        }

    }

    /**
     * Writes the row label area, one key per sheet row starting at startRow. Each key is styled,
     * labelled by kind (subtotal, grand total or plain items), optionally merged with the rows it
     * spans, and then styled past its end field.
     */
    private void writeRows(int startRow, int startCol) {
        Object prevKey = null;
        boolean mergeLabels = this.shouldMergeRowLabels();
        int count = this.rowItems.size();

        for(int recordIndex = 0; recordIndex < count; ++recordIndex) {
            PivotCacheKey key = (PivotCacheKey)this.rowItems.get(recordIndex);
            // Levels above the key's start field are left blank by the key itself. Fields that
            // repeat item labels copy the value from the row above into them.
            if (key.getStartField() > 0) {
                for(int field = 0; field < key.getStartField(); ++field) {
                    if (this.pivotTable.getRowFields().get(field).repeatItemLabels && startRow + recordIndex - 1 >= 0) {
                        Cell cell = this.cells.getCell(startRow + recordIndex, startCol + field, false);
                        Cell prevCell = this.cells.getCell(startRow + recordIndex - 1, startCol + field, false);
                        cell.setValue(prevCell.getValue());
                        // The data format is copied only when the source cell's number category is
                        // 3, so other categories keep the target's own format.
                        if (prevCell.getNumberCategoryType() == 3) {
                            cell.setDataFormat(prevCell.getDataFormat());
                        }
                    }
                }
            }

            // Keys of item type 14 get styling across every row field and no label.
            if (key.getItemType() == 14) {
                this.applyStylesToRange(startRow + recordIndex, 0, this.rowFieldCount, startCol);
            } else {
                this.applyStylesToRange(startRow + recordIndex, 0, key.getStartField(), startCol);
                int collapsedCount = key.getStartField();
                if (key.isSubtotal()) {
                    this.writeRowHeader(key, startRow, startCol, recordIndex, collapsedCount);
                } else if (key.isGrandTotal()) {
                    this.writeGrandTotal(key, startRow + recordIndex, startCol);
                } else {
                    this.writeRowItems(key, startRow, startCol, recordIndex, collapsedCount);
                }

                this.applyStylesToRange(startRow + recordIndex, key.getEndField(), this.rowFieldCount, startCol);
                if (mergeLabels) {
                    this.mergeRowCells(this.pivotTable.getRowFields(), this.rowItems, key, recordIndex, startRow + recordIndex, startCol);
                }
            }
        }

    }

    /**
     * Merges the label cells that one key shares with the keys after it. For keys of other types
     * the flow is the same: a key spanning all remaining fields merges across them in its own row
     * or column. Otherwise, for each level from endField - 2 up to startField, the scan moves
     * forward while following keys still match up to that level. Keys of type 14, and keys that
     * start at the last field, are not merged.
     */
    private void mergeRowCells(PivotFieldCollection rowFields, ArrayList rowKeys, PivotCacheKey curKey, int endIdx, int endRow, int startCol) {
        if (curKey.getItemType() != 14) {
            int lastField = curKey.getEndField() - 1;
            if (curKey.getStartField() < rowFields.getCount() - 1) {
                if (!curKey.spansRemainingFields()) {
                    // i is not reset between levels, so each shallower level's scan continues from
                    // where the deeper level stopped.
                    int i = endIdx + 1;
                    int level = curKey.getEndField() - 2;

                    while(level >= curKey.getStartField()) {
                        boolean hasDifference = false;

                        while(i < rowKeys.size()) {
                            PivotCacheKey nextKey = (PivotCacheKey)rowKeys.get(i);
                            // A run ends at a key that starts at this level or differs from the
                            // current key up to this level.
                            if (nextKey.getStartField() == level || !curKey.matchesUpTo(nextKey, level)) {
                                hasDifference = true;
                                break;
                            }

                            ++i;
                        }

                        if (hasDifference || i >= rowKeys.size()) {
                            // The span is i - endIdx keys. For example, with endIdx 3 and the
                            // first differing key at 6, three rows or columns are merged; a span
                            // of 1 needs no merge.
                            if (i - endIdx > 1) {
                                // Type 1 fields merge down a column, one row per key; other field
                                // types merge across columns in the level's row.
                                if (rowFields.getType() == 1) {
                                    this.mergeAndStyleRange(endRow, startCol + level, i - endIdx, 1);
                                } else {
                                    this.mergeAndStyleRange(endRow + level, startCol, 1, i - endIdx);
                                }
                            }

                            --level;
                            // Once the list is exhausted, every remaining shallower level gets the
                            // same span, and the method returns.
                            if (i >= rowKeys.size()) {
                                for(; level >= curKey.getStartField(); --level) {
                                    if (rowFields.getType() == 1) {
                                        this.mergeAndStyleRange(endRow, startCol + level, i - endIdx, 1);
                                    } else {
                                        this.mergeAndStyleRange(endRow + level, startCol, 1, i - endIdx);
                                    }
                                }

                                return;
                            }
                        }
                    }
                } else if (rowFields.getType() == 1) {
                    this.mergeAndStyleRange(endRow, startCol + curKey.getStartField(), 1, rowFields.getCount() - curKey.getStartField());
                } else {
                    this.mergeAndStyleRange(endRow + curKey.getStartField(), startCol, rowFields.getCount() - curKey.getStartField(), 1);
                }

            }
        }
    }

    /**
     * Builds the style used on merged label ranges. The flag marks only horizontal alignment,
     * vertical alignment and wrapping, so applying it changes only those attributes.
     */
    private void initStyles() {
        this.headerStyle = new Style(this.worksheets);
        this.headerStyle.setHorizontalAlignment(1802);
        this.headerStyle.setVerticalAlignment(1802);
        this.headerStyle.setTextWrapped(true);
        this.headerStyleFlag = new StyleFlag();
        this.headerStyleFlag.setHorizontalAlignment(true);
        this.headerStyleFlag.setVerticalAlignment(true);
        this.headerStyleFlag.setWrapText(true);
    }

    /**
     * Merges a block height rows by length columns at (row, col) and restyles it with headerStyle,
     * which must already exist.
     */
    private void mergeAndStyleRange(int row, int col, int height, int length) {
        this.cells.merge(row, col, height, length, false, false);
        Range range = this.cells.createRange(row, col, height, length);
        range.applyStyle(this.headerStyle, this.headerStyleFlag, false);
    }

    /**
     * Chooses the number format for an item label in this order: the field's format code, its
     * format id, its own number format text, then the workbook format looked up by the item's
     * shared index. If that lookup is empty, the shared index itself is used as the built-in
     * number.
     */
    private Style getItemStyle(PivotField field, PivotItem item) {
        Object style = new Style(this.worksheets);
        short backendFlag = field.formatInfo.formatId;
        String backendCode = field.formatInfo.formatCode;
        if (com.belvovio.merger.internal.cells.engine.model.util.text.StringUtil.isNullOrEmpty(backendCode)) {
            if (backendFlag != 0) {
                ((Style)style).setNumber(backendFlag);
            } else if ("".equals(field.getNumberFormat())) {
                String format = this.workbook.getWorksheets().getFormatCode(item.getCacheData().sharedIndex);
                if ("".equals(format)) {
                    ((Style)style).setNumber(item.getCacheData().sharedIndex);
                } else {
                    PivotFilterTypes.applyNumberFormat(format, (Style)style);
                }
            } else {
                PivotFilterTypes.applyNumberFormat(field.getNumberFormat(), (Style)style);
            }
        } else {
            PivotFilterTypes.applyNumberFormat(backendCode, (Style)style);
        }

        // Date items still without any format get built-in number 14.
        if (item.getValue() instanceof DateTime && ((Style)style).getNumber() == 0 && ((Style)style).getFormatCode().equals("")) {
            ((Style)style).setNumber(14);
        }

        return (Style)style;
    }

    /**
     * Restyles one column: for field levels i in [startRow, endRow), it touches the cell at sheet
     * row row + i in column startCol.
     */
    private void applyColumnStyles(int startCol, int startRow, int endRow, int row) {
        for(int i = startRow; i < endRow; ++i) {
            Style style = this.getChangedStyle(row + i, startCol);
            if (style != null) {
                Cell cell = this.cells.getCell(row + i, startCol, false);
                this.applyStyle(cell, style);
            }
        }

    }

    /**
     * Writes the column label area. When compactLayout is false, only one header row is written:
     * each data field's display name, or "Total" when there are none. When it is set, one column
     * per column key is written, the same way writeRows handles rows.
     */
    private void writeColumns(int startRow, int startCol) {
        Object prevKey;
        if (!this.compactLayout) {
            prevKey = null;
            Cell cell;
            if (this.dataFieldCount == 0) {
                cell = this.cells.getCell(startRow, startCol, false);
                cell.putValue("Total");
                this.refreshCell(cell);
            } else {
                for(int i = 0; i < this.dataFieldCount; ++i) {
                    cell = this.cells.getCell(startRow, startCol + i, false);
                    cell.putValue(((PivotField)this.pivotTable.getDataFields().get(i)).getDisplayName());
                    this.refreshCell(cell);
                }
            }

        } else {
            prevKey = null;
            int count = this.columnItems.size();

            for(int recordIndex = 0; recordIndex < count; ++recordIndex) {
                PivotCacheKey key = (PivotCacheKey)this.columnItems.get(recordIndex);
                if (key.getStartField() > 0) {
                    for(int i = 0; i < key.getStartField(); ++i) {
                        // Repeated labels copy the whole left neighbour cell, not just its value
                        // as the row code does.
                        if (this.pivotTable.getColumnFields().get(i).repeatItemLabels && startCol + recordIndex - 1 >= 0) {
                            Cell cell = this.cells.getCell(startRow + i, startCol + recordIndex, false);
                            Cell refCell = this.cells.getCell(startRow + i, startCol + recordIndex - 1, false);
                            cell.copy(refCell);
                        }
                    }
                }

                this.applyColumnStyles(startCol + recordIndex, 0, key.getStartField(), startRow);
                int collapsedCount = key.getStartField();
                if (key.isSubtotal()) {
                    this.writeColumnHeader(key, startRow, startCol, recordIndex, collapsedCount);
                } else if (key.isGrandTotal()) {
                    this.writeGrandTotal(key, startRow, startCol + recordIndex);
                } else {
                    this.writeColumnItems(key, startRow, startCol, recordIndex, collapsedCount);
                }

                this.applyColumnStyles(startCol + recordIndex, key.getEndField(), this.columnFieldCount, startRow);
                // Unlike rows, merging here depends only on the merge-labels setting. The key's
                // column is passed as the starting column, so merges run from it.
                if (this.pivotTable.getMergeLabels()) {
                    this.mergeRowCells(this.pivotTable.getColumnFields(), this.columnItems, key, recordIndex, startRow, startCol + recordIndex);
                }
            }

        }
    }

    /**
     * Resolves which data field a data cell shows: the row key's data field first, then the column
     * key's, then the first data field. Returns null when there are no data fields.
     */
    private PivotField getDataField(PivotCacheKey rowKey, PivotCacheKey columnKey) {
        if (this.pivotTable.getDataFields() != null && this.dataFieldCount != 0) {
            if (rowKey != null && rowKey.hasDataField()) {
                return (PivotField)this.pivotTable.getDataFields().get(rowKey.getDataFieldIndex());
            } else if (columnKey != null && columnKey.hasDataField()) {
                return (PivotField)this.pivotTable.getDataFields().get(columnKey.getDataFieldIndex());
            } else {
                PivotField field = (PivotField)this.pivotTable.getDataFields().get(0);
                return field;
            }
        } else {
            return null;
        }
    }

    /**
     * Index counterpart of getDataField. It gives 0 for a single data field, -1 when there are
     * none, and otherwise the row key's index, then the column key's, then 0.
     */
    private int getDataFieldIndex(PivotCacheKey rowKey, PivotCacheKey columnKey) {
        if (this.pivotTable.getDataFields() != null && this.dataFieldCount != 0) {
            if (this.dataFieldCount == 1) {
                return 0;
            } else if (rowKey != null && rowKey.hasDataField()) {
                return rowKey.getDataFieldIndex();
            } else {
                return columnKey != null && columnKey.hasDataField() ? columnKey.getDataFieldIndex() : 0;
            }
        } else {
            return -1;
        }
    }

    /**
     * Stores a computed value into the sheet and returns the cell. Value types 1, 3 and 4 map to
     * cell type codes 1, 2 and 3, and type 2 is stored as a string. A null value or any other type
     * uses code 0 through checkCell, so no new cell is created and the result may be null.
     */
    private Cell writeValue(int row, int col, CellValue cv) {
        byte cellType = 0;
        Object rawValue = cv;
        if (cv != null) {
            rawValue = cv.getValue();
            switch (cv.getValueType()) {
                case 1:
                    cellType = 1;
                    break;
                case 2:
                    Cell stringCell = this.cells.getCell(row, col, false);
                    stringCell.setStringValue((String)cv.getValue());
                    return stringCell;
                case 3:
                    cellType = 2;
                    break;
                case 4:
                    cellType = 3;
                    break;
            }
        }

        if (cellType == 0) {
            Cell cell = this.cells.checkCell(row, col);
            if (cell != null) {
                cell.setTypedValue(cellType, rawValue, true);
            }

            return cell;
        } else {
            Cell cell = this.cells.getCell(row, col, false);
            cell.setTypedValue(cellType, rawValue, true);
            return cell;
        }
    }

    /**
     * Replaces special results with the table's display settings. An empty type 2 value becomes a
     * missing argument, type 4 follows the error string, and type 5 follows the null string. Other
     * values pass through.
     */
    private CellValue normalizeValue(CellValue cv) {
        switch (cv.getValueType()) {
            case 2:
                if (((ErrorValue)cv).isEmpty()) {
                    return MissingArgPtg.INSTANCE;
                }
                break;
            case 4:
                if (this.pivotTable.getDisplayErrorString()) {
                    // An error string of "-" becomes the dash number, an empty one becomes a
                    // missing argument, and any other text becomes an error value carrying that
                    // text.
                    if (this.pivotTable.getErrorString().equals("-")) {
                        return NumberValue.DASH;
                    }

                    if (this.pivotTable.getErrorString().equals("")) {
                        return MissingArgPtg.INSTANCE;
                    }

                    return new ErrorValue(this.pivotTable.getErrorString());
                }
                break;
            case 5:
                if (this.pivotTable.getDisplayNullString()) {
                    if ("".equals(this.pivotTable.getNullString())) {
                        return MissingArgPtg.INSTANCE;
                    }

                    // A numeric null string becomes a number, so "0" gives NumberValue 0.0; other
                    // text becomes an error value.
                    if (ShapeGuideNameChecker.isNumeric(this.pivotTable.getNullString())) {
                        return new NumberValue(NumberParser.parseDouble(this.pivotTable.getNullString()));
                    }

                    return new ErrorValue(this.pivotTable.getNullString());
                }
                break;
            default:
                return cv;
        }

        return cv;
    }

    /**
     * Writes and formats the cells of one data field. Hidden row keys format every column with no
     * cell or field. Visible row keys write only the columns whose resolved data-field index
     * matches, so calling this once per data field covers each visible cell once.
     */
    private void applyDataFieldStyles(int dataFieldIdx) {
        for(int rowIdx = 0; rowIdx < this.rowItems.size(); ++rowIdx) {
            PivotCacheKey rowKey = (PivotCacheKey)this.rowItems.get(rowIdx);
            int row = this.pivotTable.firstRow + rowIdx;
            int startCol = this.pivotTable.firstColumn;
            if (!rowKey.isVisibleIn(this.pivotTable.getRowFields())) {
                for(int columnIdx = 0; columnIdx < this.columnItems.size(); ++columnIdx) {
                    this.applyFormat(row, startCol + columnIdx, (Cell)null, (PivotField)null);
                }
            } else {
                Object cell = null;
                int count = this.columnItems.size();

                for(int colIdx = 0; colIdx < count; ++colIdx) {
                    int dataIdx = this.getDataFieldIndex(rowKey, (PivotCacheKey)this.columnItems.get(colIdx));
                    if (dataIdx != -1 && dataIdx == dataFieldIdx) {
                        CellValue cv = this.cellValues[rowIdx][colIdx];
                        PivotField dataField = (PivotField)this.pivotTable.getDataFields().get(dataIdx);
                        this.applyFormat(row, startCol + colIdx, this.writeValue(row, startCol + colIdx, cv), dataField);
                    }
                }
            }
        }

    }

    /**
     * Fills one row of cellValues. The flag selects a pass: true handles only collapsed keys and
     * false only expanded ones, so a key is processed in exactly one of the two passes. Hidden
     * keys are skipped.
     */
    private void computeRowValues(int rowIdx, PivotCacheKey rowKey, ArrayList filteredRecords, boolean processCollapsed) {
        if (rowKey.isVisibleIn(this.pivotTable.getRowFields())) {
            boolean isCollapsed = rowKey.isCollapsed();
            if (processCollapsed) {
                if (!isCollapsed) {
                    return;
                }
            } else if (isCollapsed) {
                return;
            }

            // When no prefiltered records are given, the row's matching records are computed and
            // cached on the key, where writeDataValue later reads them.
            if (filteredRecords == null) {
                filteredRecords = this.filterRecords(this.records, rowKey, this.layoutMode == 1, this.pivotTable.getRowFields());
                rowKey.matches = filteredRecords;
            }

            int count = this.columnItems.size();

            for(int colIdx = 0; colIdx < count; ++colIdx) {
                PivotCacheKey colKey = (PivotCacheKey)this.columnItems.get(colIdx);
                PivotField dataField = this.getDataField(rowKey, colKey);
                // Columns with no resolvable data field keep their existing slot in cellValues.
                if (dataField != null) {
                    ArrayList columnRecords = this.filterRecords(filteredRecords, colKey, this.layoutMode == 2, this.pivotTable.getColumnFields());
                    CellValue data = this.evaluateValue(columnRecords, dataField, rowIdx, colIdx);
                    data = this.normalizeValue(data);
                    this.cellValues[rowIdx][colIdx] = data;
                }
            }

        }
    }

    /**
     * Searches forward from startIdx for a key that shares the start key's items on levels before
     * depth, has the same end field and has targetValue at depth. Hitting a key whose prefix
     * differs ends the search with -1. For keys deeper than depth + 1, the levels after depth must
     * also equal the start key's. The outer loop runs only once.
     */
    private int findMatchingIndex(ArrayList items, int startIdx, int depth, int targetValue) {
        int match = -1;
        PivotCacheKey key = (PivotCacheKey)items.get(startIdx);
        ItemIterator i = new ItemIterator(items, true, startIdx);

        while(true) {
            while(i.hasNext()) {
                PivotCacheKey testKey = (PivotCacheKey)i.next();

                int gIdx;
                for(gIdx = 0; gIdx < depth; ++gIdx) {
                    if (testKey.getItemIndex(gIdx) != key.getItemIndex(gIdx)) {
                        return -1;
                    }
                }

                if (testKey.getEndField() != key.getEndField()) {
                    continue;
                }

                if (testKey.getItemIndex(depth) == targetValue) {
                    match = i.index;
                } else if (match != -1) {
                    return -1;
                }

                if (depth + 1 == key.getEndField()) {
                    if (match != -1) {
                        return match;
                    }
                } else {
                    boolean allEqual = true;

                    for(gIdx = depth + 1; gIdx < key.getEndField(); ++gIdx) {
                        if (testKey.getItemIndex(gIdx) != key.getItemIndex(gIdx)) {
                            allEqual = false;
                            break;
                        }
                    }

                    if (allEqual && testKey.getItemIndex(depth) == targetValue) {
                        return i.index;
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Writes one data field's values along one axis, keeping the context's level items and sub
     * items. Calculation type 7 reads the grand total once up front and passes it to each key.
     * Hidden keys and type 14 keys go to applyRecordValues instead.
     */
    private void writeDataValues(PivotDataFieldContext dfc) {
        Object grandTotalValue = null;
        if (dfc.dataField.getShowValuesSetting().getCalculationType() == 7) {
            grandTotalValue = this.getGrandTotalValue(dfc.index);
        }

        ItemIterator rowIterator = new ItemIterator(dfc.levelItems, true, -1);

        while(rowIterator.hasNext()) {
            PivotCacheKey rowKey = (PivotCacheKey)rowIterator.next();
            if (rowKey.getItemType() != 14 && rowKey.isVisibleIn(dfc.levelFields)) {
                // When data fields are laid out on this axis and there are several, only keys
                // carrying this context's data field are written.
                if (this.dataFieldCount > 1 && this.layoutMode == dfc.levelFields.getType()) {
                    int dataFieldIdx = rowKey.hasDataField() ? rowKey.getDataFieldIndex() : -1;
                    if (dataFieldIdx != dfc.index) {
                        continue;
                    }
                }

                this.writeDataValue(dfc, rowIterator.index, (CellValue)grandTotalValue);
            } else {
                this.applyRecordValues((Object)null, dfc, rowIterator.index, true);
            }
        }

    }

    /**
     * Returns a data field's grand total. With both row and column grand totals, it is read from
     * the last slot of cellValues. With several data fields on one axis, each field's total sits
     * among the last dataFieldCount slots: 10 column keys, 3 data fields and index 1 give column
     * 8. Otherwise it is evaluated over all records.
     */
    private CellValue getGrandTotalValue(int dataFieldIndex) {
        PivotField dataField = (PivotField)this.pivotTable.getDataFields().get(dataFieldIndex);
        Object grandTotalValue = null;
        if (this.pivotTable.getRowGrand() && this.pivotTable.getColumnGrand()) {
            int rowIdx = this.rowItems.size() - 1;
            int colIdx = this.columnItems.size() - 1;
            if (this.layoutMode == 2) {
                colIdx = this.columnItems.size() - this.dataFieldCount + dataFieldIndex;
            } else if (this.layoutMode == 1) {
                rowIdx = this.rowItems.size() - this.dataFieldCount + dataFieldIndex;
            }

            CellValue value = this.cellValues[rowIdx][colIdx];
            return value;
        } else {
            return this.evaluateValue(this.records, dataField, -1, -1);
        }
    }

    /**
     * Writes the cells of one level key against every visible sub key of the same data field. The
     * level's base value comes from three places: the grand total for calculation type 7, the
     * level's total slot in cellValues when the context is a grand total, or an evaluation over
     * the key's cached matches. levelItems == rowItems decides whether the level index is a row or
     * a column index.
     */
    private void writeDataValue(PivotDataFieldContext dfc, int index, CellValue grandTotalValue) {
        ArrayList levelItems = dfc.levelItems;
        ArrayList subItems = dfc.subItems;
        Object subValue = null;
        PivotCacheKey levelKey = (PivotCacheKey)levelItems.get(index);
        if (levelKey.getItemType() != 14 && levelKey.isVisibleIn(dfc.levelFields)) {
            CellValue levelValue;
            if (dfc.dataField.getShowValuesSetting().getCalculationType() == 7) {
                levelValue = grandTotalValue;
            } else if (dfc.grandTotal) {
                int rowIdx = levelItems == this.rowItems ? index : subItems.size() - 1;
                int colIdx = levelItems == this.rowItems ? subItems.size() - 1 : index;
                // With several data fields laid out on the sub axis, the total slot is the one for
                // this data field among the last dataFieldCount sub keys.
                if (this.dataFieldCount > 1 && this.layoutMode == dfc.subFields.getType()) {
                    rowIdx = levelItems == this.rowItems ? index : subItems.size() - this.dataFieldCount + dfc.index;
                    colIdx = levelItems == this.rowItems ? subItems.size() - this.dataFieldCount + dfc.index : index;
                }

                levelValue = this.cellValues[rowIdx][colIdx];
            } else {
                levelValue = this.evaluateValue(levelKey.matches, dfc.dataField, levelItems == this.rowItems ? index : -1, levelItems == this.rowItems ? -1 : index);
            }

            ItemIterator subIterator = new ItemIterator(subItems, true, -1);

            while(subIterator.hasNext()) {
                PivotCacheKey subKey = (PivotCacheKey)subIterator.next();
                if (subKey.getItemType() != 14 && subKey.isVisibleIn(dfc.subFields)) {
                    int subDataFieldIdx = this.getDataFieldIndex(levelKey, subKey);
                    if (subDataFieldIdx == dfc.index) {
                        int rowIdx = levelItems == this.rowItems ? index : subIterator.index;
                        int colIdx = levelItems == this.rowItems ? subIterator.index : index;
                        CellValue subCellValue = this.cellValues[rowIdx][colIdx];
                        Object result = null;
                        CalcExpression expr;
                        // A type 5 cell value is written as 0. Any other value is combined with
                        // the level value in an expression evaluated with calcSettings.
                        if (subCellValue != null && subCellValue.getValueType() == 5) {
                            result = ArgumentHelper.numberValue(0);
                        } else {
                            expr = CalcExpression.create();
                            expr.push(subCellValue);
                            expr.add(levelValue);
                            result = expr.evaluate(this.calcSettings);
                        }

                        int row = this.pivotTable.firstRow + rowIdx;
                        int col = this.pivotTable.firstColumn + colIdx;
                        Cell cell = this.writeValue(row, col, (CellValue)result);
                        this.applyFormat(row, col, cell, dfc.dataField);
                    }
                }
            }

        } else {
            this.applyRecordValues((Object)null, dfc, index, true);
        }
    }
}
