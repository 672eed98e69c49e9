/*
 * Recognises one resource-block type by its 8-byte header and chooses between two resource classes
 * using a 16-bit version at the start of the body. canRead reads the header from the current
 * position. read uses absolute offsets, so the header is expected at offset 0 with a 4-byte length
 * after it. Only versions 2 and 3 produce a resource; any other version throws
 * NotSupportedException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.PhflResourceV2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.PhflResourceV3;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;

public class PhflResourceLoader implements ResourceLoader {
    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        boolean resultBool = false;
        byte[] header = new byte[8];
        // A header shorter than 8 bytes yields false instead of throwing.
        if (reader.read(header) == 8) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            resultBool = (signature == 943868237) && (1885890156 == type);
        }

        return resultBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        reader.seek(8, 0);
        int blockSize = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // A size outside 0..resourceBlockLength throws FormatException before the body is read.
        if (blockSize < 0 || blockSize > resourceBlockLength) {
            throw new FormatException("Wrong resource data length");
        }
        int version;
        // The version is only peeked at: the position is saved, 2 bytes are read, and the reader
        // seeks back. blockData therefore still starts with those version bytes, and the resource
        // constructors receive the whole body.
        long versionPos = reader.getPosition();
        version = ByteConverter.toInt16(StreamHelper.readBytes(reader, 2), 0);
        reader.seek(versionPos, 0);

        byte[] blockData = StreamHelper.readBytes(reader, blockSize);

        // The version decides the resource class. For example, a body starting with the 16-bit
        // value 3 yields PhflResourceV3, while 4 throws even though the bytes have already been
        // read.
        switch (version) {
            case 2: {
                return new PhflResourceV2(blockData);
            }
            case 3: {
                return new PhflResourceV3(blockData);
            }
            default: {
                throw new NotSupportedException("Version of PhflResource is not supported");
            }
        }
    }
}
