/*
 * Base for layer resources whose payload is one boolean stored in a fixed four-byte block;
 * subclasses add only the key.
 */
package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.core.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Convert;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Types;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Strings;

/// <summary>
/// Represents base class for all resources which wrap single boolean value.
/// </summary>
public abstract class BooleanResource extends LayerResource
{
    private boolean value;

    protected BooleanResource(boolean aValue)
    {
        value = aValue;
    }

    protected BooleanResource(byte[] data)
    {
        // Only exactly four bytes are accepted; the value is taken from the first byte and the
        // other three are ignored.
        if (data.length != 4)
        {
            throw new PsdImageArgumentException(Strings.concat(new Object[]{"Invalid ", Types.getType(this), " length. Expected 4"}));
        }

        value = Convert.toBoolean(data[0]);
    }

    @Override
    public int getSignature()
    {
        return 0x3842494D;
    }

    /**
     * Always 4, which matches the block that save writes and the length the byte-array constructor
     * demands.
     */
    @Override
    public int getLength()
    {
        return 4;
    }

    /**
     * The value goes in the first byte and three zero bytes follow, so any trailing bytes of
     * loaded data are not kept when the resource is written back.
     */
    @Override
    public void save(StreamContainer stream, int format)
    {
        // write header
        saveResourceHeader(stream);

        // write data
        stream.write(new byte[] {Convert.toByte(value), 0, 0, 0});
    }
}
