/*
 * Reads one row-block record from the workbook's record stream and writes its cells into the
 * worksheet. readRowBlock walks the block's tokens, storing the header values in the
 * package-visible fields and decoding each nested cell group through readCellRecord. Each cell is
 * handed to a RowHandler picked by getRowHandler, with its block-relative row shifted by
 * rowOffset. SheetReader.layoutSheet creates one reader per block at its running row and then
 * reads rowCount and rowSpan to move past the block.
 */
package com.belvovio.merger.internal.pivot;

class RowBlockReader {
    private SheetReader sheetReader;
    private Worksheet sheet;
    private Cells cells;
    /**
     * Sheet row where this block starts; it is added to every cell's block-relative row index
     * before the cell is written.
     */
    private int rowOffset;

    /**
     * These fields are filled only by readRowBlock and keep their zero or false defaults when the
     * record has no matching token.
     */
    int rowCount;
    int columnCount;
    int blockKind;
    int rowSpan;
    int blockStyle;
    boolean compactForm;
    boolean outlineForm;

    RowBlockReader(Worksheet worksheet, SheetReader worksheetReader, int rowIndex) {
        this.sheet = worksheet;
        this.cells = worksheet.getCells();
        this.sheetReader = worksheetReader;
        this.rowOffset = rowIndex;
    }

    /**
     * Returns without effect when ref is null or the record cannot be opened. Otherwise it reads
     * tokens until a type-0 terminator, and skips unknown tokens by id so that the reader stays
     * aligned on the next token.
     */
    void readRowBlock(StreamScope streamScope, RecordRef ref, boolean compact) throws Exception {
        if (ref == null) {
            return;
        }
        RecordToken token = null;
        RecordReader reader = sheetReader.context.readRecord(ref.id, 6002, streamScope, true);
        if (reader == null) {
            return;
        }
        do {
            token = reader.next();
            switch (token.type) {
                case 0:
                    return;
                case 2:
                    rowCount = reader.readInt();
                    break;
                case 1:
                    columnCount = reader.readInt();
                    break;
                case 3:
                    blockKind = reader.readInt();
                    break;
                case 4:
                    rowSpan = reader.readInt();
                    break;
                case 5:
                    // Each type-5 token opens a nested group that holds one cell.
                    readCellRecord(reader);
                    break;
                case 6:
                    blockStyle = reader.readInt();
                    break;
                case 7:
                    compactForm = reader.readBool();
                    break;
                case 8:
                    outlineForm = reader.readBool();
                    break;
                default:
                    reader.skipRecord(token.id);
            }
        } while (true);
    }

    /**
     * Gathers one cell's fields from a nested group until its terminator, then writes the cell.
     * Row and column default to 0 and handlerType to -1 when their tokens are absent.
     */
    private void readCellRecord(RecordReader reader) throws Exception {
        int rowIndex = 0;
        int columnIndex = 0;
        int handlerType = -1;
        boolean hidden = false;
        byte[] data = null;
        byte[] extra = null;
        RowHandler cellHandler = null;
        byte[] fallbackData = null;
        byte[] fallbackExtra = null;
        reader.enterGroup();
        do {
            RecordToken recordToken;
            if ((recordToken = reader.next()).type == 0)
                break;
            switch (recordToken.type) {
                case 1:
                    rowIndex = reader.readInt();
                    break;
                case 2:
                    columnIndex = reader.readInt();
                    break;
                case 3:
                    fallbackData = reader.readBytes();
                    break;
                case 4:
                    fallbackExtra = reader.readBytes();
                    break;
                case 5:
                    handlerType = reader.readInt();
                    break;
                case 6:
                    data = reader.readBytes();
                    break;
                case 7:
                    extra = reader.readBytes();
                    break;
                case 8:
                    hidden = reader.readBool();
                    break;
                default:
                    reader.skipRecord(recordToken.id);
            }
        }
        while (true);
        // Cells with type 5 or more always keep data and extra from fields 6 and 7. For example,
        // type 5 at block row 2 with rowOffset 10 and hidden false calls writeValue(12, column,
        // data, extra).
        if (handlerType > 4) {
            if ((cellHandler = getRowHandler(handlerType, data, hidden)) != null) {
                if (hidden) {
                    cellHandler.writeCell(rowIndex + rowOffset, columnIndex, data, extra);
                } else {
                    cellHandler.writeValue(rowIndex + rowOffset, columnIndex, data, extra);
                }
            }
        } else {

            // Types up to 4 use the values of fields 3 and 4 unless the cell is hidden
            if (!hidden) {
                data = fallbackData;
                extra = fallbackExtra;
            }

            // Types -1 to 4 always go through writeCell, whatever the hidden flag.
            if ((cellHandler = getRowHandler(handlerType, data, hidden)) != null) {
                cellHandler.writeCell(rowIndex + rowOffset, columnIndex, data, extra);
            }
        }
    }

    /**
     * Creates a new handler on each call. For example, type 2 with data whose first byte is 4 and
     * hidden false gives kind 4 and so a RowFormatHandler.
     */
    RowHandler getRowHandler(int type, byte[] data, boolean hidden) {
        // A handler is chosen for each cell from its own type, data and hidden flag.
        RowHandler handler;
        // The first data byte, when present, overrides the declared type
        int kind = type;
        if (data != null) {
            kind = data[0] & 255;
        }

        if (kind == 4) {
            if (hidden) {
                handler = new HiddenCellHandler(sheetReader);
            } else {
                handler = new RowFormatHandler(sheetReader);
            }
        } else if (kind >= 5) {
            if (hidden) {
                handler = new HiddenCellHandler(sheetReader);
            } else {
                handler = new ColumnFormatHandler(sheetReader);
            }
        } else {
            // Any kind below 4 ends here, including the default type -1 when data is null.
            handler = new DefaultCellHandler(sheetReader);
        }

        return handler;
    }


}
