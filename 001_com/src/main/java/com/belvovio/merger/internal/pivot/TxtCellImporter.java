package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.vendor.spreadsheet.model.common.util.ByteWriter;
import com.belvovio.merger.internal.vendor.spreadsheet.model.common.util.FileNameUtil;
import com.belvovio.merger.internal.vendor.spreadsheet.model.common.util.TextMatcher;
import com.belvovio.merger.internal.vendor.spreadsheet.model.system.io.PackageStreamReader;
import com.belvovio.merger.internal.vendor.spreadsheet.model.system.io.SourceStream;
import com.belvovio.merger.internal.vendor.spreadsheet.model.system.io.StreamFactory;
import com.belvovio.merger.internal.vendor.spreadsheet.model.system.lang.CellStrings;
import com.belvovio.merger.internal.vendor.spreadsheet.model.system.lang.StringUtil;

import java.util.HashMap;

class TxtCellImporter {
    private final Workbook workbook;
    private final WorksheetCollection worksheets;
    private final SheetData sheetStore;
    private final StyleTable styles;
    private final TxtLoadOptions options;
    private final HashMap knownValues;
    private final ParseSettings parseSettings;
    private final NumericParser numericParser;
    private final DateParser dateParser;
    private final ICustomParser[] preferredParsers;
    private final ParsedValue parsedValue;
    private final HashMap parseCache;
    private final HashMap seenValues;
    private final boolean date1904;
    private final boolean checkRestriction;
    private ParseContext formulaParser;

    private TxtCellImporter(Cells cells, TxtLoadOptions txtLoadOptions) {
        this.worksheets = cells.getWorksheetCollection();
        this.workbook = this.worksheets.getOwnerWorkbook();
        WorkbookSettings settings = this.workbook.getSettings();
        this.date1904 = settings.getDate1904();
        this.checkRestriction = settings.getCheckExcelRestriction();
        this.sheetStore = (SheetData) this.worksheets.stringStore;
        this.knownValues = this.sheetStore.getStringMap().size() > 0 ? null : this.sheetStore.getStringMap();
        this.styles = (StyleTable) this.worksheets.getStyleStore();
        this.options = txtLoadOptions;
        this.preferredParsers = txtLoadOptions.getPreferredParsers();
        ParsedValue value = null;
        if (this.preferredParsers != null) {
            value = new ParsedValue();
            if (txtLoadOptions.convertNumericData || txtLoadOptions.convertDateTimeData) {
                this.seenValues = new HashMap<>();
            } else {
                this.seenValues = null;
            }
        } else {
            this.seenValues = null;
        }

        HashMap cache = null;
        ParseSettings resolved = null;
        if (txtLoadOptions.convertNumericData) {
            resolved = resolveSettings(settings, txtLoadOptions);
            this.numericParser = resolved.getNumericParser();
            if (value == null) {
                value = new ParsedValue();
            }

            if (txtLoadOptions.cacheParsedValues) {
                cache = new HashMap<>();
            }
        } else {
            this.numericParser = null;
        }

        if (txtLoadOptions.convertDateTimeData) {
            if (!txtLoadOptions.getConvertNumericData()) {
                resolved = resolveSettings(settings, txtLoadOptions);
                if (value == null) {
                    value = new ParsedValue();
                }

                if (txtLoadOptions.cacheParsedValues) {
                    cache = new HashMap<>();
                }
            }

            this.dateParser = resolved == null ? null : resolved.getDateParser();
        } else {
            this.dateParser = null;
        }

        this.parseSettings = resolved;
        this.parsedValue = value;
        this.parseCache = cache;
        // the first sheet takes the file name, cut at the first dot and at 31 characters
        if (txtLoadOptions.useFileNameAsSheetName && !StringUtil.isNullOrEmpty(this.workbook.getFileName())) {
            String sheetName = FileNameUtil.getFileName(this.workbook.getFileName());
            int dot = sheetName.indexOf('.');
            if (dot != -1) {
                sheetName = sheetName.substring(0, 0 + (dot >= 32 ? 31 : dot));
            }

            sheetName = sheetName.replace('[', '(');
            sheetName = sheetName.replace(']', ')');
            this.workbook.getWorksheets().get(0).setNameInternal(sheetName);
        }

    }

    private static ParseSettings resolveSettings(WorkbookSettings workbookSettings, TxtLoadOptions txtLoadOptions) {
        if (txtLoadOptions.numberSettings != null && txtLoadOptions.numberSettings.getCultureId() != workbookSettings.getNumberSettings().getCultureId()
                || txtLoadOptions.defaultStyleSettings != null && !txtLoadOptions.defaultStyleSettings.isSameAs(workbookSettings.getParseSettings().styleSettings)) {
            return new ParseSettings(txtLoadOptions.numberSettings == null ? workbookSettings.getNumberSettings() : txtLoadOptions.numberSettings,
                    txtLoadOptions.defaultStyleSettings == null ? workbookSettings.getParseSettings().styleSettings : new DefaultStyleSettings(txtLoadOptions.defaultStyleSettings));
        }
        return workbookSettings.getParseSettings();
    }

    static void importText(String path, Cells cells, int firstRow, int firstColumn, TxtLoadOptions textLoadOptions) throws Exception {
        TxtCellImporter textCellImporter = new TxtCellImporter(cells, textLoadOptions);
        textCellImporter.importFromPath(cells, firstRow, firstColumn, path);
    }

    static void importStream(PackageStreamReader packageStreamReader, Cells cells, int firstRow, int firstColumn, TxtLoadOptions textLoadOptions) throws Exception {
        TxtCellImporter textCellImporter = new TxtCellImporter(cells, textLoadOptions);
        textCellImporter.importRecords(cells, firstRow, firstColumn, packageStreamReader);
    }

    private ParsedResult parseValue(String text) {
        if (StringUtil.isNullOrEmpty(text)) {
            return null;
        }
        if (TextMatcher.equalsIgnoreCase(text, "TRUE")) {
            this.parsedValue.setKind(16);
            this.parsedValue.setValue(BooleanValues.TRUE_VALUE);
            this.parsedValue.setFormat((String) null);
            return this.parsedValue;
        }
        if (TextMatcher.equalsIgnoreCase(text, "FALSE")) {
            this.parsedValue.setKind(16);
            this.parsedValue.setValue(BooleanValues.FALSE_VALUE);
            this.parsedValue.setFormat((String) null);
            return this.parsedValue;
        }
        if (this.knownValues != null && this.knownValues.containsKey(text) && (this.seenValues == null || !this.seenValues.containsKey(text))) {
            return null;
        }
        if (this.options.getConvertNumericData() && this.numericParser.parseObject(text) != null) {
            return this.numericParser.getParsedNumber();
        }
        if (this.options.getConvertDateTimeData() && this.dateParser.parseObject(text) != null) {
            return this.dateParser.getParsedDate();
        }
        return null;
    }

    private void writeBuilderCell(ImportCursor importCursor, StringBuilder builder) {
        Cells targetCells = importCursor.targetCells;
        CellRecord cell = importCursor.cell;
        // release the string or formula the cell held before
        if (cell.kind == 4) {
            importCursor.targetCells.getWorksheetCollection().stringStore.releaseString((SharedString) cell.value);
        } else if (cell.kind == 5) {
            importCursor.targetCells.formulas.removeFormula(((NamedAreaRef) cell.value).id);
        }

        if (builder.length() == 0) {
            cell.kind = 0;
            cell.value = null;
            importCursor.commitCell();
            return;
        }

        if (!this.options.keepLeadingApostrophe && builder.charAt(0) == '\'') {
            if (this.checkRestriction && builder.length() - 1 > 32767) {
                SheetHelper.reportTextTooLong(CellsHelper.cellIndexToName(importCursor.rowInfo.rowIndex, cell.column));
            }

            Style style = new Style(this.worksheets);
            if (!importCursor.blankRegion) {
                int styleIndex = importCursor.resolveColumn();
                if (styleIndex > -1) {
                    style.copyFrom(this.styles.getStyle(styleIndex), null);
                }
            }

            style.setQuotePrefix(true);
            importCursor.setStyledString(this.styles.addStyle(style), builder.substring(1, 1 + (builder.length() - 1)));
            return;
        }

        String text = CellStrings.fromBuilder(builder);
        if (this.options.hasFormula() && text.startsWith("=")) {
            if (this.formulaParser == null) {
                this.formulaParser = new ParseContext(targetCells.worksheet, 0, false);
                this.formulaParser.reset();
                this.formulaParser.strict = false;
            }

            this.formulaParser.row = importCursor.rowInfo.rowIndex;
            this.formulaParser.column = cell.column;
            byte[] tokens = this.formulaParser.parseFormula(text);
            if (tokens != null) {
                NamedAreaRef formula = new NamedAreaRef(this.formulaParser.row, this.formulaParser.column);
                formula.tokens = tokens;
                formula.setFlags(this.formulaParser.parseFlags);
                importCursor.setFormula(formula);
            } else {
                importCursor.setString(text);
            }
            return;
        }

        ParsedResult result = null;
        boolean cacheResult = this.options.cacheParsedValues;
        if (this.preferredParsers != null) {
            ICustomParser parser = this.preferredParsers[cell.column < this.preferredParsers.length ? (int) cell.column : this.preferredParsers.length - 1];
            if (parser != null) {
                Object parsed = parser.parseObject(text);
                if (parsed != null) {
                    this.parsedValue.setKind(0);
                    this.parsedValue.setValue(parsed);
                    this.parsedValue.setFormat(parser.getFormat());
                    result = this.parsedValue;
                    cacheResult = false;
                    if (this.seenValues != null && !this.seenValues.containsKey(parsed) && parsed instanceof String) {
                        this.seenValues.put(parsed, "");
                    }
                }
            }
        }

        if (result == null) {
            if (!this.options.convertNumericData && !this.options.convertDateTimeData) {
                this.writeStringCell(importCursor, text);
                return;
            }

            // texts over 30 characters are parsed only with a decimal separator
            // in the first 31 characters followed by digits alone
            if (text.length() > 30) {
                int separatorIndex = text.indexOf('.');
                if (separatorIndex < 0 && '.' != this.parseSettings.getNumberFormatInfo().getDecimalSeparator()) {
                    separatorIndex = text.indexOf(this.parseSettings.getNumberFormatInfo().getDecimalSeparator());
                }

                if (separatorIndex > 30) {
                    separatorIndex = -1;
                } else if (separatorIndex > -1) {
                    for (separatorIndex++; separatorIndex < text.length(); separatorIndex++) {
                        char ch = text.charAt(separatorIndex);
                        if (ch < '0' || ch > '9') {
                            separatorIndex = -1;
                            break;
                        }
                    }
                }

                if (separatorIndex < 0) {
                    this.writeStringCell(importCursor, text);
                    return;
                }
            }

            CellRecord cached = this.options.cacheParsedValues ? (CellRecord) this.parseCache.get(text) : null;
            if (cached != null) {
                if (!importCursor.blankRegion && cached.kind == 0) {
                    int styleIndex = importCursor.resolveColumn();
                    Object[] entry = (Object[]) cached.value;
                    cell.copyFrom((CellRecord) entry[0], 6);
                    if (styleIndex > -1) {
                        cell.styleIndex = this.styles.getStyleIndex(cached.styleIndex, (String) entry[1], styleIndex);
                    } else if (cell.styleIndex < 0) {
                        cell.styleIndex = this.styles.getStyleIndex(cached.styleIndex, (String) entry[1], -1);
                        ((CellRecord) entry[0]).styleIndex = cell.styleIndex;
                    }
                } else {
                    cell.copyFrom(cached, 6);
                }

                if (cell.kind == 4) {
                    importCursor.setString((String) cell.value);
                } else {
                    importCursor.commitCell();
                }
                return;
            }

            result = this.parseValue(text);
            if (result == null) {
                this.writeStringCell(importCursor, text);
                return;
            }
        }

        String format = result.getFormat();
        int formatIndex = -1;
        switch (result.getKind()) {
            case 2:
                if (result instanceof ParsedDecimal) {
                    NumberWriter.writeDecimal(((ParsedDecimal) result).getDecimal(), cell);
                } else {
                    NumberWriter.writeDouble(((Double) result.getValue()).doubleValue(), cell);
                }

                if (format != null) {
                    if (this.options.formatMode == 1) {
                        formatIndex = result.getFormatIndex();
                    } else if (this.options.formatMode == 0) {
                        format = null;
                    }
                }
                break;
            case 4: {
                DateTime time = (DateTime) result.getValue();
                if (!((ParsedDate) result).isValid(this.date1904)) {
                    cell.kind = 4;
                    cell.value = text;
                    format = null;
                    break;
                }

                if (this.options.formatMode == 1) {
                    formatIndex = result.getFormatIndex();
                } else if (this.options.formatMode == 0) {
                    format = null;
                }

                NumberWriter.writeDouble(DateConverter.toSerial(time, this.date1904), cell);
                break;
            }
            case 16:
                cell.kind = 2;
                cell.value = result.getValue();
                break;
            default:
                if (!cell.trySetValue(result.getValue(), true)) {
                    if (cell.kind == 1) {
                        double serial = DateConverter.toSerial((DateTime) cell.value, this.date1904);
                        if (serial < 0.0) {
                            cell.kind = 4;
                            cell.value = text;
                            format = null;
                            break;
                        }

                        if (this.options.formatMode == 1) {
                            formatIndex = result.getFormatIndex();
                        } else if (this.options.formatMode == 0) {
                            format = null;
                        }

                        NumberWriter.writeDouble(serial, cell);
                        break;
                    }

                    cell.kind = 4;
                    String stringValue = CellStrings.fromObject(cell.value);
                    if (this.checkRestriction && stringValue.length() > 32767) {
                        SheetHelper.reportTextTooLong(CellsHelper.cellIndexToName(importCursor.rowInfo.rowIndex, cell.column));
                    }

                    cell.value = stringValue;
                }
                break;
        }

        if (formatIndex <= -1 && format == null) {
            if (cacheResult) {
                this.parseCache.put(text, new CellRecord(cell));
            }
        } else if (importCursor.blankRegion) {
            cell.styleIndex = this.styles.getStyleIndex(formatIndex, format, -1);
            if (cacheResult) {
                this.parseCache.put(text, new CellRecord(cell));
            }
        } else {
            int baseStyle = importCursor.resolveColumn();
            int sharedStyle;
            if (baseStyle < 0) {
                sharedStyle = this.styles.getStyleIndex(formatIndex, format, -1);
                cell.styleIndex = sharedStyle;
            } else {
                cell.styleIndex = this.styles.getStyleIndex(formatIndex, format, baseStyle);
                sharedStyle = -1;
            }

            if (cacheResult) {
                // cached as a template and its format, so the style can be rebuilt per column
                CellRecord entry = new CellRecord();
                entry.styleIndex = formatIndex;
                entry.kind = 0;
                CellRecord template = new CellRecord(cell);
                template.styleIndex = sharedStyle;
                entry.value = new Object[]{template, format};
                this.parseCache.put(text, entry);
            }
        }

        if (cell.kind == 4) {
            importCursor.setString((String) cell.value);
        } else {
            importCursor.commitCell();
        }
    }

    private void writeStringCell(ImportCursor importCursor, String text) {
        if (this.checkRestriction && text.length() > 32767) {
            SheetHelper.reportTextTooLong(CellsHelper.cellIndexToName(importCursor.rowInfo.rowIndex, importCursor.cell.column));
        }

        ErrorValue2 error = ErrorValue2.parse(text);
        if (error != null) {
            importCursor.cell.kind = 3;
            importCursor.cell.value = ByteWriter.fromErrorCode(error.getCode());
            importCursor.commitCell();
        } else {
            importCursor.setString(text);
        }

    }

    private static boolean isBlankRegion(Cells cells, int firstRow, int firstColumn) {
        // style indexes -1 and 15 count as no custom style
        for (Column column : (Iterable<Column>) cells.getColumns()) {
            if (column.getIndex() < firstColumn || (!column.hasCustomStyle() || column.getStyleIndex() == 15)) {
                continue;
            }
            return false;
        }

        RowIndex rows = cells.getRowStore();
        if (rows.getCount() < 1) {
            return true;
        }

        CellIterator rowIterator = rows.iterateRows(firstRow, -1, false);
        if (rowIterator != null) {
            rowLoop:
            while (true) {
                int rowPosition = rowIterator.next();
                if (rowPosition < 0) {
                    return true;
                }

                RowCursor row = rows.getRow(rowPosition);
                if (Row.getStyleIndex(row) > -1) {
                    return false;
                }

                CellIterator cellIterator = row.iterateCells(firstColumn, -1, false);
                if (cellIterator != null) {
                    int styleIndex;
                    do {
                        int cellPosition = cellIterator.next();
                        if (cellPosition < 0) {
                            continue rowLoop;
                        }
                        styleIndex = row.getStyleIndexAt(cellPosition);
                    } while (styleIndex == -1 || styleIndex == 15);
                    return false;
                }
            }
        }

        return true;
    }

    private void importFromPath(Cells cells, int firstRow, int firstColumn, String path) throws Exception {
        SourceStream stream = StreamFactory.open(path, 3, 1, 3);

        try {
            PackageStreamReader reader = this.options.detectEncoding ? new PackageStreamReader(stream) : new PackageStreamReader(stream, this.options.getEncoding());
            this.importRecords(cells, firstRow, firstColumn, reader);
            reader.close();
        } finally {
            if (stream != null) {
                stream.close();
            }

        }

    }

    private String readRecord(PackageStreamReader packageStreamReader) throws Exception {
        String line = packageStreamReader.readLine();
        if (this.options.isMultiEncoded() && this.options.detectEncoding) {
            if (line != null && line.length() > 0) {
                if (line.length() == 1 && line.charAt(0) == '\0') {
                    return this.readRecord(packageStreamReader);
                }

                // a line with NUL at every other position loses its NULs and the rest of its line break
                char[] chars = line.toCharArray();
                for (int i = chars[0] == '\0' ? 0 : 1; i < chars.length; i += 2) {
                    if (chars[i] != '\0') {
                        return line;
                    }
                }

                if (packageStreamReader.peek() == 0) {
                    packageStreamReader.read();
                    if (packageStreamReader.peek() == 10) {
                        packageStreamReader.read();
                        if (packageStreamReader.peek() == 0) {
                            packageStreamReader.read();
                        }
                    }
                }

                return StringUtil.replace(line, "\u0000", "");
            }
            return line;
        }
        return line;
    }

    private void importRecords(Cells cells, int firstRow, int firstColumn, PackageStreamReader reader) throws Exception {
        if (firstRow >= 0 && firstColumn >= 0) {
            int lastRow = cells.worksheet.getWorkbook().getMaxRowIndex();
            if (this.options.maxRows > 0) {
                lastRow = Math.min(firstRow + this.options.maxRows - 1, lastRow);
            }

            int lastColumn = cells.worksheet.getWorkbook().getMaxColumnIndex();
            if (this.options.maxColumns > 0) {
                lastColumn = Math.min(firstColumn + this.options.maxColumns - 1, lastColumn);
            }

            if (this.options.headerRowCount > lastRow - firstRow + 1) {
                throw new CellsException(10, "User specified header row count exceeds limit.");
            }
            if (this.options.headerColumnCount > lastColumn - firstColumn + 1) {
                throw new CellsException(10, "User specified header column count exceeds limit.");
            }

            ImportCursor importCursor = new ImportCursor(cells, this.options);
            importCursor.startSheet(cells.worksheet);
            reader.getBaseStream().seek(0L, 0);
            EvaluationWatermark.enforceEvaluationLimit(cells.getWorksheetCollection().getOwnerWorkbook());
            WorksheetChain worksheetChain = null;
            char separator = this.options.getSeparator();
            boolean multiCharSeparator;
            char[] separatorChars;
            if (this.options.isSingleCharSeparator()) {
                multiCharSeparator = false;
                separatorChars = null;
            } else {
                multiCharSeparator = true;
                separatorChars = this.options.getSeparatorString().toCharArray();
            }

            int rowIndex = firstRow - 1;
            StringBuilder builder = new StringBuilder();
            boolean inQuotes = false;
            boolean hasValue = false;
            int rowStartColumn = firstColumn;
            int columnIndex = rowStartColumn - 1;

            while (reader.peek() != -1) {
                String line = this.readRecord(reader);
                if (line == null) {
                    continue;
                }

                if (inQuotes) {
                    // a quoted value spans the line break
                    if (!importCursor.skipRow) {
                        builder.append('\n');
                    }
                } else {
                    if (++rowIndex > lastRow) {
                        if (!this.options.extendToNextSheet) {
                            break;
                        }

                        if (worksheetChain == null) {
                            worksheetChain = new WorksheetChain(importCursor, firstRow, firstColumn, this.options, lastColumn);
                        }

                        if (!worksheetChain.hasOverflowed()) {
                            if (firstRow > 0 && this.options.maxRows > 0) {
                                lastRow = Math.min(this.options.getMaxRowCount() - 1, cells.worksheet.getWorkbook().getMaxRowIndex());
                            }

                            if (firstColumn > 0 && this.options.getMaxColumnCount() > 0) {
                                lastColumn = worksheetChain.pageRows - 1;
                            }
                        }

                        importCursor = worksheetChain.nextRowPage();
                        rowIndex = this.options.headerRowCount;
                        rowStartColumn = 0;
                    } else if (worksheetChain != null) {
                        if (firstColumn > 0 && !worksheetChain.hasOverflowed()) {
                            lastColumn = firstColumn + worksheetChain.pageColumns - 1;
                        }

                        importCursor = worksheetChain.nextRow();
                    } else {
                        importCursor.moveToRow(rowIndex);
                    }

                    columnIndex = rowStartColumn - 1;
                }

                for (int i = 0; i < line.length(); i++) {
                    if (this.options.useTextQualifier && line.charAt(i) == this.options.textQualifier) {
                        if (inQuotes) {
                            i++;
                            if (i == line.length()) {
                                inQuotes = false;
                                break;
                            }

                            // a doubled quote inside a quoted value stands for one quote
                            if (this.options.textQualifier == '"' && line.charAt(i) == this.options.textQualifier) {
                                if (!importCursor.skipRow) {
                                    builder.append(this.options.textQualifier);
                                }
                            } else {
                                i--;
                                inQuotes = false;
                            }
                        } else if (hasValue) {
                            if (!importCursor.skipRow) {
                                builder.append(line.charAt(i));
                            }
                        } else {
                            inQuotes = true;
                            hasValue = true;
                        }
                    } else if (inQuotes) {
                        if (!importCursor.skipRow) {
                            builder.append(line.charAt(i));
                        }
                    } else if (line.charAt(i) != separator) {
                        hasValue = true;
                        if (!importCursor.skipRow) {
                            builder.append(line.charAt(i));
                        }
                    } else {
                        if (!hasValue && i == 0) {
                            hasValue = true;
                        }

                        if (multiCharSeparator) {
                            if (i + separatorChars.length <= line.length()) {
                                boolean matched = true;
                                for (int k = 1; k < separatorChars.length; k++) {
                                    if (line.charAt(i + k) != separatorChars[k]) {
                                        matched = false;
                                        break;
                                    }
                                }

                                if (!matched) {
                                    hasValue = true;
                                    if (!importCursor.skipRow) {
                                        builder.append(line.charAt(i));
                                    }
                                    continue;
                                }

                                i += separatorChars.length - 1;
                            } else {
                                hasValue = true;
                                if (!importCursor.skipRow) {
                                    builder.append(line, i, i + (line.length() - i));
                                }
                                break;
                            }
                        }

                        if (hasValue || !this.options.mergeDelimiters) {
                            if (++columnIndex > lastColumn) {
                                if (!this.options.extendToNextSheet) {
                                    builder.setLength(0);
                                    hasValue = false;
                                    break;
                                }

                                if (worksheetChain == null) {
                                    worksheetChain = new WorksheetChain(importCursor, firstRow, firstColumn, this.options, lastColumn);
                                }

                                lastColumn = worksheetChain.pageRows - 1;
                                importCursor = worksheetChain.nextColumnPage();
                                columnIndex = this.options.headerColumnCount;
                            }

                            if (!importCursor.skipRow && importCursor.moveToColumn(columnIndex)) {
                                this.writeBuilderCell(importCursor, builder);
                            }

                            builder.setLength(0);
                            hasValue = false;
                        }
                    }
                }

                if (inQuotes || !hasValue) {
                    continue;
                }

                if (++columnIndex > lastColumn) {
                    if (!this.options.extendToNextSheet) {
                        builder.setLength(0);
                        hasValue = false;
                        continue;
                    }

                    if (worksheetChain == null) {
                        worksheetChain = new WorksheetChain(importCursor, firstRow, firstColumn, this.options, lastColumn);
                    }

                    lastColumn = worksheetChain.pageRows - 1;
                    importCursor = worksheetChain.nextColumnPage();
                    columnIndex = this.options.headerColumnCount;
                }

                if (!importCursor.skipRow && importCursor.moveToColumn(columnIndex)) {
                    this.writeBuilderCell(importCursor, builder);
                }

                builder.setLength(0);
                hasValue = false;
            }

            if (hasValue) {
                if (++columnIndex > lastColumn) {
                    if (this.options.extendToNextSheet) {
                        if (worksheetChain == null) {
                            worksheetChain = new WorksheetChain(importCursor, firstRow, firstColumn, this.options, lastColumn);
                        }

                        int pageLastColumn = worksheetChain.pageRows - 1;
                        importCursor = worksheetChain.nextColumnPage();
                        columnIndex = this.options.headerColumnCount;
                    } else {
                        hasValue = false;
                    }
                }

                if (hasValue && !importCursor.skipRow && importCursor.moveToColumn(columnIndex)) {
                    this.writeBuilderCell(importCursor, builder);
                }
            }

            if (worksheetChain != null) {
                worksheetChain.finish();
            } else {
                importCursor.endRow();
                importCursor.finishRows();
                importCursor.finishSheet();
            }
        } else {
            throw new CellsException(10, "User specified range for importing data exceeds limit.");
        }
    }

    private class WorksheetChain {
        final int pageColumns;
        final int pageRows;
        private final int startRow;
        private final int startColumn;
        private final int sheetIndex;
        private final TxtLoadOptions chainOptions;
        private ImportCursor[] pages;
        private int pageCount;
        private int currentPage;
        private int overflowIndex = -1;

        WorksheetChain(ImportCursor importCursor, int firstRow, int firstColumn, TxtLoadOptions txtLoadOptions, int lastColumn) {
            this.startRow = firstRow;
            this.startColumn = firstColumn;
            this.sheetIndex = importCursor.targetCells.worksheet.getIndex();
            this.chainOptions = txtLoadOptions;
            this.pages = new ImportCursor[4];
            this.pages[0] = importCursor;
            this.pageCount = 1;
            this.currentPage = 0;
            this.pageColumns = lastColumn - firstColumn + 1;
            if (txtLoadOptions.maxColumns > 0) {
                this.pageRows = Math.min(txtLoadOptions.maxColumns, importCursor.targetCells.worksheet.getInternalWorkbook().getMaxColumnIndex() + 1);
            } else {
                this.pageRows = importCursor.targetCells.worksheet.getInternalWorkbook().getMaxColumnIndex() + 1;
            }

        }

        boolean hasOverflowed() {
            return this.overflowIndex > -1;
        }

        // continues the current row on the next worksheet, creating it when needed
        ImportCursor nextColumnPage() {
            ImportCursor previous = this.pages[this.currentPage];
            previous.endRow();
            ++this.currentPage;
            ImportCursor next;
            if (this.currentPage == this.pageCount) {
                ++this.pageCount;
                if (this.pageCount == this.pages.length) {
                    ImportCursor[] grown = new ImportCursor[this.pageCount << 1];
                    System.arraycopy(this.pages, 0, grown, 0, this.pageCount);
                    this.pages = grown;
                }

                Worksheet sheet = previous.targetCells.worksheet;
                WorksheetCollection collection = sheet.ownerCollection;
                Worksheet worksheet;
                if (sheet.getIndex() == collection.getCount() - 1) {
                    worksheet = collection.get(collection.add());
                } else {
                    worksheet = collection.get(sheet.getIndex() + 1);
                }

                next = new ImportCursor(worksheet.getCells(), this.chainOptions);
                this.pages[this.currentPage] = next;
                if (next.startSheet(worksheet) && this.overflowIndex > -1 && this.chainOptions.headerRowCount > 0) {
                    this.fillOverflowRange();
                }
            } else {
                next = this.pages[this.currentPage];
            }

            if (next.moveToRow(this.overflowIndex < 0 && this.currentPage == 1 ? previous.row.getIndex() - this.startRow : previous.row.getIndex())
                    && this.chainOptions.headerColumnCount > 0) {
                int headerStart = this.overflowIndex < 0 ? this.startColumn : 0;
                this.copyRange(this.pages[0].row, headerStart, headerStart + this.chainOptions.headerColumnCount - 1, next.row, -headerStart);
            }

            return next;
        }

        // lets the copied cell own its string or formula
        private void retainCell(CellRecord cellRecord) {
            if (cellRecord.kind == 4) {
                SharedString text = (SharedString) cellRecord.value;
                if (text.canDetach()) {
                    cellRecord.value = text.getText();
                } else {
                    text.refCount++;
                }
            } else if (cellRecord.kind == 5) {
                NamedAreaRef copy = ((NamedAreaRef) cellRecord.value).copy();
                cellRecord.value = copy;
                this.pages[this.currentPage].targetCells.formulas.addFormula(copy);
            }

        }

        private void copyRange(RowCursor rowCursor, int fromColumn, int toColumn, RowCursor rowCursor1, int columnOffset) {
            CellIterator cellIterator = rowCursor.iterateCells(fromColumn, toColumn, false);
            if (cellIterator == null) {
                return;
            }

            CellRecord scratch = new CellRecord();
            while (true) {
                int position = cellIterator.next();
                if (position < 0) {
                    return;
                }

                CellRecord cellRecord = rowCursor.readCell(position, scratch, 7);
                if (cellRecord != scratch) {
                    cellRecord = new CellRecord(cellRecord);
                }

                cellRecord.column += columnOffset;
                this.retainCell(cellRecord);
                int target = rowCursor1.indexOfColumn(cellRecord.column);
                if (target < 0) {
                    rowCursor1.insertCellAt(-target - 1, cellRecord);
                    continue;
                }

                rowCursor1.replaceCellAt(target, cellRecord, 6);
            }
        }

        // copies the header rows into the page's worksheet
        private void fillOverflowRange() {
            ImportCursor cursor = this.pages[this.currentPage];
            RowIndex sourceRows = cursor.targetCells.getWorksheetCollection().get(this.sheetIndex + this.currentPage).getCells().getRowStore();
            cursor.targetCells.worksheet.getInternalWorkbook().getMaxColumnIndex();
            int rowOffset;
            int fromColumn;
            int toColumn;
            if (this.currentPage == 0) {
                rowOffset = this.startRow;
                fromColumn = this.startColumn;
                toColumn = fromColumn + this.pageColumns - 1;
            } else {
                rowOffset = 0;
                fromColumn = this.chainOptions.headerColumnCount + this.pageRows - this.pageColumns;
                toColumn = this.pageRows - 1;
            }

            CellIterator rowIterator = sourceRows.iterateRows(rowOffset, rowOffset + this.chainOptions.headerRowCount - 1, false);
            RowIndex nextRows = fromColumn > 0 ? cursor.targetCells.getWorksheetCollection().get(this.sheetIndex + this.currentPage + 1).getCells().getRowStore() : null;
            while (true) {
                int rowPosition = rowIterator.next();
                if (rowPosition < 0) {
                    return;
                }

                RowCursor sourceRow = sourceRows.getRow(rowPosition);
                if (!cursor.moveToRow(sourceRow.getIndex() - rowOffset)) {
                    continue;
                }

                if (fromColumn > 0) {
                    if (this.chainOptions.headerColumnCount > 0 && this.currentPage > 0) {
                        this.copyRange(sourceRow, 0, this.chainOptions.headerColumnCount - 1, cursor.row, 0);
                        this.copyRange(sourceRow, fromColumn, toColumn, cursor.row, this.chainOptions.headerColumnCount - fromColumn);
                    } else {
                        this.copyRange(sourceRow, fromColumn, toColumn, cursor.row, -fromColumn);
                    }

                    int nextPosition = nextRows.indexOfRow(cursor.row.getIndex());
                    if (nextPosition > -1) {
                        this.copyRange(nextRows.getRow(nextPosition), this.chainOptions.headerColumnCount,
                                this.chainOptions.headerColumnCount + this.pageRows - this.pageColumns - 1, cursor.row,
                                this.pageRows - this.pageColumns - this.chainOptions.headerColumnCount);
                    }
                    continue;
                }

                this.copyRange(sourceRow, fromColumn, toColumn, cursor.row, -fromColumn);
            }
        }

        ImportCursor nextRow() {
            this.pages[this.currentPage].endRow();
            this.currentPage = 0;
            ImportCursor cursor = this.pages[0];
            if (cursor.startSheet(cursor.targetCells.worksheet)) {
                cursor.moveToRow(cursor.row.getIndex() + 1);
            }

            return cursor;
        }

        // continues below the row limit on the worksheet after the last page
        ImportCursor nextRowPage() {
            if (this.overflowIndex < 0) {
                this.overflowIndex = this.pageCount;
            }

            this.pages[this.currentPage].endRow();
            for (int page = this.pageCount - 1; page > -1; --page) {
                this.pages[page].finishRows();
            }

            Worksheet lastSheet = this.pages[this.pageCount - 1].targetCells.worksheet;
            WorksheetCollection collection = lastSheet.ownerCollection;
            Worksheet worksheet;
            if (lastSheet.getIndex() == collection.getCount() - 1) {
                worksheet = collection.get(collection.add());
            } else {
                worksheet = collection.get(lastSheet.getIndex() + 1);
            }

            ImportCursor cursor = new ImportCursor(worksheet.getCells(), this.chainOptions);
            this.pages[0] = cursor;
            this.pageCount = 1;
            this.currentPage = 0;
            if (cursor.startSheet(worksheet)) {
                if (this.chainOptions.headerRowCount > 0) {
                    this.fillOverflowRange();
                    cursor.moveToRow(this.chainOptions.headerRowCount);
                } else {
                    cursor.moveToRow(0);
                }
            }

            return cursor;
        }

        void finish() {
            this.pages[this.currentPage].endRow();

            for (int page = this.pageCount - 1; page > -1; --page) {
                this.pages[page].finishRows();
            }

            this.pages[0].finishSheet();
        }
    }

    private class ImportCursor extends SheetLoader {
        final boolean blankRegion;

        ImportCursor(Cells cells, TxtLoadOptions txtLoadOptions) {
            super(cells.getWorksheetCollection(), txtLoadOptions, true, true);
            txtLoadOptions.getLoadFilter().startSheet(cells.worksheet);
            this.blankRegion = TxtCellImporter.isBlankRegion(cells, 0, 0);
            this.applyLoadFilter(cells, txtLoadOptions.getLoadFilter().getLoadDataFilterOptions());
        }

        @Override
        void applyLoadFilter(Cells cells, int filterOptions) {
            super.applyLoadFilter(cells, filterOptions);
            if ((filterOptions & 67108927) == 0) {
                this.skipCellData = true;
            }

        }

        int resolveColumn() {
            int styleIndex;
            if (!this.blankRegion && this.cell.styleIndex <= -1) {
                if (this.rowInfo.hasRowStyle() && this.rowInfo.styleIndex > -1) {
                    styleIndex = this.rowInfo.styleIndex;
                } else {
                    styleIndex = this.targetCells.getColumnStyleIndex(this.cell.column);
                }
            } else {
                styleIndex = this.cell.styleIndex;
            }

            return styleIndex;
        }

        @Override
        protected void setRangeFormula(byte[] tokens, int offset, int length) {
            throw new CellsException(20, "RangeFormula");
        }

        @Override
        protected void mergeRow(RowCursor src, RowCursor dest) {
            if (!this.blankRegion && dest.getCellCount() >= 1) {
                if (src.getCellCount() == 1) {
                    CellRecord cellRecord = src.readCell(src.findPosition(-1, false), scratchCell, 7);
                    int position = dest.indexOfColumn(cellRecord.column);
                    if (position < 0) {
                        position = -position - 1;
                    } else {
                        dest.removeCells(position, 1);
                    }

                    dest.insertCellAt(position, cellRecord);
                    return;
                }

                int firstPosition = src.findPosition(-1, false);
                int lastPosition = src.findPosition(-1, true);
                int start = dest.indexOfColumn(src.getColumnAt(firstPosition));
                if (start < 0) {
                    start = -start - 1;
                }

                int end = dest.indexOfColumnFrom(src.getColumnAt(lastPosition), start);
                if (end < 0) {
                    end = -end - 2;
                }

                if (end >= start) {
                    SheetHelper.removeCellRange(this.targetCells, dest, start, end);
                }

                dest.copyCells(start, src, firstPosition, src.getCellCount(), 2);
                return;
            }

            dest.copyFrom(src, 2);
        }
    }
}
