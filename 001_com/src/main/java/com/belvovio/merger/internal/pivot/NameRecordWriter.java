/*
 * Serializes a Name into the payload of record type 39 in two passes. The first pass sums the byte
 * size of every field. The second allocates exactly that many bytes and writes the fields at
 * rising offsets. Both passes must test the same conditions in the same order, or the writes would
 * overrun or fall short of the array.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;

class NameRecordWriter extends BiffRecord {
    NameRecordWriter() {
        this.recordType = 39;
    }

    void writeName(Name name) throws Exception {
        // The fixed header is 9 bytes: 4 for the flags, 1 for the key code and 4 for the sheet
        // index.
        int length = 9;
        String text = name.getText();
        if (text != null) {
            // Each string is sized as 4 bytes plus two per character, and a null string still
            // takes 4, so a name text "Ab" adds 8.
            length += text.length() * 2 + 4;
        } else {
            length += 4;
        }

        byte[] formulaData = name.getFormulaData();
        byte[] formulaCopy = null;
        if (formulaData != null) {
            formulaCopy = new byte[formulaData.length];
            if (formulaCopy != null) {
                System.arraycopy(formulaData, 0, formulaCopy, 0, formulaData.length);
                length += formulaCopy.length;
            }
        } else {
            // Without formula data, 8 bytes are reserved and later skipped by the offset, so they
            // stay zero.
            length += 8;
        }

        if (name.getComment() != null) {
            length += name.getComment().length() * 2 + 4;
        } else {
            length += 4;
        }

        // The four procedure strings are counted only under this condition, and the same test
        // guards their writing below.
        if (name.hasProcedureInfo() && !name.isProcedureInfoOmitted()) {
            if (name.getDescription() != null) {
                length += name.getDescription().length() * 2 + 4;
            } else {
                length += 4;
            }

            if (name.getHelpTopic() != null) {
                length += name.getHelpTopic().length() * 2 + 4;
            } else {
                length += 4;
            }

            if (name.getStatusText() != null) {
                length += name.getStatusText().length() * 2 + 4;
            } else {
                length += 4;
            }

            if (name.getMenuText() != null) {
                length += name.getMenuText().length() * 2 + 4;
            } else {
                length += 4;
            }
        }

        this.data = new byte[length];
        // Only the low 16 bits of the flags are kept, although 4 bytes are written.
        byte[] temp = ByteConverter.toBytes(name.getFlags() & 0xFFFF);
        System.arraycopy(temp, 0, this.data, 0, 4);
        this.data[4] = name.getKeyCode();

        // The stored sheet index is one less than the Name's, so index 1 is written as 0.
        temp = ByteConverter.toBytes(name.getSheetIndex() - 1);
        System.arraycopy(temp, 0, this.data, 5, 4);
        int offset = 9;
        offset = PivotStringReader.writeUnicode(this.data, offset, text);
        if (formulaCopy != null) {
            System.arraycopy(formulaCopy, 0, this.data, offset, formulaCopy.length);
            offset += formulaCopy.length;
        } else {
            offset += 8;
        }

        offset = PivotStringReader.writeString(this.data, offset, name.getComment());
        if (name.hasProcedureInfo() && !name.isProcedureInfoOmitted()) {
            offset = PivotStringReader.writeString(this.data, offset, name.getDescription());
            offset = PivotStringReader.writeString(this.data, offset, name.getHelpTopic());
            offset = PivotStringReader.writeString(this.data, offset, name.getStatusText());
            PivotStringReader.writeString(this.data, offset, name.getMenuText());
        }
    }
}
