/*
 * Recognises one resource-block type by its 8-byte header and returns its body, undecoded, as an
 * InvertResource. canRead reads from the current position. read seeks to absolute offset 8, so the
 * header is expected at offset 0 with the length field right after it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.InvertResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;

public class ResourceLoaderV6 implements ResourceLoader {
    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        boolean returnBool = false;
        byte[] header = new byte[8];
        if (reader.read(header) == 8) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            // Both the signature and the type must match; a short header gives false.
            returnBool = (signature == 943868237) && (1853256308 == type);
        }

        return returnBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        reader.seek(8, 0);
        int blockSize = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // A size outside 0..resourceBlockLength throws FormatException. For example, 30 with a
        // block length of 30 is accepted, but 31 is not.
        if (blockSize < 0 || blockSize > resourceBlockLength) {
            throw new FormatException("Wrong resource data length");
        }
        // The 4-byte size read leaves the reader at offset 12, so the body is taken from there
        // with no further seek.
        byte[] data = StreamHelper.readBytes(reader, blockSize);
        return new InvertResource(data);
    }
}
