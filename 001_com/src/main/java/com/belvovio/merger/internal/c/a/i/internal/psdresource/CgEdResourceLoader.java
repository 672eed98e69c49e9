/*
 * Recognises a layer resource by its signature and key constants and builds a CgEdResource from
 * the descriptor in its body. load reads the length-prefixed body once, which records where the
 * resource ends. It then seeks back to offset 12, checks that the descriptor version is 16, and
 * lets readNamedItems read the name, the class id and every counted block into the resource held
 * in a one-element array. The final seek to the recorded end keeps the stream aligned for whatever
 * is read next.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.CgEdResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public class CgEdResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public final boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // A stream that cannot supply eight bytes yields false. On success the stream sits eight
        // bytes further on.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x43674564 == refPsd;
        }

        return createsResource;
    }

    // Loads a resource frm the input stream
    @Override
    public final LayerResource load(StreamContainer loadContext, int layerVersion) {
        loadContext.seek(8, 0);

        // The next 4 bytes is length of resource data
        final int refLength = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);

        // It's important to save position of the buffer.
        long refBufferPosition = loadContext.getPosition();
        // These bytes are not parsed here. The read advances the stream and records the body
        // length, so position 12 with a length of 60 marks the resource end at 72.
        byte[] refBuffer = DataWriter.readBytes(loadContext, refLength);

        // Return to the start of the resource data
        loadContext.seek(12, 0);
        // The descriptor version should always be 16
        if (ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0) != 16) {
            // Parsing stops here for any version but 16, so a resource with an unsupported layout
            // never reaches readNamedItems.
            throw new PsdImageException("Wrong descriptor version specified for CgEd resource");
        }

        CgEdResource refResource = new CgEdResource();
        String[] refNameHolder = new String[1];
        PropertyName[] refClassIDHolder = new PropertyName[1];
        // readNamedItems adds blocks to the element of this array, and load returns that element,
        // which is refResource itself.
        CgEdResource[] refTempResourceHolder = {refResource};
        readNamedItems(loadContext, refNameHolder, refClassIDHolder, refTempResourceHolder);

        // This seek makes the end position independent of how many bytes the descriptor parse
        // consumed, whether fewer or more than the stated length.
        loadContext.seek(refBufferPosition + refBuffer.length, 0);
        return refTempResourceHolder[0];
    }

    private static void readNamedItems(StreamContainer loadContext, String[] refName, PropertyName[] refClassID, CgEdResource[] refTempResourceHolder) {
        // These reads assume the stream sits right after the four version bytes, so the name, the
        // class id and the count are taken in that order.
        refName[0] = DataWriter.readString(loadContext);
        refClassID[0] = new PropertyName(DataWriter.readPropertyKey(loadContext));

        final int refItemsCount = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        // A zero or negative count leaves the resource without items. Each iteration consumes one
        // full block from the underlying stream through FormatRegistry.
        for (int i = 0; i < refItemsCount; i++) {
            ResourceBlock refSubBlock = FormatRegistry.readBlock(loadContext.getInternalStream());
            refTempResourceHolder[0].addItem(refSubBlock);
        }
    }
}
