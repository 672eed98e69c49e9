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
 * Represents TIFF tag value which contains array of int8 values.
 */
public final class SByteTagValue extends AbstractTagValue {
    /**
     * Shares Java's byte type with ByteTagValue; only the type code and the signed read and write
     * calls differ.
     */
    private byte[] values;

    /**
     * Initializes a new instance of the {@link SByteTagValue}
     * class.
     *
     * @param tagId The TIFF tag id.
     */
    public SByteTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return Gets array of values for the TIFF tag.
     */
    public byte[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value Sets array of values for the TIFF tag.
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
     * @return The tag value type.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 6, SBYTE.
        return 6;
    }

    /**
     * Gets the value of the TIFF tag.
     *
     * @return Tag value or array of tag values.
     */
    @Override
    public Object getValue() {
        return this.values;
    }

    /**
     * Sets the value of the TIFF tag.
     *
     * @param value Tag value or array of tag values.
     */
    @Override
    public void setValue(Object value) {
        // Only a byte[] or null is accepted; other types are rejected.
        if (value == null || TypeHelper.isInstanceOf(value, byte[].class)) {
            this.values = TypeHelper.cast(value, byte[].class);
        } else {
            throw new ArgumentException("Only signed byte array is supported.");
        }
    }

    /**
     * Writes additional data to specified stream.
     * This method should return number of bytes written. If it returns 0, then no additional data was written.
     *
     * @param dataStream Stream to write.
     * @return written bytes count.
     */
    @Override
    public long writeAdditionalData(DataWriter dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }
        long result = 0;
        // Five or more values go out of line. For example, 7 values write and return 7. Four or
        // fewer were written inline, so this returns 0.
        if (this.values.length > 4) {
            dataStream.writeSigned(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // Up to 4 values are read inline from startPosition; more find an offset there.
        if (count <= 4) {
            this.values = dataStream.readSBytes(startPosition, count);
        } else {
            long dataOffset = dataStream.readOffset(startPosition);
            // Reads only if all values lie inside the stream; otherwise values keeps its previous
            // content.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readSBytes(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new SByteTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((SByteTagValue) copy).values = ArrayCopier.copyOf(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.writeSigned(this.values);
        long count = this.values.length;
        long diff = 4 - getElementSize() * count;
        // Pads the inline field to 4 bytes: 2 values get 2 zero bytes, and an empty array gets 4.
        dataStream.write(new byte[(int) diff]);
    }
}
