/*
 * Recognises a layer resource by its signature and key constants and parses its body as a
 * versioned descriptor into a BlwhResource. load first reads the whole length-prefixed body, which
 * tells it where the resource ends. It then seeks back to offset 12 and parses the same bytes as a
 * descriptor version, a name, a class id and a counted list of blocks read through FormatRegistry.
 * Last, it seeks to the recorded end, so the next reader starts right after this resource however
 * many bytes the parse consumed.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.BlwhResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public class BlwhResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public final boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // Fewer than eight bytes available gives false. A completed check leaves the stream eight
        // bytes further on, which is why load seeks explicitly.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x626c7768 == refPsd;
        }

        return createsResource;
    }

    // Loads a resource frm the input stream
    @Override
    public final LayerResource load(StreamContainer loadContext, int layerVersion) {
        loadContext.seek(8, 0);

        // The next 4 bytes is length of resource data
        final int refLength = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);

        // Read the underlying array, keeping its start position to move past it afterwards
        long refBufferPosition = loadContext.getPosition();
        // This read moves the stream past the body and fixes its length. refBufferPosition plus
        // refBuffer.length is the end of the resource; for example, position 12 with 40 bytes
        // gives 52.
        byte[] refBuffer = DataWriter.readBytes(loadContext, refLength);

        // Return to the start of the resource data
        loadContext.seek(12, 0);
        // The descriptor version should always be 16
        if (ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0) != 16) {
            // Any version other than 16 aborts the load with an exception before any item is
            // parsed.
            throw new PsdImageException("Wrong descriptor version specified for Blwh resource");
        }

        // We'll read the data into the temporary variables
        BlwhResource refResource = new BlwhResource();
        String[] refNameHolder = new String[1];
        PropertyName[] refClassIDHolder = new PropertyName[1];
        // The name and class id go into one-element holder arrays, while the parsed blocks are
        // added directly to refResource.
        readNamedItems(loadContext, refNameHolder, refClassIDHolder, refResource);

        // Without this seek, a descriptor that parses shorter or longer than the stated length
        // would leave the stream inside this resource or beyond its end.
        loadContext.seek(refBufferPosition + refBuffer.length, 0);
        return refResource;
    }

    private static void readNamedItems(StreamContainer loadContext, String[] refName, PropertyName[] refClassID,
                                       BlwhResource refResource) {
        // This must run right after the four version bytes, since the name, the class id and the
        // item count are read in that fixed order.
        refName[0] = DataWriter.readString(loadContext);
        refClassID[0] = new PropertyName(DataWriter.readPropertyKey(loadContext));

        // Read the resource items
        final int refItemsCount = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        // A count of zero or less adds no items. Each pass lets FormatRegistry consume one whole
        // block from the underlying stream.
        for (int i = 0; i < refItemsCount; i++) {
            refResource.addItem(FormatRegistry.readBlock(loadContext.getInternalStream()));
        }
    }
}
