/*
 * Builds the payload of record type 639 for an OLE object. It starts with 14 fixed bytes holding
 * the display mode, the auto-update byte, the type code and the link and auto-load flags. The
 * ProgID string follows, then either the raw link data for a linked object or the path string for
 * an embedded one.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.binary.ByteConverter;

class ObjectRecordWriter extends BiffRecord {
    ObjectRecordWriter(OleObjectData oleObjectData) throws Exception {
        this.recordType = 639;
        int length = 14;
        byte[] linkData = null;
        if (oleObjectData.oleObject.isLink()) {
            linkData = oleObjectData.oleObject.getLinkData();
        }

        // A null or empty ProgID is sized at 4 bytes; otherwise the size is 4 plus two per
        // character, so "Ab" costs 8.
        if (oleObjectData.oleObject.getProgID() != null && oleObjectData.oleObject.getProgID().length() > 0) {
            length += 4 + oleObjectData.oleObject.getProgID().length() * 2;
        } else {
            length += 4;
        }

        if (oleObjectData.oleObject.isLink()) {
            length += linkData == null ? 0 : linkData.length;
        } else {
            // For an embedded object the path must be non-null, because its length is read here.
            length += 4 + oleObjectData.path.length() * 2;
        }

        this.data = new byte[length];
        this.data[0] = (byte) (oleObjectData.oleObject.getDisplayAsIcon() ? 4 : 1);
        if (oleObjectData.oleObject.getAutoUpdate()) {
            this.data[4] = 1;
        }

        byte[] temp = ByteConverter.toBytes(AutoFormatTypeConverter.toCode(oleObjectData.typeCode));
        System.arraycopy(temp, 0, this.data, 8, 4);
        int flags = 0;
        // In the flag byte at offset 12, bit 1 marks a link and bit 2 auto-load, so a linked
        // object that loads automatically stores 3.
        if (oleObjectData.oleObject.isLink()) {
            flags |= 1;
        }

        if (oleObjectData.oleObject.getAutoLoad()) {
            flags |= 2;
        }

        this.data[12] = (byte) flags;
        int offset = 14;
        offset = PivotStringReader.writeUnicode(this.data, offset, oleObjectData.oleObject.getProgID());
        if (oleObjectData.oleObject.isLink()) {
            if (linkData != null) {
                System.arraycopy(linkData, 0, this.data, offset, linkData.length);
            }
        } else {
            PivotStringReader.writeString(this.data, offset, oleObjectData.path);
        }
    }
}
