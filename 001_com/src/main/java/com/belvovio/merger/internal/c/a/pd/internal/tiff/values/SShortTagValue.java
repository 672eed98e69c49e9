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
 * Represents TIFF tag value which contains array of int16 values.
 */
public final class SShortTagValue extends AbstractTagValue {
    /**
     * Must be non-null before either write method runs, since both read its length. Stays null
     * until set or successfully read.
     */
    private short[] values;

    /**
     * Initializes a new instance of the {@link SShortTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public SShortTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the tag values.
     *
     * @return Array of values of the TIFF tag.
     */
    public short[] getValues() {
        return this.values;
    }

    /**
     * Sets the tag values.
     *
     * @param value Array of values of the TIFF tag.
     */
    public void setValues(short[] value) {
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
        // Two bytes per value, so at most two values fit the 4-byte value field of a directory
        // entry.
        return 2;
    }

    /**
     * Gets the type of the TIFF tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 8, SSHORT.
        return 8;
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
        // Only a short[] or null is accepted; any other type is rejected with ArgumentException
        // rather than converted.
        if (value == null || TypeHelper.isInstanceOf(value, short[].class)) {
            this.values = TypeHelper.cast(value, short[].class);
        } else {
            throw new ArgumentException("Only signed short array is supported.");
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
        // Mirrors getDataSize: three or more values exceed 4 bytes and go out of line. For
        // example, 3 values write and return 6 bytes. Two or fewer were written inline, so this
        // returns 0.
        if (this.values.length > 2) {
            dataStream.write(this.values);
            result = getElementSize() * this.values.length;
        }

        return result;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // A count of 2 or less is read inline from startPosition; larger counts find an offset
        // there.
        if (count <= 2) {
            this.values = dataStream.readShorts(startPosition, count);
        } else {
            long dataOffset = dataStream.readOffset(startPosition);
            // Reads only if the whole array lies inside the stream. For example, offset 200 with
            // count 5 needs a length of at least 210. Otherwise values keeps its previous content.
            if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
                this.values = dataStream.readShorts(dataOffset, count);
            }
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new SShortTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((SShortTagValue) copy).values = ArrayCopier.copy(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        dataStream.write(this.values);
        long count = ArrayCopyHelper.wrap(this.values).getLength();
        // Pads the inline field to 4 bytes: one value gets 2 zero bytes, two values get none. The
        // base class calls this only when getDataSize is 0, so diff stays between 0 and 4.
        long diff = 4 - getElementSize() * count;
        dataStream.write(new byte[(int) diff]);
    }
}
