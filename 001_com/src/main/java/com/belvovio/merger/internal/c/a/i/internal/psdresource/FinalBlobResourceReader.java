/*
 * Recognises one layer resource by the shared signature and its own key and wraps the raw payload
 * in an IdBlock. canRead consumes 8 bytes from the current position. readResource seeks to
 * absolute offset 8, takes the 4-byte length there and reads that many bytes, so the resource must
 * begin at offset 0 of the container.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.IdBlock;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class FinalBlobResourceReader implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public FinalBlobResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] header=new byte[8];
        // A header shorter than 8 bytes gives false rather than a comparison on partial data.
        if (container.read(header)==header.length)
        {
            int typeSignature= ByteConverter.toInt32(header, 0);
            int resourceKey         = ByteConverter.toInt32(header, 4);
            // Signature and resource key
            result = ((typeSignature == 943868237) && ((1819896164 == resourceKey)));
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
        byte[] data=DataWriter.readBytes(container, 4);
        // The payload starts at offset 12, just after this field; for a length of 40 the read
        // covers offsets 12 through 51.
        int dataLength= ByteConverter.toInt32(data, 0);

        // Read resource's data
        byte[] resourceData=DataWriter.readBytes(container, dataLength);

        // Create a resource
        IdBlock resource=new IdBlock(resourceData);
        return resource;
    }
}
