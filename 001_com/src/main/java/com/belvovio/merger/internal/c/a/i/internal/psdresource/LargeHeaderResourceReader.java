/*
 * Matches a layer resource by the shared signature and its own key, and leaves the parsing to
 * LayerResourceLoader, constructed with the value 32. canRead consumes 8 bytes from the current
 * position and returns false on a short read. readResource simply forwards to the base class.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;

public class LargeHeaderResourceReader extends LayerResourceLoader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public LargeHeaderResourceReader()
    {
        // The 32 is given to the base class, which does all the reading in readResource;
        // SmallHeaderResourceReader passes 16 to the same base.
        super(32);
    }

    @Override
    public boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;
        byte[] buffer=new byte[8];
        if (container.read(buffer)==buffer.length)
        {
            int value1= ByteConverter.toInt32(buffer, 0);
            int value2          = ByteConverter.toInt32(buffer, 4);
            // Signature and resource key
            result = ((value1 == 943868237) && (1282552626 == value2));
        }
        else
        {
            result = false;
        }

       return   result;
   }

    @Override
    public LayerResource readResource(StreamContainer container, int resourceType)
    {
        return super.readResource(container, resourceType);
    }
}
