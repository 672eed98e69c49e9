/*
 * Recognises a layer resource by its signature and key and loads its body into a CmlsResource
 * after checking the descriptor version. The length is taken from bytes 12 to 15, so the body
 * starts at offset 16. load reads the body once and then rewinds to its start to read the version.
 * Last, it seeks to the body end, so the stream finishes after this resource.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.CmlsResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public class CmlsResourceLoader implements OpenerDescriptor {

    // Returns True if the loader can create a psd layer resource with the specified signature and key
    @Override
    public final boolean canLoad(StreamContainer loadContext, int layerVersion) {
        // The first four bytes contain psd resource signature
        // The next four bytes contain a specific key for this resource
        boolean createsResource = false;

        byte[] refBuffer = new byte[8];
        // A stream with fewer than eight readable bytes gives false. The check itself moves the
        // stream forward.
        if (loadContext.read(refBuffer) == 8) {
            final int refTag = ByteConverter.toInt32(refBuffer, 0);
            final int refPsd = ByteConverter.toInt32(refBuffer, 4);
            createsResource = refTag == 0x3842494d && 0x636d6c73 == refPsd;
        }

        return createsResource;
    }

    // Loads a resource frm the input stream
    @Override
    public final LayerResource load(StreamContainer loadContext, int layerVersion) {
        loadContext.seek(8, 0);
        // Eight bytes are read from offset 8, but only the last four, offsets 12 to 15, are used
        // as the body length.
        byte[] refLengthBuffer = DataWriter.readBytes(loadContext, 8);
        int refLength = ByteConverter.toInt32(refLengthBuffer, 4);

        // It's important to save position of the buffer.
        long refBufferPosition = loadContext.getPosition();
        byte[] refBuffer = DataWriter.readBytes(loadContext, refLength);
        // The body is read in full first so its bytes can be handed to the resource. Rewinding
        // lets the version be read from the body's first four bytes.
        loadContext.seek(refBufferPosition, 0);

        // Accept descriptor version 16, or version 1 when the data is exactly 16 bytes long
        final int refVersion = ByteConverter.toInt32(DataWriter.readBytes(loadContext, 4), 0);
        // Version 16 passes for any length. Version 1 passes only with a 16-byte body, so version
        // 1 with 20 bytes throws, as does version 2 with any length.
        if (refVersion != 16 && (refVersion != 1 || refBuffer.length != 16)) {
            throw new PsdImageException("Wrong descriptor version specified for Cmls resource");
        }

        // Create the resource, use the original data buffer for it
        CmlsResource refTempResult = new CmlsResource(refBuffer);
        // This seek restores the position past the body, which the four-byte version read had
        // moved away from.
        loadContext.seek(refBufferPosition + refBuffer.length, 0);
        return refTempResult;
    }
}
