/*
 * Recognises one resource-block type by its 8-byte header and keeps its body as an undecoded byte
 * array inside a ResourceV47. canRead reads from the current position. read seeks to absolute
 * offset 8, so the header is expected at offset 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ResourceV47;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;

public class LinkResourceReaderV47 implements ResourceLoader {
    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {

        final int headerLength = 8;
        boolean resultBool = false;
        byte[] header = new byte[headerLength];
        if (reader.read(header) == headerLength) {
            int signature = ByteConverter.toInt32(header, 0);
            int type = ByteConverter.toInt32(header, 4);
            // Both the signature and the type must match, and a short header yields false.
            resultBool = (signature == 943868237) && (1819177842 == type);
        }

        return resultBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        final int blockDataLengthPos = 8;
        // Reading the 4-byte length leaves the reader at offset 12, which is where the body
        // starts, so no second seek is needed.
        reader.seek(blockDataLengthPos, 0);
        final int blockDataLength = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // A length outside 0..resourceBlockLength throws FormatException. For example, with a
        // block length of 50, a declared 60 is rejected, while 0 is accepted and gives an empty
        // array.
        if (blockDataLength < 0 || blockDataLength > resourceBlockLength) {
            throw new FormatException("Wrong resource data length");
        }
        // The buffer contains exactly the declared length; it is read from offset 12 onwards.
        byte[] binUnicodeEncodePrecentageCompleted = StreamHelper.readBytes(reader, blockDataLength);

        return new ResourceV47(binUnicodeEncodePrecentageCompleted);
    }
}
