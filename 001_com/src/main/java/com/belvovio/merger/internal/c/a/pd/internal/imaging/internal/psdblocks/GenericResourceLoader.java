/*
 * Recognises one kind of resource block by its 8-byte header of two 32-bit values and returns the
 * block body as an opaque byte array wrapped in a GenericResource. canRead reads the header from
 * wherever the reader currently stands. read ignores that position and seeks to absolute offsets 8
 * and 12, so it expects the header to start at offset 0 and the 4-byte length field to follow it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psdblocks;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.GenericResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.resources.ResourceLoader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.ByteConverter;
import com.belvovio.merger.internal.imaging.internal.psd.StreamHelper;
import com.belvovio.merger.internal.c.a.pd.internal.io.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.FormatException;

public class GenericResourceLoader implements ResourceLoader {
    @Override
    public final boolean canRead(BinaryWriter reader, int resourceBlockLength) {
        // Stays false when fewer than 8 bytes can be read, so a truncated block is rejected
        // instead of causing an exception.
        boolean resultBool = false;
        final int headerLength = 8;
        byte[] header = new byte[headerLength];
        int bytesCount = reader.read(header);
        if (bytesCount == headerLength) {
            int signature = ByteConverter.toInt32(header, 0);
            int resourceType = ByteConverter.toInt32(header, 4);
            resultBool = (signature == 943868237) && (1835628658 == resourceType);
        }

        return resultBool;
    }

    @Override
    public final ImageResource read(BinaryWriter reader, int resourceBlockLength) {
        reader.seek(8, 0);
        int binBlockLength = ByteConverter.toInt32(StreamHelper.readBytes(reader, 4), 0);
        // The declared length must lie in 0..resourceBlockLength. For example, 20 with a block
        // length of 100 is accepted, while -1 or 101 throws FormatException before any buffer is
        // read.
        if (binBlockLength < 0 || binBlockLength > resourceBlockLength) {
            throw new FormatException("Wrong resource data length");
        }
        // Offset 12 is just past the 4-byte length field, so the byte read starts at the first
        // payload byte.
        reader.seek(12, 0);
        byte[] bytes = StreamHelper.readBytes(reader, binBlockLength);

        return new GenericResource(bytes);
    }
}
