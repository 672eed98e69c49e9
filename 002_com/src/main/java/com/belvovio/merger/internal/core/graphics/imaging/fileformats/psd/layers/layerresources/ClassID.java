/*
 * Holds a class id as raw bytes and writes it in one of two layouts: a four-byte id is preceded by
 * four zero bytes, and an id of any other length by its byte count. getLength counts that
 * four-byte prefix in both cases.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.graphics.imaging.internal.conversion.BitConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.text.TextEncoding;

/// <summary>
/// Represents class id in OS Type structure.
/// </summary>
public class ClassID
{
    private final byte[] bytes;
    /**
     * Defaults to true, which the int constructor keeps; the other two constructors set it from
     * whether the id is exactly four bytes long.
     */
    private boolean useFixedLength = true;

    public ClassID(byte[] value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("classID");
        }

        bytes = value;
        useFixedLength = bytes.length == 4;
    }

    public ClassID(int value)
    {
        bytes = BitConverter.getBytes(value);
    }

    public ClassID(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("classID");
        }

        // An empty string is rejected here, though the byte-array constructor accepts an empty
        // array.
        if (value.length() == 0)
        {
            throw new ArgumentOutOfRangeException("classID", "Must have at least one symbol.");
        }

        bytes = TextEncoding.getEncoding().getBytes(value);
        useFixedLength = bytes.length == 4;
    }

    public String getClassName()
    {
        // Cuts the name at the first zero byte, so trailing zero padding is dropped: bytes A, B,
        // 0, 0 give "AB". With no zero byte, the whole array is decoded.
        int ii = bytes.length;
        for (int i = 0; i < bytes.length; i++)
        {
            if ((bytes[i] & 0xFF) == 0)
            {
                ii = i;
                break;
            }
        }

        return TextEncoding.getEncoding().getString(bytes, 0, ii);
    }

    /**
     * Example: a 9-byte id gives 13, which is 4 for the prefix plus 9 for the bytes.
     */
    public int getLength()
    {
        return 4 + bytes.length;
    }

    public void save(StreamContainer stream)
    {
        if (useFixedLength)
        {
            stream.write(new byte[4]);
        }
        else
        {
            stream.write(BitConverter.getBytes(bytes.length));
        }

        stream.write(bytes);
    }
}
