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
 * Represents TIFF tag value which contains array of certain int32 values.
 */
public final class SLongTagValue extends AbstractTagValue {
    /**
     * Must be non-null before either write method runs, since both read its length.
     */
    private int[] values;

    /**
     * Initializes a new instance of the {@link SLongTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public SLongTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return An integer array of values for the TIFF tag.
     */
    public int[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value An integer array of values for the TIFF tag.
     */
    public void setValues(int[] value) {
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
        // Four bytes per value, so only a single value fits inline.
        return 4;
    }

    /**
     * Gets the internal TIFF type of the tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 9, SLONG.
        return 9;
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
        // Only an int[] or null is accepted; other types are rejected.
        if (value == null || TypeHelper.isInstanceOf(value, int[].class)) {
            this.values = TypeHelper.cast(value, int[].class);
        } else {
            throw new ArgumentException("Only signed integer array is supported.");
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
        // Two or more values exceed 4 bytes and go out of line. For example, 3 values write and
        // return 12. A single value was written inline, so this returns 0.
        if (this.values.length > 1) {
            dataStream.write(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // Only a count of exactly 1 is read inline; any other count, 0 included, goes through an
        // offset.
        if (count == 1) {
            this.values = dataStream.readInts(startPosition, 1);
        } else {
            long dataOffset = dataStream.readOffset(startPosition);
            // Reads only if the whole array fits in the stream; otherwise values keeps its
            // previous content.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readInts(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new SLongTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((SLongTagValue) copy).values = ArrayCopier.copyOf(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.write(this.values);
        long count = ArrayCopyHelper.wrap(this.values).getLength();
        // One value needs no padding, and an empty array writes 4 zero bytes.
        long diff = 4 - getElementSize() * count;
        dataStream.write(new byte[(int) diff]);
    }
}
