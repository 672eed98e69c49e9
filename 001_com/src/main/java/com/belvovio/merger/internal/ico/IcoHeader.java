/*
 * Holds the 6-byte ICO file header (reserved word, image type and image count) and checks it. read
 * always seeks to the start of the stream before reading. checkHeader either returns whether the
 * header is valid or throws an ImageException naming the first bad field.
 */
package com.belvovio.merger.internal.ico;

import com.belvovio.merger.internal.core.api.imaging.StreamContainer;
import com.belvovio.merger.internal.core.api.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.NumberFormatter;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.ByteEncoder;

public class IcoHeader
{
    /**
     * The size of ICO header, in bytes.
     */
    public static final int HEADER_SIZE = 6;
    /**
     * getData returns this backing array as is, without copying it.
     */
    private final byte[] data;

    public IcoHeader(final int imageCount)
    {
        final byte[] imageCountArray = ByteEncoder.fromInt16((short) imageCount);
        // The reserved word is 0 and the type is 1; the count is cast to short first, so only its
        // low 16 bits are kept.
        data = new byte[] {0, 0, 1, 0, imageCountArray[0], imageCountArray[1]};
    }

    /**
     * Wraps the array without copying it; the getters need at least HEADER_SIZE bytes.
     */
    public IcoHeader(final byte[] data)
    {
        this.data = data;
    }

    public final byte[] getData()
    {
        return data;
    }

    /**
     * Gets reserved field of the header.
     * @return Reserved field of the header.
     */
    public final short getReserved()
    {
        return (short) ByteEncoder.toUInt16(getData(), 0);
    }

    /**
     * Gets image type field of the header. 1 is ICO.
     * @return Image type field of the header.
     */
    public final short getImageType()
    {
        return (short) ByteEncoder.toUInt16(getData(), 2);
    }

    /**
     * Gets image count field of the header.
     * @return Image count field of the header.
     */
    public final short getImageCount()
    {
        // The count is read as unsigned 16 bits and then cast to short, so counts above 32767 come
        // back negative and fail the count check.
        return (short) ByteEncoder.toUInt16(getData(), 4);
    }

    /**
     * Creates a new instance of {@link IcoHeader} class from the specified stream.
     *
     * @param streamContainer
     *            Data stream.
     * @return {@link IcoHeader} class instance.
     */
    public static IcoHeader read(final StreamContainer streamContainer)
    {
        // Seeking to 0 makes the result independent of where earlier reads left the stream.
        streamContainer.setPosition(0);
        final byte[] data = new byte[HEADER_SIZE];
        streamContainer.read(data);
        return new IcoHeader(data);
    }

    /**
     * Checks whether header is valid or not.
     *
     * @param header
     *            Header.
     * @return True if is valid. Otherwise, false.
     */
    public static boolean isValid(final IcoHeader header)
    {
        return checkHeader(header, false);
    }

    /**
     * Checks whether header is valid, and optionally throw an exception at invalid header detection.
     *
     * @param header
     *            The header.
     * @param throwException
     *            If set to <c>true</c> throws exception on invalid header value.
     * @return True if header is valid.
     */
    public static boolean checkHeader(final IcoHeader header, final boolean throwException)
    {
        // The header is valid only when the reserved word is 0, the type is 1 and at least one
        // image is present.
        boolean result = header.getReserved() == 0 && header.getImageType() == 1 && header.getImageCount() >= 1;
        if (!result && throwException)
        {
            // The checks run in this order, so a header with both a bad reserved word and a bad
            // type throws only the reserved-word error.
            if (header.getReserved() != 0)
            {
                throw new ImageException(StringFormatter.concat(new String[] {"ICO header contains invalid reserved byte: ", NumberFormatter.format(header.getReserved())}));
            }
            if (header.getImageType() != 1)
            {
                throw new ImageException(StringFormatter.concat(new String[] {"ICO header contains invalid image type: ", NumberFormatter.format(header.getImageType())}));
            }
            if (header.getImageCount() <= 0)
            {
                throw new ImageException(StringFormatter.concat(new String[] {"ICO header contains invalid frame count: ", NumberFormatter.format(header.getImageCount())}));
            }
        }
        return result;
    }
}
