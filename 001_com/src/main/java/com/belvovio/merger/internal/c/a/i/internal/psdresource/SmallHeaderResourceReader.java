/*
 * Matches a layer resource by the shared signature and its own key, and leaves the parsing to
 * LayerResourceLoader, constructed with the value 16. canRead consumes 8 bytes from the current
 * position. readResource only forwards to the base class.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;

public class SmallHeaderResourceReader extends LayerResourceLoader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public SmallHeaderResourceReader()
    {
        // The 16 is given to the base class, which does all the reading; LargeHeaderResourceReader
        // passes 32 to the same base.
        super(16);
    }

    @Override
    public boolean canRead(StreamContainer container, int resourceType)
    {
        // result starts false, so a short read of the 8-byte header falls through and returns
        // false without a separate else.
        boolean result=false;

        byte[] buffer=new byte[8];
        if (container.read(buffer)==buffer.length)
        {
            int value1= ByteConverter.toInt32(buffer, 0);
            int value2         = ByteConverter.toInt32(buffer, 4);
            // Signature and resource key
            result = ((value1 == 943868237) && ((1282552118 == value2)));
        }

       return result;
   }

    @Override
    public LayerResource readResource(StreamContainer container, int resourceType)
    {
        return super.readResource(container, resourceType);
    }
}
