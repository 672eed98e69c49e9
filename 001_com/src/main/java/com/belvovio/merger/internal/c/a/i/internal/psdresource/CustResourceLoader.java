/*
 * Recognises a layer resource by its signature and key constants and loads it as a CustResource
 * that keeps the raw body and also the parsed descriptor. load takes the body length from the low
 * half of an eight-byte field, reads the body, and rewinds to its start. It then requires
 * descriptor version 16, and readEntries reads the class name, the class id and the counted blocks
 * into the same resource. A final seek puts the stream at the end of the body whatever the parse
 * consumed.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.CustResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public class CustResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public final boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // Fewer than eight readable bytes give false. A successful read leaves the stream eight
        // bytes forward.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x63757374 == refPsd;
        }

        return createsResource;
    }

    // Loads a resource frm the input stream
    @Override
    public final LayerResource load(StreamContainer loadContext, int layerVersion) {
        loadContext.seek(8, 0);

        // The next 8 bytes is length of resource data. From these 8 bytes we use only 4 lower
        final int refLength = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 8), 4);

        // It's important to save position of the buffer.
        long refBufferPosition = loadContext.getPosition();
        byte[] refBuffer = DataWriter.readBytes(loadContext, refLength);
        // Rewinding after the full read lets the descriptor be parsed from the same bytes that
        // were just stored in refBuffer.
        loadContext.seek(refBufferPosition, 0);

        // Read the descriptor version, it should always be 16
        final int refVersion = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        // Only version 16 continues. Any other value throws before a CustResource is created.
        if (refVersion != 16) {
            throw new PsdImageException("Wrong descriptor version specified for Cust resource");
        }

        CustResource[] refTempResult = new CustResource[1];
        // The resource is built from the raw body before the descriptor is parsed. readEntries
        // then adds class info and items through the array element.
        refTempResult[0] = new CustResource(refBuffer);
        readEntries(loadContext, refTempResult);
        // The body end is refBufferPosition plus the body length; for example, 16 plus 48 gives
        // 64, regardless of where readEntries stopped.
        loadContext.seek(refBufferPosition + refBuffer.length, 0);
        return refTempResult[0];
    }

    private static void readEntries(StreamContainer loadContext, CustResource[] refTempResult) {
        // Read name and descriptor class id
        String refName = DataWriter.readString(loadContext);
        PropertyName refClassID = new PropertyName(DataWriter.readPropertyKey(loadContext));
        refTempResult[0].setClassInfo(refName, refClassID);

        // Read the resource items
        final int refItemsCount = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        // With a count of zero or less, no blocks are read. Each pass consumes one complete block
        // from the underlying stream.
        for (int i = 0; i < refItemsCount; i++) {
            ResourceBlock refSubBlock = FormatRegistry.readBlock(loadContext.getInternalStream());
            refTempResult[0].addItem(refSubBlock);
        }
    }
}
