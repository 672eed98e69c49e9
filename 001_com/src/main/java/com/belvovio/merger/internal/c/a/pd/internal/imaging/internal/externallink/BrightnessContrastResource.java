/*
 * Keeps brightness, contrast, mean value and a Lab-only flag as four 16-bit fields in one
 * eight-byte data array. Every getter and setter reads or writes that array in place at fixed
 * offsets 0, 2, 4 and 6. The array is therefore the only state, and the offsets must stay in step
 * with its eight-byte length.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.NumberWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.NumberConverter;

public class BrightnessContrastResource extends ImageResource {
    public static final int RESOURCE_ID = 1651665268;

    /**
     * Eight zero bytes, so every field starts at zero until it is set.
     */
    public BrightnessContrastResource() {
        this.setData(new byte[8]);
    }

    public BrightnessContrastResource(short brightness, short contrast, short meanValue, boolean labColorOnly) {
        this.setData(new byte[8]);
        NumberWriter.SHORT.write(brightness, this.getData(), 0);
        NumberWriter.SHORT.write(contrast, this.getData(), 2);
        NumberWriter.SHORT.write(meanValue, this.getData(), 4);
        NumberWriter.SHORT.write(NumberConverter.toShort(labColorOnly), this.getData(), 6);
    }

    /**
     * Only an array of exactly eight bytes is accepted; any other length throws before setData
     * runs. This keeps the accessors' offsets within bounds.
     */
    public BrightnessContrastResource(byte[] data) {
        if (data.length != 8) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception("Invalid brit Resource value");
        }
        this.setData(data);
    }

    public final short getBrightness() {
        return ByteConverter.readInt16(this.getData(), 0);
    }

    public final void setBrightness(short value) {
        NumberWriter.SHORT.write(value, this.getData(), 0);
    }

    public final short getContrast() {
        return ByteConverter.readInt16(this.getData(), 2);
    }

    public final void setContrast(short value) {
        NumberWriter.SHORT.write(value, this.getData(), 2);
    }

    public final short getMeanValue() {
        return ByteConverter.readInt16(this.getData(), 4);
    }

    public final void setMeanValue(short value) {
        NumberWriter.SHORT.write(value, this.getData(), 4);
    }

    /**
     * The flag fills a whole 16-bit field at offset 6. It is read as a short and then converted to
     * a boolean.
     */
    public final boolean isLabColorOnly() {
        return NumberConverter.toBoolean(ByteConverter.readInt16(this.getData(), 6));
    }

    public final void setLabColorOnly(boolean labColorOnly) {
        NumberWriter.SHORT.write(NumberConverter.toShort(labColorOnly), this.getData(), 6);
    }

    @Override
    public int getResourceId() {
        return RESOURCE_ID;
    }

    /**
     * Returns the current data array's length: eight when built by these constructors, or zero if
     * the data is null.
     */
    @Override
    public int getDataLength() {
        int length = 0;
        if (this.getData() != null) {
            length += this.getData().length;
        }

        return length;
    }

    @Override
    public int getHeaderSize() {
        return 4;
    }
}
