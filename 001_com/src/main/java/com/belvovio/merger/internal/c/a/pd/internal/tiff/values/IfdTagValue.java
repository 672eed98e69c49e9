package com.belvovio.merger.internal.c.a.pd.internal.tiff.values;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.copying.ArrayCopier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffTagBase;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataWriter;

/**
 * Represents TIFF tag value which contains array of IFD offsets.
 */
public final class IfdTagValue extends AbstractTagValue {
    /**
     * Unsigned 32-bit offsets are held in longs, so values above the int range stay positive.
     */
    private long[] values;

    /**
     * Initializes a new instance of the {@link IfdTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public IfdTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return Array of values of the TIFF tag.
     */
    public long[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value Array of values of the TIFF tag.
     */
    public void setValues(long[] value) {
        this.values = value;
    }

    /**
     * Gets the array value.
     * This value will be written for additional tag data.
     *
     * @return The real array value.
     */
    @Override
    public ArrayCopyHelper getArrayValue() {
        return ArrayCopyHelper.wrap(this.values);
    }


    /**
     * Gets the element size.
     *
     * @return The tag value element size.
     */
    @Override
    public long getElementSize() {
        // Each IFD offset takes 4 bytes, so only a single value fits inline.
        return 4;
    }

    /**
     * Gets the internal TIFF type of the tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 13, IFD.
        return 13;
    }

    /**
     * Gets the value of the TIFF tag.
     *
     * @return Value of the TIFF tag.
     */
    @Override
    public Object getValue() {
        return this.values;
    }

    /**
     * Sets the value of the TIFF tag.
     *
     * @param value Value of the TIFF tag.
     */
    @Override
    public void setValue(Object value) {
        // Only a long[] or null is accepted; other types are rejected rather than converted.
        if (value == null || TypeHelper.isInstanceOf(value, long[].class)) {
            this.values = TypeHelper.cast(value, long[].class);
        } else {
            throw new ArgumentException("Only uint array is supported.");
        }
    }

    /**
     * Writes additional data to specified stream.
     * This method should return number of bytes written. If it returns 0, then no additional data was written.
     *
     * @param dataStream The output data stream to write additional data to.
     * @return Number of bytes written.
     */
    @Override
    public long writeAdditionalData(DataWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }
        long result = 0;
        // Two or more offsets exceed 4 bytes and are written here. For example, 3 offsets write 12
        // bytes. A single offset was written inline, so this returns 0.
        if (this.values.length > 1) {
            dataStream.write(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // Only a count of exactly 1 is read inline; every other count, 0 included, goes through
        // the offset path.
        if (count == 1) {
            this.values = dataStream.readUInts(startPosition, 1);
        } else {
            // Masked so an offset with its top bit set counts as unsigned, not negative, in the
            // bounds check.
            long dataOffset = dataStream.readOffset(startPosition) & 0xffffffffL;
            // Skips reading when the array would run past the end of the stream, leaving values
            // unchanged.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readUInts(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new IfdTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((IfdTagValue) copy).values = ArrayCopier.copy(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.write(this.values);
        // Pads the inline field to 4 bytes: one offset needs no padding, and an empty array writes
        // 4 zero bytes.
        dataStream.write(new byte[(int) (4 - getElementSize() * this.values.length)]);
    }
}
