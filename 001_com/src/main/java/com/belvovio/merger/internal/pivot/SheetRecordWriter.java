/*
 * Writes a SheetData as the nested record stream that SheetRecordReader parses. The order is: the
 * version, begin record 332, the sheet entry list, the name list, one block per entry in rows
 * order, the primary and other range lists, and end record 333. Every begin record is closed by
 * its matching end record, because the reader loops until it sees that end. Some records go
 * through BiffRecord.writeRecord and helper writers, while others are emitted as literal byte
 * arrays with their fields patched in.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;
import com.belvovio.merger.internal.pivot.io.RecordOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

class SheetRecordWriter extends BiffRecordWriter {
    private SaveContext context;
    private SheetData sheetData;

    SheetRecordWriter(SaveContext context, SheetData sheetData) {
        this.context = context;
        this.sheetData = sheetData;
    }

    @Override
    void writeSheet(RecordOutputStream stream) throws Exception {
        StreamWriter.write(this.version, stream);
        // 332 opens the sheet, and the matching 333 at the end is what stops the reader's
        // top-level loop.
        BiffRecord.writeRecord(332, stream);

        writeRowEntries(stream);
        writeNames(stream);

        BlockEntry entry;
        for (Iterator iterator = this.sheetData.rows.iterator(); iterator.hasNext(); ) {
            entry = (BlockEntry) iterator.next();
            // Entries of type 1 are written as row blocks; every other type is cast to CellBlock.
            if (entry.getType() == 1) {
                writeRowBlock((RowBlock) entry, stream);
            } else {
                writeCellBlock((CellBlock) entry, stream);
            }
        }

        // A range list is written only when it exists and holds groups. The primary list goes
        // first, flagged true.
        if (this.sheetData.ranges != null && this.sheetData.ranges.groups.size() > 0) {
            writeRangeBlock(this.sheetData.ranges, true, stream);
        }

        if (this.sheetData.otherRanges != null && this.sheetData.otherRanges.groups.size() > 0) {
            writeRangeBlock(this.sheetData.otherRanges, false, stream);
        }

        BiffRecord.writeRecord(333, stream);
    }

    /**
     * Entries are written in rows order, the same list writeSheet later walks for the blocks.
     */
    private void writeRowEntries(RecordOutputStream stream) throws Exception {
        BiffRecord.writeRecord(334, this.sheetData.rows.size(), 4, stream);
        Iterator iterator = this.sheetData.rows.iterator();
        while (true) {
            if (iterator.hasNext()) {
                BlockEntry entry = (BlockEntry) iterator.next();
                SheetInfoWriter writer = new SheetInfoWriter(entry.info);
                writer.write(stream);
                continue;
            }

            BiffRecord.writeRecord(336, stream);
            return;
        }
    }

    /**
     * Nothing at all is written for a null or empty list, so sheetData.names stays null when read
     * back. Otherwise 380 carries the count, each name becomes one 59 record, and 381 closes the
     * list.
     */
    private void writeNames(RecordOutputStream stream) throws Exception {
        if (this.sheetData.names == null || this.sheetData.names.size() == 0) {
            return;
        }

        BiffRecord.writeRecord(380, this.sheetData.names.size(), 4, stream);
        Iterator iterator = this.sheetData.names.iterator();
        while (true) {
            if (iterator.hasNext()) {
                String str = (String) iterator.next();
                BiffRecord.writeRecord(59, str, stream);
                continue;
            }

            BiffRecord.writeRecord(381, stream);
            return;
        }
    }

    /**
     * Each cell gets its own row record, so the reader, which keeps only the last cell per row
     * record, gets every cell. The end record after each cell is the one its reader waits for: 379
     * for number, 375 for formula, 377 for row and 57 for label.
     */
    private void writeRowBlock(RowBlock rowBlock, RecordOutputStream stream) throws Exception {
        BiffRecord.writeRecord(372, rowBlock.cells.size(), 4, stream);

        Iterator iterator = rowBlock.cells.iterator();
        while (iterator.hasNext()) {
            CellEntry cellEntry = (CellEntry) iterator.next();
            // record 54 with an 8-byte payload: column as int, then row as int
            byte[] temp = new byte[]{0x36, 0x08, 0, 0, 0, 0, 0, 0, 0, 0};
            System.arraycopy(ByteConverter.toBytes(cellEntry.column), 0, temp, 2, 4);
            // The 4-byte row fills bytes 6..9, so a reader taking a 4-byte int gets the full row.
            System.arraycopy(ByteConverter.toBytes(cellEntry.row), 0, temp, 6, 4);
            stream.write(temp, 0, temp.length);

            // A type outside 0 to 3 gets only the row record and its 55 end.
            switch (cellEntry.getType()) {
                case 0:
                    NumberCell numberCell = (NumberCell) cellEntry;
                    NumberCellWriter writer0 = new NumberCellWriter(numberCell);
                    writer0.write(stream);

                    BiffRecord.writeRecord(379, stream);
                    break;
                case 1:
                    FormulaCell formulaCell = (FormulaCell) cellEntry;
                    FormulaCellWriter writer1 = new FormulaCellWriter(formulaCell);
                    writer1.write(stream);

                    // Extras are written after the cell record and before 375, inside the span the
                    // reader scans for ExtraNames.
                    if (formulaCell.extras != null && formulaCell.extras.size() > 0) {
                        Iterator iterator1 = formulaCell.extras.iterator();
                        while (iterator1.hasNext()) {
                            ExtraName extraName = (ExtraName) iterator1.next();
                            ExtraNameWriter writer2 = new ExtraNameWriter(extraName);
                            writer2.write(stream);
                        }
                    }

                    BiffRecord.writeRecord(375, stream);
                    break;
                case 2:
                    RowCell rowCell = (RowCell) cellEntry;
                    RowCellWriter writer3 = new RowCellWriter(rowCell);
                    writer3.write(stream);

                    BiffRecord.writeRecord(377, stream);
                    break;
                case 3:
                    LabelCell labelCell = (LabelCell) cellEntry;
                    LabelCellWriter writer4 = new LabelCellWriter(labelCell);
                    writer4.write(stream);

                    if (labelCell.extras != null && labelCell.extras.size() > 0) {
                        Iterator iterator1 = labelCell.extras.iterator();
                        while (iterator1.hasNext()) {
                            ExtraName extraName = (ExtraName) iterator1.next();
                            ExtraNameWriter writer2 = new ExtraNameWriter(extraName);
                            writer2.write(stream);
                        }
                    }

                    BiffRecord.writeRecord(57, stream);
                    break;
            }

            BiffRecord.writeRecord(55, stream);
        }

        BiffRecord.writeRecord(373, stream);
    }

    /**
     * Each attribute is wrapped in 52 ... 53, with 36 just before the 53. The fixed record after
     * 52 has byte 2 set to the attribute type, 1 for an index and 2 for flags, and it stays 0 for
     * other types.
     */
    private void writeCellBlock(CellBlock cellBlock, RecordOutputStream stream) throws Exception {
        CellBlockWriter writer = new CellBlockWriter(cellBlock);
        writer.write(stream);
        Iterator iterator = cellBlock.attributes.iterator();
        while (iterator.hasNext()) {
            CellAttribute cellAttribute = (CellAttribute) iterator.next();
            BiffRecord.writeRecord(52, stream);
            byte[] temp = new byte[]{0x23, 0x04, 0, 0, 2, 0};
            switch (cellAttribute.getType()) {
                case 1:
                    temp[2] = 1;
                    break;
                case 2:
                    temp[2] = 2;
                    break;
            }

            stream.write(temp, 0, temp.length);
            switch (cellAttribute.getType()) {
                case 1:
                    IndexAttribute indexAttribute = (IndexAttribute) cellAttribute;
                    BiffRecord.writeRecord(5002, stream);
                    byte[] temp0 = new byte[]{(byte) 0x8b, 0x27, 0x08, 0, 0, 0, 0, 0, 0, 0, 0};
                    // The 4-byte index fills bytes 7..10 of the 11-byte record. The reader takes
                    // the index from offset 4 of the data.
                    System.arraycopy(ByteConverter.toBytes(indexAttribute.index), 0, temp0, 7, 4);
                    stream.write(temp0, 0, temp0.length);
                    break;
                case 2:
                    FlagAttribute flagAttribute = (FlagAttribute) cellAttribute;
                    BiffRecord.writeRecord(4096, stream);
                    // Bytes 3 and 4 carry the two flags as 1 or 0, and the reader treats only the
                    // value 1 as true.
                    byte[] temp1 = new byte[]{(byte) 0x81, 0x20, 2, 0, 0};
                    if (flagAttribute.firstFlag) {
                        temp1[3] = 1;
                    }

                    if (flagAttribute.secondFlag) {
                        temp1[4] = 1;
                    }

                    stream.write(temp1, 0, temp1.length);
                    break;
            }

            BiffRecord.writeRecord(36, stream);
            BiffRecord.writeRecord(53, stream);
        }

        // 340 is the end record that readCellGroup waits for.
        BiffRecord.writeRecord(340, stream);
    }

    /**
     * Every group is handed to RangeWriter whole, including one with no entries, which the reader
     * then drops; 338 closes the list.
     */
    private void writeRangeBlock(RangeList rangeList, boolean primaryRanges, RecordOutputStream stream) throws Exception {
        // record 337 with an 8-byte payload: group count, then the primary-ranges flag
        byte[] temp = new byte[]{(byte) 0xd1, 2, 8, 0, 0, 0, 0, (byte) (primaryRanges ? 1 : 0), 0, 0, 0};
        // The count fills bytes 3 to 6, so the flag at byte 7 is payload byte 4, the one the
        // reader compares with 1.
        System.arraycopy(ByteConverter.toBytes(rangeList.groups.size()), 0, temp, 3, 4);
        stream.write(temp, 0, temp.length);
        Iterator iterator = rangeList.groups.iterator();
        while (iterator.hasNext()) {
            ArrayList range = (ArrayList) iterator.next();
            RangeWriter writer = new RangeWriter(range);
            writer.write(stream);
        }

        BiffRecord.writeRecord(338, stream);
    }
}
