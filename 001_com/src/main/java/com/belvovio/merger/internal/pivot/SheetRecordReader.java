/*
 * Parses a nested stream of sheet records into the SheetData held by the context's book. Each
 * reader method takes one begin record, then loops until its matching end record, handing known
 * children to deeper readers and skipping any other record by its peeked length. The methods share
 * recordStream, recordType and buffer, which holds the latest payload, so each read overwrites the
 * last and must be used before the next reader runs. Sheet entries from type 335 are appended to
 * sheetData.rows, and cell groups and row blocks later look their entry up there by name.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;
import java.util.ArrayList;

class SheetRecordReader {
    private BiffContext workbook;
    private RecordStream recordStream;
    private SheetData sheetData;
    private int recordType;
    private byte[] buffer;

    SheetRecordReader(BiffContext context) {
        this.workbook = context;
        this.sheetData = context.book.getWorksheets().getSheetData();
    }

    /**
     * Returns only after consuming end record 333. Any type not matched, including the 334 and 336
     * records the writer emits, is skipped whole by its peeked length.
     */
    void readRecords(RecordStream recordStream) throws Exception {
        this.recordStream = recordStream;
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 333:
                    this.recordStream.advance(1);
                    return;
                case 335:
                    readSheetEntry();
                    break;
                case 337:
                    readRangeLists();
                    break;
                case 339:
                    readCellGroup();
                    break;
                case 372:
                    readRowBlock();
                    break;
                case 380:
                    readNames();
                    break;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * Consumes the 380 begin record, then adds the string at offset 0 of each 59 record to
     * sheetData.names until 381. The list is created on the first name, so it stays null when none
     * follow.
     */
    private void readNames() throws Exception {
        this.buffer = this.recordStream.readData();
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 59:
                    this.buffer = this.recordStream.readData();
                    if (this.sheetData.names == null) {
                        this.sheetData.names = new ArrayList();
                    }
                    this.sheetData.names.add(PivotStringReader.readString(this.buffer, 0));
                    break;
                case 381:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * The row block is the sheet entry registered under the fixed name used here, and the cast
     * fails if that entry is not a RowBlock. Each 54 child is one row record, and 373 ends the
     * block.
     */
    private void readRowBlock() throws Exception {
        this.buffer = this.recordStream.readData();
        RowBlock rowBlock = (RowBlock) this.sheetData.getEntry("XLMDX");
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 54:
                    readRow(rowBlock);
                    break;
                case 373:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * Every cell record inside this row record gets the row's row and column. The cell variable
     * keeps only the latest one, so if several appear only the last is added when 55 arrives, and
     * nothing is added if no cell record came.
     */
    private void readRow(RowBlock rowBlock) throws Exception {
        CellEntry cell = null;
        this.buffer = this.recordStream.readData();
        // Column is at offset 0 and row at offset 4, 4 bytes each.
        int column = ByteConverter.readInt(this.buffer, 0);
        int row = ByteConverter.readInt(this.buffer, 4);
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 55:
                    if (cell != null) {
                        rowBlock.cells.add(cell);
                    }

                    this.recordStream.advance(1);
                    return;
                case 56:
                    LabelCell labelCell = new LabelCell(row, column);
                    cell = labelCell;
                    readLabelCell(labelCell);
                    break;
                case 374:
                    FormulaCell formulaCell = new FormulaCell(row, column);
                    cell = formulaCell;
                    readFormulaCell(formulaCell);
                    break;
                case 376:
                    RowCell rowCell = new RowCell(row, column);
                    cell = rowCell;
                    readRowCell(rowCell);
                    break;
                case 378:
                    NumberCell numberCell = new NumberCell(row, column);
                    cell = numberCell;
                    readNumberCell(numberCell);
                    break;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    private void readRowCell(RowCell rowCell) throws Exception {
        this.buffer = this.recordStream.readData();
        // First and last row are read at offsets 0 and 4 before any child is fetched, since the
        // next read replaces buffer.
        rowCell.firstRow = ByteConverter.readInt(this.buffer, 0);
        rowCell.lastRow = ByteConverter.readInt(this.buffer, 4);
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 377:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    private void readNumberCell(NumberCell numberCell) throws Exception {
        this.buffer = this.recordStream.readData();
        // Index, count and value are ints at 0, 4 and 8, and 379 ends the number cell.
        numberCell.index = ByteConverter.readInt(this.buffer, 0);
        numberCell.count = ByteConverter.readInt(this.buffer, 4);
        numberCell.value = ByteConverter.readInt(this.buffer, 8);
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 379:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    private void readLabelCell(LabelCell labelCell) throws Exception {
        this.buffer = this.recordStream.readData();
        // The fixed part holds row, column and style ints at 0, 4 and 8, then a 2-byte length at
        // 12.
        labelCell.labelRow = ByteConverter.readInt(this.buffer, 0);
        labelCell.labelColumn = ByteConverter.readInt(this.buffer, 4);
        labelCell.style = ByteConverter.readInt(this.buffer, 8);
        labelCell.length = ByteConverter.readShort(this.buffer, 12);
        // Only rich text carries more. With extended text the string starts at 14; otherwise a
        // 2-byte run count sits at 18. Plain cells read neither.
        if (labelCell.isRichText()) {
            if (labelCell.hasExtendedText()) {
                labelCell.text = PivotStringReader.readString(this.buffer, 14);
            } else {
                labelCell.richRuns = ByteConverter.readShort(this.buffer, 18);
            }
        }

        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 57:
                    this.recordStream.advance(1);
                    return;
                // Each 58 child becomes an ExtraName. The extras list is created on first use, so
                // it stays null when a label has none.
                case 58:
                    ExtraName extraName = readEntry();
                    if (labelCell.extras == null) {
                        labelCell.extras = new ArrayList();
                    }

                    labelCell.extras.add(extraName);
                    break;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * Value, flags and result are ints at 0, 4 and 8. As for label cells, 58 children add
     * ExtraNames, and 375 ends the formula cell.
     */
    private void readFormulaCell(FormulaCell formulaCell) throws Exception {
        this.buffer = this.recordStream.readData();
        formulaCell.value = ByteConverter.readInt(this.buffer, 0);
        formulaCell.flags = ByteConverter.readInt(this.buffer, 4);
        formulaCell.result = ByteConverter.readInt(this.buffer, 8);
        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 58:
                    ExtraName extraName = readEntry();
                    if (formulaCell.extras == null) {
                        formulaCell.extras = new ArrayList();
                    }
                    formulaCell.extras.add(extraName);
                    break;
                case 375:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * The name index is the int at offset 0, and the flag is the lowest bit of byte 4, so 0x03
     * gives true and 0x02 gives false.
     */
    private ExtraName readEntry() throws Exception {
        this.buffer = this.recordStream.readData();
        ExtraName extraName = new ExtraName();
        extraName.nameIndex = ByteConverter.readInt(this.buffer, 0);
        extraName.flag = (this.buffer[4] & 255 & 1) != 0;
        return extraName;
    }

    /**
     * Byte 4 of the begin payload picks the list: exactly 1 selects the primary ranges, and any
     * other value selects the other ranges, matching the flag the writer puts there.
     */
    private void readRangeLists() throws Exception {
        RangeList rangeList;
        this.buffer = this.recordStream.readData();
        boolean flag = this.buffer[4] == 1;
        if (flag) {
            rangeList = this.sheetData.createRanges();
        } else {
            rangeList = this.sheetData.createOtherRanges();
        }

        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 51:
                    this.buffer = this.recordStream.readData();
                    // Each 51 record holds a group count at offset 0, then that many first/last
                    // int pairs of 8 bytes each; a count of 2 reads pairs at offsets 4 and 12.
                    int groupCount = ByteConverter.readInt(this.buffer, 0);

                    ArrayList range = new ArrayList();
                    int offset = 4;
                    for (int i = 0; i < groupCount; ++i) {
                        RangeEntry rangeEntry = new RangeEntry();
                        rangeEntry.first = ByteConverter.readInt(this.buffer, offset);
                        rangeEntry.last = ByteConverter.readInt(this.buffer, offset + 4);
                        offset += 8;
                        range.add(rangeEntry);
                    }

                    // Groups with no pairs, from a count of zero or below, are not kept.
                    if (range.size() <= 0) {
                        continue;
                    }

                    rangeList.groups.add(range);
                    continue;
                case 338:
                    // Only the 338 end record leaves the switch with break. The other cases
                    // continue the loop, so control reaches the consume-and-return below only for
                    // 338.
                    break;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    continue;
            }

            this.recordStream.advance(1);
            return;
        }
    }

    /**
     * A 335 record holds the state flags at 0, the position int at 4 and the sheet name from 8. A
     * BlockEntry is created for the name and appended to sheetData.rows, so entries keep stream
     * order.
     */
    private void readSheetEntry() throws Exception {
        this.buffer = this.recordStream.readData();
        int flags = ByteConverter.readInt(this.buffer, 0);
        int offset = ByteConverter.readInt(this.buffer, 4);

        int[] idx = new int[]{8};
        String sheetName = PivotStringReader.readStringAt(this.buffer, idx);
        int size = idx[0];

        BlockEntry entry = BlockEntry.create(sheetName);
        this.sheetData.rows.add(entry);

        SheetInfo sheetInfo = entry.info;
        sheetInfo.setName(sheetName);
        sheetInfo.state = flags;
        sheetInfo.position = offset;
    }

    /**
     * Finds the sheet entry named by the string at offset 4 of the 339 payload, then parses each
     * 52 child into that entry's cell block until 340.
     */
    private void readCellGroup() throws Exception {
        this.buffer = this.recordStream.readData();

        int[] idx = new int[]{4};
        String name = PivotStringReader.readStringAt(this.buffer, idx);
        int size = idx[0];
        BlockEntry entry = this.sheetData.getEntry(name);

        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 52:
                    CellBlock block = entry.getCellBlock();
                    readCellBody(block);
                    break;
                case 340:
                    this.recordStream.advance(1);
                    return;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }

    /**
     * As in readRow, only the last attribute record seen is kept, and it is added to the block
     * when 53 arrives. A 4097 record yields two flags that are true only for byte value 1, and a
     * 5003 record an index read as the int at offset 4.
     */
    private void readCellBody(CellBlock cellBlock) throws Exception {
        CellAttribute cellAttribute = null;
        this.buffer = this.recordStream.readData();

        while (true) {
            this.recordType = this.recordStream.nextRecordType();
            switch (this.recordType) {
                case 53:
                    if (cellAttribute != null) {
                        cellBlock.attributes.add(cellAttribute);
                    }

                    this.recordStream.advance(1);
                    return;
                case 4097:
                    this.buffer = this.recordStream.readData();
                    FlagAttribute flagAttribute = new FlagAttribute();
                    flagAttribute.firstFlag = this.buffer[0] == 1;
                    flagAttribute.secondFlag = this.buffer[1] == 1;
                    cellAttribute = flagAttribute;
                    break;
                case 5003:
                    this.buffer = this.recordStream.readData();
                    cellAttribute = new IndexAttribute(ByteConverter.readInt(this.buffer, 4));
                    break;
                default:
                    int length = this.recordStream.peekLength();
                    this.recordStream.advance(length);
                    break;
            }
        }
    }
}
