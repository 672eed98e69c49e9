/*
 * Base for adjustment layer resources whose payload is a byte array held here; subclasses supply
 * the key and length and set the payload through setData.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;

/// <summary>
/// Represents base class for adjustment layer resource.
/// </summary>
public abstract class AdjustmentLayerResource extends LayerResource
{
    @Override
    public int getSignature()
    {
        return 0x3842494D;
    }

    private byte[] data;

    /**
     * Returns the stored array itself, not a copy, so changes made through it alter what save
     * writes.
     */
    protected final byte[] getData()
    {
        return data;
    }

    protected final void setData(byte[] value)
    {
        data = value;
    }

    /**
     * Writes the header from saveResourceHeader and then the payload exactly as stored, adding no
     * padding here.
     */
    @Override
    public void save(StreamContainer stream, int format)
    {
        // write header
        saveResourceHeader(stream);

        // write data
        stream.write(data);
    }
}
