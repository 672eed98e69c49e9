/*
 * Stores one boolean flag as a four-byte resource block payload. It can be built from a value or
 * from raw bytes, and it is written back as the flag byte followed by three zero bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.NumberConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ObjectHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

public abstract class BooleanImageResource extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResourceBlock {
    private boolean flag;

    protected BooleanImageResource(boolean flag) {
        this.flag = flag;
    }

    /**
     * Accepts only a payload of exactly four bytes and throws on any other length. Only the first
     * byte sets the flag; the other three are ignored.
     */
    protected BooleanImageResource(byte[] data) {
        if (data.length != 4)
            throw new ImageException2(StringHelper.concatObjects(new Object[] { "Invalid ", ObjectHelper.getType(this), " length. Expected 4" }));
        this.flag = NumberConverter.toBoolean(data[0]);
    }

    @Override
    public int getSignature() {
        return 943868237;
    }

    @Override
    public int getDataLength() {
        return 4;
    }

    @Override
    public int getHeaderSize() {
        return 6;
    }

    protected final boolean getFlag() {
        return this.flag;
    }

    protected final void setFlag(boolean value) {
        this.flag = value;
    }

    /**
     * Calls the single-argument write before the payload bytes, so the order matters. The three
     * zero bytes pad the output to the four bytes that getDataLength reports.
     */
    @Override
    public void write(BinaryWriter writer, int flags) {
        this.write(writer);
        writer.write(new byte[] { NumberConverter.toByte(this.flag), 0, 0, 0 });
    }
}
