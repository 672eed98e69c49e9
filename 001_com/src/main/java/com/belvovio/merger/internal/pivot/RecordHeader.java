/*
 * Holds a record's flags word, size and two optional trailing bytes. parse reads them from fixed
 * offsets, and toBytes rebuilds the same layout behind a 4-byte prefix. Both keep one rule: extra1
 * exists only when size exceeds 20, and extra2 only when it exceeds 21.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.spreadsheet.pivot.binary.util.ByteConverter;

class RecordHeader {
    int flags;

    byte extra1 = 0x1E;
    byte extra2 = 0;

    // record size
    int size = 0x15;

    void copyFrom(RecordHeader other) {
        this.flags = other.flags;
        this.extra1 = other.extra1;
        this.extra2 = other.extra2;
        this.size = other.size;
    }

    void parse(byte[] data) {
        // The size byte is read unsigned, so 0x15 gives 21: extra1 is then read from byte 20 while
        // extra2 keeps its default.
        this.size = data[12] & 0xff;
        this.flags = ByteConverter.toInt32(data, 16);

        if (this.size > 20) {
            this.extra1 = data[20];
        }

        if (this.size > 21) {
            this.extra2 = data[21];
        }
    }

    byte[] toBytes() {
        // With the default size 21 the buffer is 25 bytes, and the last write lands at index 24.
        int len = this.size + 4;
        byte[] data = new byte[len];
        data[0] = 0x63;
        data[1] = 8;
        data[2] = (byte) size;

        // the record body follows a 4-byte prefix
        int offset = 4;
        data[offset + 0] = 0x63;
        data[offset + 1] = 8;
        data[offset + 12] = (byte) size;

        System.arraycopy(ByteConverter.getBytes(flags), 0, data, offset + 16, 4);
        if (this.size > 20) {
            data[offset + 20] = extra1;
        }
        if (this.size > 21) {
            data[offset + 21] = extra2;
        }

        return data;
    }

    boolean isFlag2() {
        return (flags & 2) != 0;
    }

    /**
     * Only bit value 2 changes; the other bits of flags are kept.
     */
    void setFlag2(boolean value) {
        if (value) {
            flags = flags | 2;
        } else {
            flags = flags & ~2;
        }
    }

    boolean isFlag4() {
        return (flags & 4) != 0;
    }

    void setFlag4(boolean value) {
        if (value) {
            flags = flags | 4;
        } else {
            flags = flags & ~4;
        }
    }
}
