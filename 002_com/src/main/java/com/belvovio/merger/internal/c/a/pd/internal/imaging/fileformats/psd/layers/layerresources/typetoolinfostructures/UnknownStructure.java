/*
 * Keeps an integer structure key supplied by the caller, instead of a fixed constant, together
 * with raw body bytes. getKey returns that stored key, and writeBody emits the key followed by the
 * data with no length prefix, so the bytes are written exactly as they were set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;

public final class UnknownStructure extends OSTypeStructure
{
    /**
     * Stored per instance, unlike the STRUCTURE_KEY constants of the other structures.
     */
    private final int key;
    private byte[] data;

    public UnknownStructure(ClassID key, int structureKey)
    {
        super(key);
        this.key = structureKey;
    }

    @Override
    public int getKey()
    {
        return this.key;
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
        // No length prefix is counted, matching writeBody; a null array adds nothing beyond the
        // header.
        int length = getHeaderLength();

        if (this.data != null) length += this.data.length;

        return length;
    }

    @Override
    protected void writeBody(StreamContainer container)
    {
        container.write(ByteConverter.toBytes(this.key));
        container.write(this.data);
    }
}
