/*
 * Recognises a block by a signature integer and a type integer in its first eight bytes, then
 * returns a PathResource holding only the four bytes after the length field. Call matchesSignature
 * before readResource. readResource seeks to absolute position 8 by itself, so it assumes the
 * block starts at position zero.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layerresources.PathResource;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.BinaryWriter;

/**
 * Photoshop's resource reader that keeps the first four bytes of the resource data.
 */
public class PathBlockLoader implements ResourceLoader
{
    /**
     * Determines whether the specified resource is loadable by this instance.
     *
     * @param stream     The stream of resource data.
     * @param sourceSize Source size of the resource in bytes.
     */
    @Override
    public final boolean matchesSignature(BinaryWriter stream, int sourceSize)
    {
        boolean result = false;
        byte[] buffer = new byte[8];
        // With fewer than eight bytes available the match fails without an exception.
        if (stream.read(buffer) == 8)
        {
            int signature = ByteConverter.readInt(buffer, 0);
            int type = ByteConverter.readInt(buffer, 4);
            result = signature == 943868237 && 1802398575 == type;
        }
        return result;
    }

    /**
     * Reads the resource.
     *
     * @param stream     The stream of resource data.
     * @param sourceSize Source size of the resource in bytes.
     */
    @Override
    public final ImageResource readResource(BinaryWriter stream, int sourceSize)
    {
        stream.seek(8, 0);
        ByteConverter.readInt(StreamHelper.readBytes(stream, 4), 0); // Ignore data size
        // Only bytes 12 to 15 are kept, whatever length was declared. For a declared length of 40
        // the stream ends at position 16 rather than 52, and nothing here advances it to the block
        // end.
        byte[] preservedData = StreamHelper.readBytes(stream, 4);
        return new PathResource(preservedData);
    }
}
