package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.BrightnessContrastResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;

public class EmbeddedPayloadLoader implements ResourceLoader {
    /**
     * Determines whether the loader can load resource from specified stream.
     *
     * @param reader Image stream.
     * @param kind   Resource type.
     * @return <c>true</c> if loader can load resource.
     */
    @Override
    public final boolean canLoad(BinaryWriter reader, int kind) {
        boolean result = false;
        byte[] buff = new byte[8];
        // The 8-byte probe moves the stream. Too few bytes gives false.
        if (reader.read(buff) == buff.length) {
            int sig = ByteConverter.getInt(buff, 0);
            int res = ByteConverter.getInt(buff, 4);
            result = sig == 943868237 && 1651665268 == res;
        }
        return result;
    }

    /**
     * Loads resource from image stream.
     *
     * @param reader Image stream.
     * @param length Length of resource section.
     * @return An image resource.
     */
    @Override
    public final ImageResource load(BinaryWriter reader, int length) {
        // The seek to offset 12 skips the signature, the key and the 4-byte length field. A fixed
        // 8 bytes are then read, and neither the stored length nor the length argument is
        // consulted.
        reader.seek(12, 0);
        int currentLength = (int)8;
        byte[] resourceBytes = StreamHelper.readBytes(reader, currentLength);
        BrightnessContrastResource resource = new BrightnessContrastResource(resourceBytes);
        return resource;
    }
}
