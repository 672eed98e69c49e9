/*
 * Recognises one layer resource by signature and key and picks its concrete type from a 2-byte
 * value at the start of the payload. readResource reads the length at absolute offset 8 and peeks
 * that value. It rewinds so the payload is read whole, leading value included, and builds a
 * LabColor or FloatColor from the same bytes. Any other leading value throws
 * NotSupportedException.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ColorSpace;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FloatColor;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LabColor;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class PhflResourceReader implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public PhflResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] header=new byte[8];
        // Fewer than 8 readable bytes means no match.
        if (container.read(header)==header.length)
        {
            int signature= ByteConverter.toInt32(header, 0);
            int resourceKey         = ByteConverter.toInt32(header, 4);
            // Signature and resource key
            result = ((signature == 943868237) && ((1885890156 == resourceKey)));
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
        // Skip 8 bytes of resource signature and resource id
        container.seek(8, 0);

        // Get data length
        // Cache current stream position
        // Read version
        // Restore stream position to the beginning of the resource's data
        // Read resource's data 'dataLength' bytes long
        byte[] tmp=DataWriter.readBytes(container, 4);
        int dataLength= ByteConverter.toInt32(tmp, 0);
        // The payload start is saved so that the 2-byte peek can be undone. Without the rewind,
        // data would start two bytes late and run two bytes past the payload.
        long streamPosition = container.getPosition();
        tmp=DataWriter.readBytes(container, 2);
        short colorSourceId         = ByteConverter.toInt16(tmp, 0);
        container.seek(streamPosition, 0);
        byte[] data=DataWriter.readBytes(container, dataLength);
        ColorSpace resource;

        // A leading value of 2 selects LabColor and 3 selects FloatColor, and both receive the
        // full payload. Any other value, such as 1 or 4, throws instead of returning a resource.
        switch (colorSourceId)
        {
            case 2:
                resource         = new LabColor(data);
                break;

            case 3:
                resource = new FloatColor(data);
                break;

            default:
                throw new NotSupportedException("Version of PhflResource is not supported");
        }

        return resource;
    }
}
