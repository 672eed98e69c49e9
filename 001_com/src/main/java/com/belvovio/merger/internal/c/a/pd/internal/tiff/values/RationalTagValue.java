package com.belvovio.merger.internal.c.a.pd.internal.tiff.values;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.types.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffRational2;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffTagBase;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataWriter;

/**
 * Represents TIFF tag value which contains array of rational values.
 */
public final class RationalTagValue extends AbstractTagValue {
    /**
     * Each TiffRational2 element takes 8 bytes when written.
     */
    private TiffRational2[] values;

    /**
     * Initializes a new instance of the {@link RationalTagValue}
     * class.
     *
     * @param tagId An identifier of the TIFF tag.
     */
    public RationalTagValue(int tagId) {
        super(tagId);
    }

    /**
     * Gets the values.
     *
     * @return Array of values of the TIFF tag.
     */
    public TiffRational2[] getValues() {
        return this.values;
    }

    /**
     * Sets the values.
     *
     * @param value Array of values of the TIFF tag.
     */
    public void setValues(TiffRational2[] value) {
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
        return ArrayCopyHelper.wrap((Object) this.values);
    }

    /**
     * Gets the element size.
     *
     * @return The tag value element size.
     */
    @Override
    public long getElementSize() {
        // Eight bytes per rational, so even one value exceeds the 4-byte value field. Any
        // non-empty array is stored out of line.
        return 8;
    }

    /**
     * Gets the internal TIFF type of the tag.
     *
     * @return Internal TIFF type of the tag.
     */
    @Override
    public int getTagType() {
        // TIFF field type code 5, RATIONAL.
        return 5;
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
        // Only a TiffRational2[] or null is accepted; other types are rejected.
        if (value == null || TypeHelper.isInstanceOf(value, TiffRational2[].class)) {
            this.values = TypeHelper.cast(value, TiffRational2[].class);
        } else {
            throw new ArgumentException("Only TiffRational array is supported.");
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
        TiffRational2[] values = this.values;
        // A null or empty array is replaced by one default rational. So 8 bytes are always written
        // and the result is never 0.
        if (this.values == null || this.values.length == 0) {
            values = new TiffRational2[1];
            values[0] = new TiffRational2();
        }

        dataStream.write(values);

        // For example, 3 rationals return 24.
        return getElementSize() * values.length;
    }

    @Override
    protected void readData(DataReader dataStream, long startPosition, long count) {
        // There is no inline branch: for rationals the entry always holds an offset.
        long dataOffset = dataStream.readOffset(startPosition);
        // Reads only when offset plus count times 8 stays within the stream length; otherwise
        // values is left as it was.
        if (dataOffset + getElementSize() * count <= dataStream.getLength()) {
            this.values = dataStream.readRationals(dataOffset, count);
        }
    }

    @Override
    protected TiffTagBase createInstance() {
        return new RationalTagValue(getTagId());
    }

    @Override
    protected void copyInstanceData(TiffTagBase copy) {
        ((RationalTagValue) copy).values = copyArray(this.values);
        super.copyInstanceData(copy);
    }

    @Override
    protected void writeData(DataWriter dataStream) {
        // Inline writing is not supported because a single rational needs 8 bytes.
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }

    /**
     * Copies the array only, so the TiffRational2 elements are shared with the source. A null
     * source gives null.
     */
    private static TiffRational2[] copyArray(TiffRational2[] source) {
        TiffRational2[] result = null;
        if (source != null) {
            result = new TiffRational2[source.length];
            System.arraycopy(source, 0, result, 0, source.length);
        }
        return result;
    }
}
