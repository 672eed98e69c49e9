/*
 * Recognises one kind of layer resource and loads its body into a VmskResource. canLoad compares
 * the first eight bytes with the expected signature and key constants. load then reads the
 * length-prefixed data that follows them. Because load seeks to a fixed offset, it does not depend
 * on where canLoad left the stream; it expects the signature and key at offsets 0 to 7 and the
 * length at 8 to 11.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.VmskResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.psd.links.DataWriter;

public class BinaryResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public final boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // A short read, as from a stream holding fewer than eight bytes, leaves the result false,
        // and the read itself moves the stream forward by the bytes it got.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x766d736b == refPsd;
        }

        return createsResource;
    }

    // Loads a resource frm the input stream
    @Override
    public final LayerResource load(StreamContainer loadContext, int layerVersion) {
        // This skips the signature and key. With a length field of 20, the data returned is the 20
        // bytes starting at offset 12.
        loadContext.seek(8, 0);

        // The next 4 bytes is length of resource data
        final int refLength = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);

        // Read the underlying array
        byte[] refData = DataWriter.readBytes(loadContext, refLength);

        // Create and return the image resource
        return new VmskResource(refData);
    }
}
