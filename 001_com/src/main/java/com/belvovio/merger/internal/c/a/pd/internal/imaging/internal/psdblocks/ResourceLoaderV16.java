/*
 * Recognises one resource-block type by its 8-byte header and leaves the parsing to
 * EmbeddedResourceFactory, configured with the value 16. canRead only checks the signature and
 * type read from the current position; read delegates directly to the inherited implementation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;

public class ResourceLoaderV16 extends EmbeddedResourceFactory implements ResourceLoader {

    public ResourceLoaderV16() {
        // The inherited parsing is built with 16; that value is all that separates this loader
        // from other EmbeddedResourceFactory users.
        super(16);
    }

    @Override
    public boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        boolean resultBool = false;
        byte[] header = new byte[8];
        if (reader.read(header) == 8) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            resultBool = (signature == 943868237) && (1282552118 == type);
        }

        return resultBool;
    }

    @Override
    public ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        // The reader is passed on as it stands. Any repositioning after canRead happens in the
        // inherited code.
        return super.read(reader, resourceBlockLength);
    }
}
