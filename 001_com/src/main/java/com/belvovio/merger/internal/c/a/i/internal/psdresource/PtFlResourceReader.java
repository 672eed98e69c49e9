/*
 * Reads a descriptor-based layer resource into a PtFlResource carrying size, scale, angle, flags
 * and location. readResource checks the descriptor version after the length field and hands the
 * stream to readDescriptor. It then seeks to the end of the resource by its declared length.
 * readDescriptor skips the descriptor's name and key, feeds each item loaded through
 * FormatRegistry into a DescriptorValues collector, and builds the result from that collector.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.bundled.graphics.imaging.Point;
import com.belvovio.merger.internal.bundled.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.bundled.graphics.imaging.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.colormodel.PtFlResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.descriptors.ColorValue;
import com.belvovio.merger.internal.bundled.graphics.imaging.internal.descriptors.DescriptorValues;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class PtFlResourceReader
    implements com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor
{
    public PtFlResourceReader()
    {
    }

    @Override
    public final boolean canRead(StreamContainer container, int resourceType)
    {
        boolean result;

        byte[] header=new byte[8];
        // A header shorter than 8 bytes gives false.
        if (container.read(header)==header.length)
        {
            int signature= ByteConverter.toInt32(header, 0);
            int resourceKey         = ByteConverter.toInt32(header, 4);
            // Signature and resource key
            result = ((signature == 943868237) && ((1349797484 == resourceKey)));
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
        int length;
        PtFlResource desc;

        // Go to size field
        container.seek(8, 0);

        // Get data length
        byte[] tmp=DataWriter.readBytes(container, 4);
        // size counts the bytes after this field. The closing seek uses it, so for size 100 the
        // stream ends at 8 + 100 + 4 = 112 however far the descriptor parse reached.
        int size= ByteConverter.toInt32(tmp, 0);

        // Read descriptor version
        length = 4;
        tmp=DataWriter.readBytes(container, length);
        int value= ByteConverter.toInt32(tmp, 0);

        // Only version 16 is accepted; any other value throws PsdImageException before the
        // descriptor is read.
        if (value != 16)
        {
            throw new PsdImageException("Wrong descriptor version specified for PtFlResource");
        }

        // Read the descriptor
        desc = readDescriptor(container);

        // Move to the end of the resource
        container.seek(8 + size + 4L, 0);
        return desc;
    }

    private static PtFlResource readDescriptor(StreamContainer container)
    {
        // Descriptor header
        DataWriter.readName(container);

        // Like the name read above, the key is read only to move the stream on to the item count.
        DataWriter.readKey(container);

        // number of descriptor items
        byte[] tmp=DataWriter.readBytes(container, 4);
        // A count of 0 or less runs no iterations, so the result is built from the collector as
        // DescriptorValues.create returns it.
        int itemsCount= ByteConverter.toInt32(tmp, 0);


        // Read descriptor items from the stream and collect their values
        DescriptorValues values = DescriptorValues.create();
        for (int i = 0; i < itemsCount; i++)
        {
            // Each item is loaded from the stream returned by getStream and merged into values by
            // ColorValue.apply, so the number of items read equals itemsCount.
            ColorValue.apply(values, FormatRegistry.loadBlock(container.getStream()));
        }

        // at last we'll set all collected values
        PtFlResource returns=new PtFlResource(values.getWidth(), values.getHeight());
        returns.setScale(values.getScale());
        returns.setAngle(values.getAngle());
        returns.setFlags(values.getFlags());
        returns.setLocation(new Point(values.getX(), values.getY()));
        return returns;
    }
}
