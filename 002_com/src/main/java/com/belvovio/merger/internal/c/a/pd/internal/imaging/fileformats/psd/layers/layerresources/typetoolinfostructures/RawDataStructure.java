/*
 * Wraps an optional byte array under a fixed structure key and writes it as a four-byte length
 * prefix followed by the bytes. A null array is treated as empty: getLength counts only the header
 * and the prefix, and writeBody writes a zero prefix.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;

public final class RawDataStructure extends OSTypeStructure
{
    public static final int STRUCTURE_KEY = 1952740449;
    private byte[] data;

    public RawDataStructure(ClassID key)
    {
        super(key);
    }

    @Override
    public int getKey()
    {
        return STRUCTURE_KEY;
    }

    public byte[] getData()
    {
        return this.data;
    }

    public void setData(byte[] value)
    {
        this.data = value;
    }

    @Override
    public int getLength()
    {
        // The four prefix bytes are counted even when data is null, since writeBody always writes
        // a prefix. For example, a 10-byte array gives the header length plus 14.
        int length = getHeaderLength() + 4;

        if (getData() != null) length += getData().length;

        return length;
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        container.write(ByteConverter.toBytes(STRUCTURE_KEY));

        if (getData() != null)
        {
            // The prefix is the array length in bytes, so a reader knows how many raw bytes
            // follow.
            container.write(ByteConverter.toBytes(getData().length));
            container.write(getData());
        }
        else
        {
            // no data: write a zero length
            container.write(new byte[4]);
        }
    }
}
