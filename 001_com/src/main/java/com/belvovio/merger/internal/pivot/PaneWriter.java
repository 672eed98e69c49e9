/*
 * Writes the 29-byte payload of record type 151 for a pane layout. It stores split X and Y as
 * doubles at 0 and 8, the top row and left column as ints at 16 and 20, the active pane code at
 * 24, and a flag byte at 28.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;

class PaneWriter extends BiffRecord {
    PaneWriter() {
        this.recordType = 151;
    }

    void writePane(PaneCollection paneCollection, boolean frozen, boolean splitBoth) {
        this.data = new byte[29];
        byte[] temp = ByteConverter.toBytes((double) paneCollection.getSplitX());
        System.arraycopy(temp, 0, this.data, 0, 8);
        temp = ByteConverter.toBytes((double) paneCollection.getSplitY());
        System.arraycopy(temp, 0, this.data, 8, 8);
        temp = ByteConverter.toBytes(paneCollection.getTopRowIndex());
        System.arraycopy(temp, 0, this.data, 16, 4);
        temp = ByteConverter.toBytes(paneCollection.getLeftColumnIndex());
        System.arraycopy(temp, 0, this.data, 20, 4);
        this.data[24] = paneCollection.getActivePaneCode();
        // Bytes 25 to 27 stay zero, and splitBoth sets bit 2 only when frozen is also true.
        if (frozen) {
            this.data[28] = (byte)(this.data[28] | 1);
            if (splitBoth) {
                this.data[28] = (byte)(this.data[28] | 2);
            }
        }
    }
}
