package com.belvovio.merger.internal.c.a.pd.internal.tiff.values;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.arrays.ArrayCopyHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tiff.TiffTagBase;
import com.belvovio.merger.internal.c.a.pd.internal.streams.DataWriter;

/**
 * Represents abstract class for specific TiffTag values.
 */
public abstract class AbstractTagValue extends TiffTagBase {
    public AbstractTagValue() {}

    /**
     * Gets the element size.
     *
     * @return Size of the element in bytes.
     */
    public abstract long getElementSize();

    /**
     * Gets the array value.
     * This value will be written for additional tag data.
     *
     * @return The array value.
     */
    public abstract ArrayCopyHelper getArrayValue();

    /**
     * Gets the count.
     *
     * @return The tag value or array values count.
     */
    @Override
    public final long getCount() {
        // The array length is taken as unsigned 32-bit; a missing array counts as 0.
        long value = 0;
        if (getArrayValue() != null) {
            value = getArrayValue().getLength() & 0xffffffffL;
        }

        return value;
    }

    /**
     * Gets the size of the data.
     *
     * @return The size of the tag additional data in bytes.
     */
    @Override
    public final long getDataSize() {
        // The byte size of all values, kept to 32 bits. Sizes of 4 or less fit the entry's value
        // field and report 0. For example, 2 shorts give 4 and report 0, while 3 shorts report 6.
        long value = (getElementSize() & 0xffffffffL) * (getCount() & 0xffffffffL) & 0xffffffffL;
        if ((value & 0xffffffffL) <= 4) {
            value = 0;
        }

        return value;
    }

    /**
     * Initializes a new instance of the {@link AbstractTagValue}
     * class.
     *
     * @param tagId The TIFF tag id.
     */
    protected AbstractTagValue(int tagId) {
        super(tagId);
    }

    @Override
    protected final void writeTagValueOrOffset(DataWriter dataStream, long startPosition) {
        // The data is out of line, so the field holds startPosition, where the additional data
        // goes.
        if ((getDataSize() & 0xffffffffL) > 0) {
            dataStream.writeUInt(startPosition & 0xffffffffL);
        } else //Can be case when tag exists, but has no data.
        {
            // Covers a tag that exists but has no data: a zero is written in place of the value.
            if (getArrayValue() == null) {
                dataStream.write(0);
            } else {
                // Subclasses write the values and pad them to 4 bytes here.
                writeData(dataStream);
            }
        }
    }

    /**
     * Writes the data into stream.
     *
     * @param dataStream The stream for data to write.
     */
    protected abstract void writeData(DataWriter dataStream);
}
