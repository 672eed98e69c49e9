/*
 * Recognizes a block by its two 4-byte signature words and wraps its payload, unparsed, in a
 * VectorMaskResource. matches consumes the 8 signature bytes and returns false if fewer can be
 * read. read seeks to offset 8 itself, so it is independent of where matches stopped.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.VectorMaskResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;

public class VectorMaskBlockReader implements OpenerDescriptor {
    @Override
    public final boolean matches(StreamContainer stream, int resourceId) {
        boolean match = false;
        byte[] sig = new byte[8];

        if (stream.read(sig) == 8) {
            int doubleSignature = ByteConverter.toInt32(sig, 0);
            int secondSig = ByteConverter.toInt32(sig, 4);

            match = (doubleSignature == 943868237 && 1768842872 == secondSig);
        }

        return match;
    }

    @Override
    public final LayerResource read(StreamContainer stream, int resourceId) {
        stream.seek(8, 0);

        // The length word at offset 8 counts only the payload bytes after it, all of which become
        // the resource data.
        int length = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        byte[] data = DataWriter.readBytes(stream, length);

        return new VectorMaskResource(data);
    }
}
