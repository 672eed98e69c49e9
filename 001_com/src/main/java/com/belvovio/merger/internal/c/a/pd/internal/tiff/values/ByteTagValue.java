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
 * Represents TIFF tag value which contains array of byte values.
 */
public final class ByteTagValue extends AbstractTagValue {
    /**
     * Must be non-null before either write method runs, since both read its length.
     */
    private byte[] values;

    /**
     * Initializes a new instance of the {@link ByteTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public ByteTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return A byte array of values of the TIFF tag.
     */
    public byte[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value A byte array of values of the TIFF tag.
     */
    public void setValues(byte[] value) {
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
        // One byte per value, so up to four values fit the 4-byte value field.
        return 1;
    }

    /**
     * Gets the internal TIFF type of the tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 1, BYTE.
        return 1;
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
        // Only a byte[] or null is accepted; other types are rejected.
        if (value == null || TypeHelper.isInstanceOf(value, byte[].class)) {
            this.values = TypeHelper.cast(value, byte[].class);
        } else {
            throw new ArgumentException("Only byte array is supported.");
        }
    }

    /**
     * Writes additional data to specified stream.
     * This method should return number of bytes written. If it returns 0, then no additional data was written.
     *
     * @param dataStream The output data stream to write additional data to.
     */
    @Override
    public long writeAdditionalData(DataWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }
        long result = 0;
        // Five or more bytes go out of line. For example, 6 values write and return 6. Four or
        // fewer were written inline, so this returns 0.
        if (this.values.length > 4) {
            dataStream.write(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // Up to 4 bytes are read inline from startPosition; more find an offset there.
        if (count <= 4) {
            this.values = dataStream.readBytes(startPosition, count);
        } else {
            long dataOffset = dataStream.readOffset(startPosition);
            // Reads only if the bytes lie inside the stream. For example, offset 50 with count 8
            // needs a length of at least 58. Otherwise values is left unchanged.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readBytes(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new ByteTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((ByteTagValue) copy).values = ArrayCopier.copy(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.write(this.values);
        long count = this.values.length;
        // Pads the inline field to 4 bytes: 3 values get 1 zero byte, and an empty array gets 4.
        long diff = 4 - getElementSize() * count;
        dataStream.write(new byte[(int) diff]);
    }
}
