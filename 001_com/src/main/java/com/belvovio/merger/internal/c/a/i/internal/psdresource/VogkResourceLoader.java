/*
 * Recognises a layer resource by its signature and key constants and parses its body into a
 * VectorOriginResource. load reads the body length, then a resource version and a descriptor
 * version that must be 16. readDescriptorItems reads the class name, the class id and a counted
 * list of blocks, and stores them in the resource as an array. If the parse used fewer bytes than
 * the stated length, load reads and discards the rest, so the stream ends after this resource.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.PropertyName;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ResourceBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.VectorOriginResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.FormatRegistry;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public final class VogkResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // A read of fewer than eight bytes leaves the result false. The read always moves the
        // stream forward.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x766f676b == refPsd;
        }

        return createsResource;
    }

    // Loads a resource from the input stream
    @Override
    public LayerResource load(StreamContainer loadContext, int layerVersion) {
        loadContext.seek(8, 0);

        // The next 4 bytes is length of resource data
        final int refSize = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);

        // The position saved here is the body start, which is 12 after the length field. Together
        // with refSize, it marks where the resource ends.
        long refSavedPosition = loadContext.getPosition();
        // The first four bytes are the resource version kept in the resource. The next four are
        // the descriptor version, which is checked below.
        byte[] refData = DataWriter.readBytes(loadContext, 8);

        final int refVersion = ByteConverter.toInt32(refData, 0);

        // Descriptor version stored in the 4 ... 7 range
        if (ByteConverter.toInt32(refData, 4) != 16) {
            // Only descriptor version 16 is accepted, and the check comes before any descriptor
            // items are read.
            throw new PsdImageException("Wrong descriptor version specified for VogkResource.");
        }

        // Create the resource
        VectorOriginResource refResource = new VectorOriginResource();
        refResource.setVersion(refVersion);
        readDescriptorItems(loadContext, refResource);

        // Skip the rest of the resource if necessary
        if (refSavedPosition + refSize > loadContext.getPosition()) {
            DataWriter.readBytes(loadContext, refSavedPosition + refSize - loadContext.getPosition());
        }

        return refResource;
    }

    private static void readDescriptorItems(StreamContainer loadContext, VectorOriginResource refResource) {
        // The class name must be read before the property key, since both are taken in sequence
        // from the stream right after the two version fields.
        refResource.setClassInfo(DataWriter.readString(loadContext), new PropertyName(DataWriter.readPropertyKey(loadContext)));

        final int refItemsCount = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        List<ResourceBlock> refItemList = new List<ResourceBlock>();

        // A count of zero or less produces an empty item array. Each pass consumes one whole block
        // from the underlying stream.
        for (int i = 0; i < refItemsCount; i++) {
            refItemList.addItem(FormatRegistry.readBlock(loadContext.getInternalStream()));
        }

        // Convert the list object to array
        refResource.setItems(refItemList.toArray(new ResourceBlock[0]));
    }
}
