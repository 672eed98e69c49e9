/*
 * Recognises one layer resource by the shared signature and its own key and wraps its raw payload
 * in an EmptyBlock. canRead consumes 8 header bytes from the current position. readResource seeks
 * to absolute offset 8, reads the 4-byte length and then that many payload bytes, so the resource
 * must start at offset 0 of the container.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmptyBlock;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class TaggedResourceReader implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public TaggedResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] buffer=new byte[8];
        // Fewer than 8 readable bytes means no match and gives false.
        if (container.read(buffer)==buffer.length)
        {
            int signature= ByteConverter.toInt32(buffer, 0);
            int resourceKey         = ByteConverter.toInt32(buffer, 4);
            // Signature and resource key
            result = ((signature == 943868237) && ((1853256308 == resourceKey)));
        }
        else
        {
            result = false;
        }

       return   result;
   }

    @Override
    public final LayerResource readResource(StreamContainer container, int resourceType)
    {
        container.seek(8, 0);

        // Get data length
        byte[] tmp=DataWriter.readBytes(container, 4);
        // The payload starts at offset 12; a length of 0 still produces an EmptyBlock, built from
        // whatever readBytes returns for zero bytes.
        int dataLength= ByteConverter.toInt32(tmp, 0);

        // Read resource's data
        byte[] data= DataWriter.readBytes(container, dataLength);

        // Create a resource
        EmptyBlock resource=new EmptyBlock(data);
        return resource;
    }
}
