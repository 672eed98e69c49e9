/*
 * Packs bits, most significant first, into a byte array that the caller supplies and that is
 * written in place. A one-bit mask walks from 128 down to 1 while set bits are summed into a
 * pending byte. moveToNextBit stores that byte and advances the index once the mask has reached
 * bit 1. flush or a change of index stores a partial byte.
 */
package com.belvovio.merger.internal.c.a.pd.internal.common;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;

@DocReference(name = "T:Aspose.Html.Common.BitWriter")
@ApiType
public class BitWriter {
    /**
     * Mask of the current bit: 128 for the top bit, halved on each step down to 1.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.BitWriter.mBitValue")
    private int bitValue;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.BitWriter.mByteIndex")
    private int byteIndex;

    /**
     * Pending byte value. Bits never set stay 0, so storing it replaces the array's old byte
     * rather than merging with it.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.BitWriter.mByteValue")
    private int byteValue;

    @Internal2
    @DocReference(name = "F:Aspose.Html.Common.BitWriter.mBytes")
    private byte[] bytes;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.BitWriter.ByteIndex")
    public final int getByteIndex() {
        return this.byteIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.BitWriter.ByteIndex")
    public final void setByteIndex(int value) {
        // Stores the pending byte at the old index before moving, then starts a fresh byte at the
        // top bit.
        this.flush();
        this.resetValue();
        this.byteIndex = value;
    }

    @PropertyMarker
    @Internal2
    @DocReference(name = "P:Aspose.Html.Common.BitWriter.IsByteEnded")
    private boolean isByteEnded() {
        return this.bitValue == 1;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.#ctor(byte[])")
    public BitWriter(byte[] bytes) {
        this.bytes = bytes;
        this.resetValue();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.Flush()")
    public final void flush() {
        // A byte whose mask is still 128 is not stored, and an index past the end is skipped
        // instead of throwing.
        if (this.bitValue != 128 && this.byteIndex < this.bytes.length) {
            this.writeCurrentByte();
        }
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.MoveToNextBit()")
    public final void moveToNextBit() {
        // Example: from a fresh byte, seven calls bring the mask to 1, and the eighth stores the
        // byte and moves to the next index.
        if (this.isByteEnded()) {
            this.writeCurrentByte();
            this.setByteIndex(this.getByteIndex() + 1);
        } else {
            this.bitValue >>= 1;
        }
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.ResetValue()")
    private void resetValue() {
        this.bitValue = 128;
        this.byteValue = 0;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.WriteCurrentByte()")
    private void writeCurrentByte() {
        this.bytes[this.getByteIndex()] = (byte) this.byteValue;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.BitWriter.WriteOneInCurrentBit()")
    public final void writeOneInCurrentBit() {
        // The cast binds before the mask, so 128 becomes (byte) -128 and then 128 again after &
        // 255.
        this.byteValue += (byte) this.bitValue & 255;
    }
}
