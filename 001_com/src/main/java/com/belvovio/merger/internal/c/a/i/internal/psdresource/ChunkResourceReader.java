/*
 * Recognises one layer resource key after the common signature and loads its payload into a
 * TextBlock, padded to a multiple of 4 bytes. canRead consumes 8 header bytes from the current
 * position. readResource seeks to absolute offset 8, reads the 4-byte length there and then the
 * payload, so the resource must start at offset 0 of the container.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.TextBlock;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class ChunkResourceReader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public ChunkResourceReader()
    {
    }

    @Override
    public boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] header=new byte[8];
        // Fewer than 8 readable bytes means no match; the else branch returns false without
        // looking at the partial header.
        if (container.read(header)==header.length)
        {
            int typeSignature= ByteConverter.toInt32(header, 0);
            int resourceKey         = ByteConverter.toInt32(header, 4);
            // Signature and resource key
            result = ((typeSignature == 943868237) && ((1819635305 == resourceKey)));
        }
        else
        {
            result = false;
        }

       return   result;
   }

    @Override
    public LayerResource readResource(StreamContainer basicResourceStream, int resourceType)
    {
        basicResourceStream.seek(8, 0);

        // Get data length
        byte[] buffer = DataWriter.readBytes(basicResourceStream, 4);
        int dataLength= ByteConverter.toInt32(buffer, 0);

        // Read resource's data
        byte[] resourceData = DataWriter.readBytes(basicResourceStream, dataLength);

        // Pad the data with zero bytes up to a multiple of 4
        if ((dataLength % 4) != 0)
        {
            // The length is rounded up to the next multiple of 4: for dataLength 10, 10 % 4 = 2,
            // so the buffer holds 10 + (4 - 2) = 12 bytes and the last two stay zero because new
            // Java arrays are zero-filled. Lengths already divisible by 4 skip this block and keep
            // the array as read.
            byte[] newBuffer= new byte[dataLength + (4 - (dataLength % 4))];
            System.arraycopy(resourceData, 0, newBuffer, 0, dataLength);
            resourceData=newBuffer;
        }


        // Create a resource
        TextBlock resource = new TextBlock();
        // The possibly padded array, not the raw read, is what the TextBlock receives.
        resource.setBytes(resourceData);
        return resource;
    }
}
