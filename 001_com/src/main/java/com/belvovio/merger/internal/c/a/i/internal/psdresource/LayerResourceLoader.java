/*
 * Reads one embedded channel layer resource from the current stream position and builds a block
 * type chosen by the depth given at construction. The length field is four or eight bytes wide,
 * depending on the resource key and the layer version. The length bytes that follow are then
 * stored as the resource data.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ChannelInfoBlock;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.Channel32Block;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.EmbeddedResource;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;

public class LayerResourceLoader {

    /**
     * Fixed per loader. Only 32 and 16 lead to a resource; any other depth makes readResource
     * throw.
     */
    private final int depth;

    public LayerResourceLoader(int depth) {
        this.depth = depth;
    }

    protected LayerResource readResource(StreamContainer loadContext, int layerVersion) {
        // The key in bytes 4 ... 7 and the layer version decide whether the length takes 8 bytes
        boolean readLong = LayerResource.hasLongLength(ByteConverter.toInt32(DataWriter.readBytes(loadContext, 8L), 4)) && layerVersion == 2;

        byte[] refBuffer = DataWriter.readBytes(loadContext, readLong ? 8 : 4);
        // An eight-byte field is read as a 64-bit value and a four-byte field as a 32-bit value.
        long refLength = readLong ? ByteConverter.toInt64(refBuffer, 0) : ByteConverter.toInt32(refBuffer, 0);

        // Create the resource according the depth specified
        LayerResource refResource = null;
        // The exception for another depth is raised after the length has been read, so the stream
        // is then left at the start of the data.
        switch (depth) {
            case 32:
                refResource = new Channel32Block((int) refLength);
                break;
            case 16:
                refResource = new ChannelInfoBlock();
                break;
            default:
                throw new PsdImageException("Can create only Lr32 and Lr16 embedded resources");
        }

        // Load the resource data
        ((EmbeddedResource) refResource).setData(DataWriter.readBytes(loadContext, refLength));
        return refResource;
    }
}
