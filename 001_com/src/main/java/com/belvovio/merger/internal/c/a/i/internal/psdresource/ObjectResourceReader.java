/*
 * Recognises one layer resource by signature and key and wraps its raw payload in an
 * ObjectResource. readResource seeks to absolute offset 8 and reads the 4-byte length. It
 * remembers where the payload starts and reads it, then leaves the stream just past the bytes it
 * got, so whatever follows can be read next.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.colormodel.ObjectResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class ObjectResourceReader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public ObjectResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] buffer=new byte[8];
        // A header shorter than 8 bytes gives false without any comparison.
        if (container.read(buffer)==buffer.length)
        {
            int signature= ByteConverter.toInt32(buffer, 0);
            int resourceKey         = ByteConverter.toInt32(buffer, 4);
            // Signature and resource key
            result = ((signature == 943868237) && ((1936223588 == resourceKey)));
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
        ObjectResource resource;

        // Skip 8 bytes of resource signature and resource id
        container.seek(8, 0);

        // Get data length
        byte[] tmp=DataWriter.readBytes(container, 4);
        // After the seek to 8 and this 4-byte read the position is 12. streamPosition below is
        // therefore 12, and the final seek lands at 12 + data.length, for example 112 for a
        // 100-byte payload.
        int dataLength= ByteConverter.toInt32(tmp, 0);

        // Get current stream position
        long streamPosition = container.getPosition();

        // Read resource's data 'dataLength' bytes long
        byte[] data = DataWriter.readBytes(container, dataLength);

        // Restore stream position to the beginning of the resource's data
        container.seek(streamPosition, 0);

        // Create a resource
        resource = new ObjectResource(data);

        // Move past the resource data
        container.seek(streamPosition + data.length, 0);
        // Because of the last seek, the stream ends just past the payload, whatever constructing
        // ObjectResource may have done to the position.
        return resource;
    }
}
