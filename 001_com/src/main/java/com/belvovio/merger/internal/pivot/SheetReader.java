/*
 * Lays out one worksheet from its record stream and reports the row that follows the last one it
 * filled. layoutSheet opens the sheet record, readSheetRecords loads the fields, and the default
 * style, title row, header styles and freeze panes are applied next. The method then reads the
 * block tables, the row and column size records, every row block through RowBlockReader, the extra
 * freeze data and finally the hidden rows or columns. currentRow is the shared cursor: it is set
 * from startRow, can be recomputed from the layout origin and moves down past a title row, and
 * rows are placed relative to it. The getters resolve ids against the maps held here for other
 * readers.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.runtime.lang.NodeUtil;
import com.belvovio.merger.internal.pivot.RectangleSize;
import com.belvovio.merger.internal.pivot.runtime.lang.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

class SheetReader {
    WorkbookContext context;
    Worksheet sheet;
    String baseName;
    RecordRef headerRef;
    RecordRef defaultRowStyleRef;
    RecordRef defaultColumnStyleRef;
    RecordRef rowHeaderStyleRef;
    RecordRef columnHeaderStyleRef;
    RecordRef defaultCellStyleRef;
    RecordRef rowStyleRef;
    RecordRef columnStyleRef;
    RecordRef blockTableRef;
    RecordRef cellStyleRef;
    RecordRef scopeRef;
    RecordRef extraRef;
    LayoutRecord layoutRecord;
    int firstRow;
    int lastColumn;
    String sheetName;
    int frozenRows;
    int frozenColumns;
    private boolean freezeRows;
    private boolean freezeColumns;
    /**
     * A negative value means no standard height was read. computeRowIndex and applyHeaderRows test
     * for it.
     */
    private double standardRowHeight = -1.0;
    private double standardColumnWidth = -1.0;
    boolean hasCodeName;
    private int rowOutline;
    private int columnOutline;
    private int maxOutline;
    /**
     * The lookup maps are keyed by integer id, and each getter casts the stored value back to its
     * record type.
     */
    HashMap styleMap = new HashMap();
    HashMap styleRefs = new HashMap();
    HashMap blockRefs = new HashMap();
    /**
     * Created on first use in getBlock and keyed by the referenced record id, so two block ids
     * that point at the same record share one BlockRecord.
     */
    HashMap blockCache;
    private StreamScope dataScope;
    HashMap formatMap = new HashMap();
    HashMap valueMap = new HashMap();
    HashMap cellMap = new HashMap();
    FormulaParser cellContext;
    RowFormatter rowHandler;
    long dataOffset;
    long dataLength;
    RecordRef pageRef;
    RecordRef pageStyleRef;
    RecordRef noteRef;
    HiddenInfo hiddenInfo;
    boolean compact = false;
    /**
     * Row cursor for this sheet: layoutSheet sets it from startRow, and applyHeaderRows may
     * recompute it or move it past a title row.
     */
    int currentRow;
    private boolean isRowBased;
    /**
     * Captured in layoutSheet from context.scope right after the second block table is read.
     */
    StreamScope headerScope;

    SheetReader(WorkbookContext context, Worksheet sheet) {
        this.context = context;
        this.sheet = sheet;
        this.cellContext = new FormulaParser(sheet, 1, true);
        this.rowHandler = new RowFormatter(this);
    }

    CellRecord getRecord(int id) {
        return (CellRecord) this.cellMap.get(id);
    }

    /**
     * Resolves the id to a RecordRef and reads the style through the context on every call. This
     * method keeps no cache of its own.
     */
    Style getStyle(int id, StreamScope scope) throws Exception {
        RecordRef r = (RecordRef) this.styleRefs.get(id);
        return this.context.readStyle(r, scope);
    }

    /**
     * Returns null for an unknown id, or the sheet's own record when it has no key. A keyed record
     * is replaced by the first workbook format with an equal key, and the sheet's record is
     * returned when no workbook format matches.
     */
    FormatRecord getFormat(int id) {
        FormatRecord formatRecord = (FormatRecord) this.formatMap.get(id);
        if (formatRecord == null) {
            return null;
        } else if (formatRecord.key == null) {
            return formatRecord;
        } else {
            // Prefer the workbook-level format with the same key
            Iterator iterator = this.context.formats.iterator();
            FormatRecord formatRecord2;
            do {
                if (!iterator.hasNext()) {
                    return formatRecord;
                }
                formatRecord2 = (FormatRecord) iterator.next();
            } while (!formatRecord2.key.equals(formatRecord.key));

            return formatRecord2;

        }
    }

    /**
     * Returns null when the id has no reference. Otherwise it returns the cached BlockRecord or
     * builds one from dataScope, which layoutSheet assigns from the scopeRef block table.
     */
    BlockRecord getBlock(int id) throws Exception {
        RecordRef ref = (RecordRef) this.blockRefs.get(id);
        if (ref == null) {
            return null;
        } else {
            if (this.blockCache == null)
                this.blockCache = new HashMap();

            int dataId = ref.id;
            BlockRecord blockRecord = (BlockRecord) this.blockCache.get(dataId);
            if (blockRecord != null) {
                return blockRecord;
            } else {
                blockRecord = new BlockRecord(this.context, this);
                blockRecord.init(this.dataScope, dataId);
                this.blockCache.put(dataId, blockRecord);
                return blockRecord;
            }
        }
    }

    /**
     * Returns null for an unknown id. It also returns null when the formula is SUM and its first
     * operand is a reference with no sheet name and kind 0. Every other value is serialized
     * against the given cell position.
     */
    byte[] getValueBytes(int id, int row, int column) {
        ValueRecord valueRecord = (ValueRecord) this.valueMap.get(id);
        if (valueRecord == null) {
            return null;
        } else {
            if (valueRecord.formula instanceof FunctionCall) {
                FunctionCall functionCall = NodeUtil.cast(valueRecord.formula, FunctionCall.class);
                Function function = functionCall.getFunction();
                if (function != null && "SUM".equals(function.getName())) {
                    ReferenceOperand refOperand = NodeUtil.cast(functionCall.operands[0], ReferenceOperand.class);
                    if (refOperand != null && refOperand.sheetName == null && refOperand.kind == 0) {
                        return null;
                    }
                }
            }

            // cellContext is shared by every call, so row and column are set just before
            // serializing, and the column is narrowed to short.
            this.cellContext.row = row;
            this.cellContext.column = (short) column;
            return valueRecord.toBytes(this.cellContext, this.baseName);
        }
    }

    /**
     * Does nothing when sheet.f() is true or the layout is not row-based. Frozen rows are shifted
     * by offset, but column-only freezes are not. For example, with freezeRows set, freezeColumns
     * clear, frozenRows 2 and offset 3, frozenRows becomes 5 and freezePanes(5, 0, 5, 16384) is
     * called.
     */
    private void applyFreezePanes(int offset) {
        if (this.sheet.f()) {
            return;
        }
        if (!this.isRowBased) {
            return;
        }
        if (this.freezeRows) {
            if (this.freezeColumns) {
                if (this.frozenRows + this.frozenColumns != 0) {
                    // This writes back into the field, so frozenRows holds the shifted value after
                    // this call.
                    this.frozenRows += offset;
                    this.sheet.freezePanes(this.frozenRows, this.frozenColumns, this.frozenRows, this.frozenColumns);
                }
            } else if (this.frozenRows != 0) {
                this.frozenRows += offset;
                this.sheet.freezePanes(this.frozenRows, 0, this.frozenRows, 16384);
            }
        } else if (this.freezeColumns && this.frozenColumns != 0) {
            this.sheet.freezePanes(0, this.frozenColumns, 1048576, this.frozenColumns);
        }

    }

    /**
     * Keeps currentRow when no standard row height was read. Otherwise it divides the layout
     * origin's y, clamped at 0, by the standard height and truncates. For example, y 45 and height
     * 15 give row 3, and y 44.9 gives row 2.
     */
    int computeRowIndex(RowInfo rowInfo) {
        if (this.standardRowHeight < 0.0) {
            return currentRow;
        }
        double f = rowInfo.layout.metrics.origin.y;
        if (f < 0.0) {
            f = 0.0;
        }
        int result = (int) (f / this.standardRowHeight);
        return result;
    }

    /**
     * Standard width and height are applied only when they were read and the layout is row-based.
     * Mode 1 only renames the sheet, and only when sheetName is non-empty and sheet.d has no entry
     * for it. Otherwise, for sheetNumber 1 or more with hasCodeName and a name, a title row is
     * written.
     */
    private void applyHeaderRows(RowInfo rowInfo, StreamScope streamScope, Style style, int sheetNumber) throws Exception {
        double standardColumnWidth = 0.0;
        Cells cells;
        if (this.standardColumnWidth >= 0.0d && this.isRowBased) {
            cells = this.sheet.getCells();
            standardColumnWidth = UnitConverter.toInches(this.standardColumnWidth);
            cells.setStandardWidthInch(standardColumnWidth);
        }
        if (standardRowHeight >= 0.0D && isRowBased) {
            cells = this.sheet.getCells();
            cells.setStandardHeight(RectangleSize.round(standardRowHeight, 4));
            cells.setDefaultRowHeightMatched(true);
        }
        if (context.settings.mode == 1) {
            if (!StringUtil.isNullOrEmpty(sheetName) && sheet.d.get(sheetName) == null) {
                sheet.setName(sheetName);
            }
        } else if (sheetNumber >= 1 && hasCodeName && !StringUtil.isNullOrEmpty(sheetName)) {
            if (isRowBased)
                sheet.setCodeName(sheetName);

            // Only the first sheet recomputes the cursor from its layout origin, so a later sheet
            // stacks below the rows already written.
            if (sheetNumber == 1) currentRow = computeRowIndex(rowInfo);

            // Title row: sheet name merged across all columns
            Cells cell = sheet.getCells();
            RowCollection rows = cell.getRows();
            Row row = rows.get(currentRow);
            Cell titleCell = row.get(0);

            // The title goes in column 0 of currentRow and is merged from there, with 1 and
            // lastColumn as the span arguments.
            titleCell.putValue(sheetName);
            cell.merge(titleCell.getRow(), titleCell.getColumn(), 1, lastColumn);
            if (cellStyleRef != null) {
                Style titleStyle = style;
                if (style == null) {
                    // Without a default style, the title style is built from cellStyleRef alone.
                    // buildStyle returns null only when that style cannot be read.
                    titleStyle = buildStyle(streamScope, (RecordRef) null, cellStyleRef, (Style) null);
                }

                titleStyle.setHorizontalAlignment(1802);
                titleStyle.getFont().setBold(true);
                titleCell.setStyle(titleStyle);
            }

            row.setHeightMatched(true);
            // Moves the cursor below the title so that header styles, freeze panes and row records
            // land under it.
            currentRow++;
        } else if (!hasCodeName && sheetNumber == 1) {
            currentRow = computeRowIndex(rowInfo);
        }
    }

    /**
     * Runs before applyFreezePanes, so frozenRows still holds the unshifted count here. Header
     * rows are styled from currentRow for frozenRows rows.
     */
    private void applyRowColumnStyles(StreamScope streamScope, Style defaultstyle) throws Exception {
        Style headerStyle = null;
        if (frozenRows > 0) {
            headerStyle = buildStyle(streamScope, rowHeaderStyleRef, defaultColumnStyleRef, defaultstyle);
            if (headerStyle != null) {
                for (int index = 0; index < frozenRows; ++index) {
                    sheet.getCells()
                            .getRows()
                            .get(index + currentRow)
                            .setStyle(headerStyle);
                }
            }
        }

        // Column header styles are applied only when the layout is row-based and the cursor is
        // exactly row 1.
        if (frozenColumns > 0 && isRowBased && currentRow == 1) {
            headerStyle = buildStyle(streamScope, columnHeaderStyleRef, rowStyleRef, defaultstyle);
            if (headerStyle != null) {
                for (int index = 0; index < frozenColumns; ++index) {
                    sheet.getCells()
                            .getColumns()
                            .get(index)
                            .setStyle(headerStyle);
                }
            }
        }
    }

    /**
     * Returns null when neither ref gives a style. Otherwise it builds a new Style seeded from the
     * base style, when there is one, through a(style, null), then merges the first style with mode
     * 0 and the second with mode 1.
     */
    private Style buildStyle(StreamScope streamScope, RecordRef firstRef, RecordRef secondRef, Style style) throws Exception {
        Style result = null;
        Style firstStyle = context.readStyle(firstRef, streamScope);
        if (firstStyle != null) {
            if (result == null) {
                result = new Style(context.workbook.getWorksheets());
                if (style != null)
                    result.a(style, null);
            }

            StyleMerger.merge(firstStyle, result, 0);
        }

        Style secondStyle = context.readStyle(secondRef, streamScope);
        if (secondStyle != null) {
            if (result == null) {
                result = new Style(context.workbook.getWorksheets());
                if (style != null)
                    result.a(style, null);
            }

            StyleMerger.merge(secondStyle, result, 1);
        }


        return result;
    }

    /**
     * The first sheet that finds no default ref on the context sets the workbook default style and
     * records its refs on the context. If defaultRowStyleRef is null, that context field stays
     * null and the next sheet takes this branch again. On this branch a style is returned only in
     * the black-theme case.
     */
    private Style applyDefaultStyle(StreamScope streamScope) throws Exception {
        if (context.defaultStyleRef == null) {
            Style defaultStyle = buildStyle(streamScope, defaultCellStyleRef, defaultRowStyleRef, null);
            // A theme whose colorNames contains "Black" always gets a default style, built fresh
            // if needed, with black foreground, pattern 1 and white borders.
            if (context.themeRef.colorNames != null && context.themeRef.colorNames.contains("Black")) {
                if (defaultStyle == null)
                    defaultStyle = new Style(context.workbook.getWorksheets());
                defaultStyle.setForegroundColor(Color.getBlack());
                defaultStyle.setPattern(1);
                defaultStyle.setBorder(13, 1, Color.getWhite());
                context.workbook.setDefaultStyle(defaultStyle);
                context.defaultStyleRef = defaultRowStyleRef;
                context.defaultStyleIndex = defaultCellStyleRef;
                return defaultStyle;
            }

            context.workbook.setDefaultStyle(defaultStyle);
            context.defaultStyleRef = defaultRowStyleRef;
            context.defaultStyleIndex = defaultCellStyleRef;
            return null;
        } else {
            // Later sheets get null when their default row style has the same id as the
            // workbook's. Otherwise they get their own merged style to use as the base.
            return defaultRowStyleRef != null && defaultRowStyleRef.id == context.defaultStyleRef.id ? null : buildStyle(streamScope, defaultCellStyleRef, defaultRowStyleRef, null);
        }
    }

    /**
     * Throws CellsException with code 18 when the sheet record cannot be opened. The steps must
     * run in this order, because every later step reads fields set by readSheetRecords and rows
     * are placed relative to the cursor that applyHeaderRows settles.
     */
    int layoutSheet(RowInfo rowInfo, StreamScope scope, int startRow, boolean isRowBased, int sheetNumber) throws Exception {
        currentRow = startRow;
        this.isRowBased = isRowBased;
        RecordReader reader = context.readRecord(rowInfo.ref.id, 6001, scope, true);
        if (reader == null) {
            throw new CellsException(18, "Corrupted file.");
        }
        // From here on, reads use the scope that the context holds after the sheet record was
        // opened.
        scope = context.scope;
        readSheetRecords(reader);
        Style defaultStyle = applyDefaultStyle(scope);
        applyHeaderRows(rowInfo, scope, defaultStyle, sheetNumber);
        applyRowColumnStyles(scope, defaultStyle);
        // The cursor, moved past any title row, becomes the offset for frozen rows.
        applyFreezePanes(currentRow);
        readBlockTable(scope, layoutRecord.headerRef, true);
        readBlockTable(scope, layoutRecord.rowStyleRef, true);
        headerScope = context.scope;
        readBlockTable(scope, layoutRecord.defaultRowStyleRef, true);
        readBlockTable(scope, layoutRecord.defaultColumnStyleRef, true);
        readBlockTable(scope, layoutRecord.columnHeaderStyleRef, true);
        readBlockTable(scope, layoutRecord.rowHeaderStyleRef, true);
        readBlockTable(scope, layoutRecord.extraRef, true);
        readBlockTable(scope, layoutRecord.columnStyleRef, true);
        readBlockTable(scope, layoutRecord.cellStyleRef, true);
        readBlockTable(scope, layoutRecord.defaultCellStyleRef, true);
        // The returned scopes are kept: the row formatter uses the block table's scope, and
        // getBlock uses dataScope.
        rowHandler.blockScope = readBlockTable(scope, layoutRecord.blockRef, true);
        readBlockTable(scope, layoutRecord.cellRef, true);
        dataScope = readBlockTable(scope, layoutRecord.scopeRef, true);
        // The rowBlocksRef records are applied to columns with no row offset, and each table's
        // records to rows offset by currentRow.
        applyRowBlocks(scope, layoutRecord.rowBlocksRef, false, true, defaultStyle);

        Iterator tableIterator = layoutRecord.tables.iterator();
        while (tableIterator.hasNext()) {
            RecordRef refTable = (RecordRef) tableIterator.next();
            applyRowBlocks(scope, refTable, true, true, defaultStyle);
        }

        // Each block starts where the previous one ended. For example, from row 4 a block with
        // rowCount 3 moves the cursor to 8, and a following block with rowCount 0 and rowSpan 2
        // moves it to 10.
        int nextRow = currentRow;
        Iterator recordIterator = layoutRecord.records.getChildren()
                .iterator();


        while (recordIterator.hasNext()) {
            Object item = recordIterator.next();
            RecordRef rowTag = (RecordRef) NodeUtil.cast(item, RecordRef.class);
            RowBlockReader rowReader = new RowBlockReader(sheet, this, nextRow);
            rowReader.readRowBlock(scope, rowTag, true);
            if (rowReader.rowCount == 0) {
                nextRow += rowReader.rowSpan;
            } else {
                nextRow += rowReader.rowCount + 1;
            }
        }

        if (extraRef != null) {
            (new FreezeReader(this)).apply(extraRef, scope);
        }

        if (noteRef != null) {
            applyHiddenRows(noteRef.id, 6267, scope, true);
        }

        // Returns the first row after all row blocks so the caller can continue below this sheet.
        return nextRow;
    }

    /**
     * Builds a RowIndexSet from lastColumn and firstRow, then hides the rows or columns whose keys
     * match entries in hiddenInfo. When hiddenInfo is null both counts are 0 and nothing is
     * hidden.
     */
    private void applyHiddenRows(int recordId, int recordType, StreamScope streamScope, boolean compact) throws Exception {
        RecordReader reader = context.readRecord(recordId, recordType, streamScope, true);
        if (reader == null) {
            throw new CellsException(18, "Corrupted file.");
        } else {
            RowIndexSet rowIndexSet = new RowIndexSet(lastColumn, firstRow);
            rowIndexSet.read(reader);
            int hiddenRowCount = 0;
            int hiddenColumnCount = 0;
            if (hiddenInfo != null) {
                hiddenRowCount = hiddenInfo.axes.rows.entries.size();
                hiddenColumnCount = hiddenInfo.axes.columns.entries.size();
            }


            int index;
            // Row entries take precedence, and columns are looked at only when hiddenInfo has no
            // row entries.
            if (hiddenRowCount == 0) {
                if (hiddenColumnCount != 0)
                    for (index = 0; index < hiddenColumnCount; ++index) {
                        HiddenEntry entry = (HiddenEntry) hiddenInfo.axes.columns.entries.get(index);

                        for (int keyIndex = 0; keyIndex < rowIndexSet.colKeys.size(); ++keyIndex) {
                            if (entry.key.equals(rowIndexSet.colKeys.get(keyIndex))) {
                                sheet.getCells()
                                        .getColumns()
                                        .get((int) (rowIndexSet.colIndexes[keyIndex] & 4294967295L))
                                        .setHidden(true);
                            }
                        }
                    }
            } else
                for (index = 0; index < hiddenRowCount; ++index) {
                    for (int keyIndex = 0; keyIndex < rowIndexSet.rowKeys.size(); ++keyIndex) {
                        // With hasCodeName set, the matched row is hidden one row lower than its
                        // stored index.
                        if (((HiddenEntry) hiddenInfo.axes.rows.entries.get(index)).key.equals(rowIndexSet.rowKeys.get(keyIndex)))
                            if (hasCodeName)
                                sheet.getCells()
                                        .getRows()
                                        .get((int) (rowIndexSet.rowIndexes[keyIndex] & 4294967295L) + 1)
                                        .setHidden(true);
                            else
                                sheet.getCells()
                                        .getRows()
                                        .get((int) (rowIndexSet.rowIndexes[keyIndex] & 4294967295L))
                                        .setHidden(true);
                    }
                }

        }
    }

    /**
     * Returns when recordRef is null. Each type-2 token is one row or column size record, and
     * every other token is skipped by id.
     */
    private void applyRowBlocks(StreamScope streamScope, RecordRef recordRef, boolean isRowBased, boolean compact, Style style) throws Exception {
        if (recordRef == null) {
            return;
        }
        RecordReader reader = context.readRecord(recordRef.id, 6006, streamScope, true);
        do {
            RecordToken token = reader.next();
            switch (token.type) {
                case 0:
                    return;
                case 1:
                default:
                    reader.skipRecord(token.id);
                    break;
                case 2:
                    applyRowRecord(reader, isRowBased, style);
            }
        } while (true);

    }

    /**
     * Collects one group's index, size and hidden flag, then applies them when the terminator
     * arrives. For example, relativeNum 2, currentRow 5 and height 18 set the height of row 7 to
     * 18.
     */
    private void applyRowRecord(RecordReader recordReader, boolean isRowBased, Style style) {
        int relativeNum = 0;
        float rowHeight = -1.0f;
        int isHidden = 0;
        recordReader.enterGroup();

        do {
            RecordToken token = recordReader.next();
            switch (token.type) {
                case 0:
                    if (isRowBased) {
                        Row row = sheet.getCells().getRows().get(relativeNum + currentRow);
                        // The size stays -1 when its token is absent, so only a positive value is
                        // applied.
                        if (rowHeight > 0.0F) {
                            row.setHeight(rowHeight);
                        }

                        if (isHidden == 1) {
                            row.setHidden(true);
                        }
                    } else {
                        Column column = sheet.getCells().getColumns().get(relativeNum);
                        if (rowHeight > 0.0F) {
                            // For columns the value is converted to pixels at the current DPI
                            // before it is passed to column.b, and the column index gets no cursor
                            // offset.
                            column.b(UnitConverter.toPixels(rowHeight, CellsHelper.getDPI()));
                        }

                        if (isHidden == 1) {
                            column.setHidden(true);
                        }
                    }

                    return;
                case 1:
                    relativeNum = recordReader.readInt();
                    break;
                case 2:
                    rowHeight = recordReader.readFloat();
                    break;
                case 3:
                    isHidden = recordReader.readInt();
                    break;
                case 5:
                    // The reference is read only to consume its payload, and the result is not
                    // kept.
                    RecordRef.read(recordReader);
                    break;
                case 6:
                    RecordRef.read(recordReader);
                    break;
                case 7:
                default:
                    recordReader.skipRecord(token.id);
            }
        } while (true);
    }

    /**
     * Returns null when ref is null or the record cannot be opened. Otherwise it returns the
     * context scope captured right after opening, so callers can read from it later.
     */
    private StreamScope readBlockTable(StreamScope streamScope, RecordRef ref, boolean compact) throws Exception {
        if (ref == null)
            return null;

        RecordReader reader = context.readRecords(ref.id, new int[]{6005, 6201}, streamScope, true);
        if (reader == null) {
            return null;
        } else {
            StreamScope scope = context.scope;
            CellStyleRecord styleRecord = null;


            do {
                RecordToken token = reader.next();
                switch (token.type) {
                    case 0:
                        return scope;
                    case 1:
                        // Each type-1 token replaces the current style record, and type-3 tokens
                        // feed the most recent one.
                        styleRecord = CellStyleRecord.read(reader.readPayload());
                        break;
                    case 2:
                        reader.readLong();
                        break;
                    case 3:
                        // A type-3 token that comes before any type-1 token falls through to
                        // default and is skipped.
                        if (styleRecord != null) {
                            styleRecord.readInto(reader, context, this);
                            break;
                        }
                    default:
                        reader.skipRecord(token.id);
                }
            } while (true);

        }
    }

    /**
     * Reads tokens until the terminator, and each known token overwrites one field, so a repeated
     * token keeps its last value. Tokens 47 and 70 hand the reader to helper readers.
     */
    private void readSheetRecords(RecordReader reader) throws Exception {
        do {
            RecordToken token = reader.next();
            switch (token.type) {
                case 0:
                    return;
                case 1:
                    baseName = reader.readString();
                    break;
                case 3:
                    headerRef = RecordRef.read(reader);
                    break;
                case 4:
                    layoutRecord = LayoutRecord.read(reader);
                    break;
                case 6:
                    firstRow = reader.readInt();
                    break;
                case 7:
                    lastColumn = reader.readInt();
                    break;
                case 8:
                    sheetName = reader.readString();
                    break;
                case 9:
                    frozenRows = reader.readInt();
                    break;
                case 10:
                    frozenColumns = reader.readInt();
                    break;
                case 11:
                    maxOutline = reader.readInt();
                    break;
                case 12:
                    freezeRows = reader.readBool();
                    break;
                case 13:
                    freezeColumns = reader.readBool();
                    break;
                case 14:
                    rowOutline = reader.readInt();
                    break;
                case 15:
                    columnOutline = reader.readInt();
                    break;
                case 16:
                    standardRowHeight = reader.readDouble();
                    break;
                case 17:
                    standardColumnWidth = reader.readDouble();
                    break;
                case 18:
                    defaultCellStyleRef = RecordRef.read(reader);
                    break;
                case 19:
                    rowHeaderStyleRef = RecordRef.read(reader);
                    break;
                case 20:
                    columnHeaderStyleRef = RecordRef.read(reader);
                    break;
                case 21:
                    blockTableRef = RecordRef.read(reader);
                    break;
                case 22:
                    hasCodeName = reader.readBool();
                    break;
                case 24:
                    defaultRowStyleRef = RecordRef.read(reader);
                    break;
                case 25:
                    defaultColumnStyleRef = RecordRef.read(reader);
                    break;
                case 26:
                    rowStyleRef = RecordRef.read(reader);
                    break;
                case 27:
                    columnStyleRef = RecordRef.read(reader);
                    break;
                case 30:
                    cellStyleRef = RecordRef.read(reader);
                    break;
                case 34:
                    pageRef = RecordRef.read(reader);
                    break;
                case 35:
                    pageStyleRef = RecordRef.read(reader);
                    break;
                case 36:
                    scopeRef = RecordRef.read(reader);
                    break;
                case 41:
                    dataLength = reader.readLong();
                    break;
                case 42:
                    dataOffset = reader.readLong();
                    break;
                case 43:
                    String uniqueId = reader.readString();
                    // The unique id is stored wrapped in braces.
                    sheet.setUniqueId("{" + uniqueId + "}");
                    break;
                case 46:
                    noteRef = RecordRef.read(reader);
                    break;
                case 47:
                    new ColumnReader(this).read(reader);
                    break;
                case 49:
                    extraRef = RecordRef.read(reader);
                    break;
                case 70:
                    hiddenInfo = new HiddenInfo().read(reader);
                    break;
                default:
                    reader.skipRecord(token.id);
                    break;
            }
        } while (true);
    }
}
