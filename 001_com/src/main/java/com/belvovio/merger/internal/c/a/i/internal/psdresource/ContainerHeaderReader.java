/*
 * Recognises and loads a layer resource whose data is kept as raw bytes. canLoad reads the first 8
 * bytes as two Int32 values and accepts the stream only when both match fixed constants. load then
 * moves to offset 8, reads a 4-byte length and copies that many bytes into a RawLayerResource.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.RawLayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.layers.LayerResourceFactory;
import com.belvovio.merger.internal.psd.links.DataWriter;
import java.io.ByteArrayOutputStream;

public class ContainerHeaderReader implements LayerResourceFactory {
    @Override
    public final boolean canLoad(StreamContainer streamContainer, int i) {
        boolean flag = false;

        byte[] bts = new byte[8];
        // A short read means the stream holds fewer than 8 bytes, so it is rejected and flag stays
        // false.
        if (streamContainer.read(bts) == bts.length) {
            int numArray = 0;
            numArray = ByteConverter.toInt32(bts, numArray);
            int num2 = 4;

            int num3 = ByteConverter.toInt32(bts, num2);

            flag = ((numArray == 943868237) && (1819177842 == num3));
        }


        return flag;
    }

    @Override
    public final LayerResource load(StreamContainer streamContainer, int i) {
        // canLoad moves the stream forward, so load does its own seek to offset 8 instead of
        // relying on the position canLoad left.
        streamContainer.seek(8, 0);
        // The 4-byte length prefix is followed by the resource data
        int length = ByteConverter.toInt32(DataWriter.readBytes(streamContainer, 4L), 0);
        return new RawLayerResource(readData(streamContainer, length));
    }

    private static byte[] readData(StreamContainer streamContainer, int length) {
        if (length < 0) {
            throw new PsdImageException("Invalid resource data length.");
        }
        // The starting capacity is capped at 81920 so a large declared length does not allocate
        // everything before any data is read.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 81920));
        int remaining = length;
        // Works in chunks of at most 81920 bytes and keeps whatever each read returns. If every
        // read fills its chunk, a length of 200000 takes chunks of 81920, 81920 and 36160.
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 81920)];
            int read = streamContainer.read(chunk);
            // A zero or negative read before the declared length is reached throws rather than
            // returning fewer bytes than the prefix promised.
            if (read <= 0) {
                throw new PsdImageException("Unexpected end of resource data.");
            }
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }
}
