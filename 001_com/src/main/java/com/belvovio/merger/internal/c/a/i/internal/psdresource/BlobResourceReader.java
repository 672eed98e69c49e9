/*
 * Recognises one kind of layer resource by its 8-byte header and wraps its payload in a
 * FlagsBlock. canRead consumes the first 8 bytes from the current position and accepts only the
 * shared signature constant paired with this reader's own key. readResource ignores where canRead
 * left the stream and seeks to absolute offset 8, so the container must hold the resource starting
 * at offset 0.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FlagsBlock;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class BlobResourceReader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public BlobResourceReader()
    {
    }

    @Override
    public boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;
        byte[] header=new byte[8];

        // A short read of fewer than 8 bytes reports false instead of comparing a partial header.
        if (container.read(header)==header.length)
        {
            int typeSignature= ByteConverter.toInt32(header, 0);
            int resourceKey         = ByteConverter.toInt32(header, 4);
            // Signature and resource key
            result = ((typeSignature == 943868237) && ((1819504742 == resourceKey)));
        }
        else
        {
            result = false;
        }

       return   result;
   }

    @Override
    public LayerResource readResource(StreamContainer resourceStream, int resourceType)
    {
        resourceStream.seek(8, 0);

        // Get data length
        // Read resource's data
        // Create a resource

        byte[] buffer=DataWriter.readBytes(resourceStream, 4);
        // The 4-byte length at offset 8 sets exactly how many payload bytes are read next; nothing
        // after them is touched.
        int dataLength= ByteConverter.toInt32(buffer, 0);
        byte[] resourceData= DataWriter.readBytes(resourceStream, dataLength);
        return new FlagsBlock(resourceData);
    }
}
