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
 * Represents TIFF tag value which contains array of unsigned int32 values.
 */
public final class LongTagValue extends AbstractTagValue {
    /**
     * Unsigned 32-bit values are held in longs, so values above the int range stay positive. Must
     * be non-null before writing.
     */
    private long[] values;

    /**
     * Initializes a new instance of the {@link LongTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public LongTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return Array of values for the TIFF tag.
     */
    public long[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value Array of values for the TIFF tag.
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
     * Gets the tag value element size.
     *
     * @return The tag value element size.
     */
    @Override
    public long getElementSize() {
        // Four bytes per value, so only a single value fits the 4-byte value field.
        return 4;
    }

    /**
     * Gets the internal TIFF type of the tag.
     *
     * @return Integer which specifies internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 4, LONG.
        return 4;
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
        // Two or more values exceed 4 bytes and go out of line. For example, 5 values write and
        // return 20. A single value was written inline, so this returns 0.
        if (this.values.length > 1) {
            dataStream.write(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // Only a count of exactly 1 is read inline; every other count, 0 included, is read through
        // an offset.
        if (count == 1) {
            this.values = dataStream.readUInts(startPosition, 1);
        } else {
            long dataOffset = dataStream.readOffset(startPosition);
            // Reads only if the whole array lies inside the stream. For example, offset 100 with
            // count 3 needs a length of at least 112. Otherwise values is unchanged.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readUInts(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new LongTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((LongTagValue) copy).values = ArrayCopier.copy(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.write(this.values);
        long count = this.values.length;
        // One value needs no padding, and an empty array writes 4 zero bytes.
        long diff = 4 - getElementSize() * count;
        dataStream.write(new byte[(int) diff]);
    }
}
