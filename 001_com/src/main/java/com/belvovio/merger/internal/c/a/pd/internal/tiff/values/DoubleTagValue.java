package com.belvovio.merger.internal.c.a.pd.internal.tiff.values;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.copying.ArrayCopier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffTagBase;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataWriter;

/**
 * Represents TIFF tag value which contains array of double values.
 */
public final class DoubleTagValue extends AbstractTagValue {
    private double[] values;

    /**
     * Initializes a new instance of the {@link DoubleTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public DoubleTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return Double array of values for the TIFF tag.
     */
    public double[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value Double array of values for the TIFF tag.
     */
    public void setValues(double[] value) {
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
     * Gets the type of the TIFF tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 12, DOUBLE.
        return 12;
    }

    /**
     * Gets the element size.
     *
     * @return The tag value element size.
     */
    @Override
    public long getElementSize() {
        // Eight bytes per value, so even one double exceeds the 4-byte value field. Any non-empty
        // array is stored out of line.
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
        // Only a double[] or null is accepted; other types are rejected.
        if (value == null || TypeHelper.isInstanceOf(value, double[].class)) {
            this.values = TypeHelper.cast(value, double[].class);
        } else {
            throw new ArgumentException("Only double array is supported.");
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
        double[] values = this.values;
        // A null or empty array is replaced by a single 0.0. So 8 bytes are always written and the
        // result is never 0.
        if (this.values == null || this.values.length == 0) {
            values = new double[1];
        }

        dataStream.write(values);

        // For example, 3 doubles return 24.
        return getElementSize() * values.length;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // There is no inline branch: for doubles the entry always holds an offset.
        long dataOffset = dataStream.readOffset(startPosition);
        // Reads only when offset plus count times 8 stays within the stream length; otherwise
        // values is unchanged.
        if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
            this.values = dataStream.readDoubles(dataOffset, count);
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new DoubleTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((DoubleTagValue) copy).values = ArrayCopier.copy(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        // Inline writing is not supported because a single double needs 8 bytes.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }
}
