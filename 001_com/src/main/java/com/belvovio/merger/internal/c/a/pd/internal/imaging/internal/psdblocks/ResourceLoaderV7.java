/*
 * Recognises one resource-block type by its 8-byte header and returns its body, undecoded, as a
 * ResourceV7. canRead reads from the current position. read seeks to absolute offset 8, so the
 * header is expected at offset 0 with the 4-byte length field right after it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ResourceV7;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;

public class ResourceLoaderV7 implements ResourceLoader {
    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        boolean resultBool = false;
        byte[] header = new byte[8];
        if (reader.read(header) == 8) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            // Both the signature and the type must match; a short header gives false.
            resultBool = (signature == 943868237) && (1348564084 == type);
        }

        return resultBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        reader.seek(8, 0);
        int blockDataLen = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // A length outside 0..resourceBlockLength throws FormatException. For example, with a
        // block length of 64, a length of 0 gives an empty body and 65 is rejected.
        if (blockDataLen < 0 || blockDataLen > resourceBlockLength) {
            throw new FormatException("Wrong resource data length");
        }
        // Reading the length leaves the reader at offset 12, so exactly blockDataLen payload bytes
        // are taken from there.
        byte[] blockData = StreamHelper.readBytes(reader, blockDataLen);
        return new ResourceV7(blockData);
    }
}
