/*
 * Recognizes a section-divider block by its two signature words and parses it into a
 * SectionDividerResource. read takes the 4-byte length at offset 8 and reads that many bytes. It
 * decodes fields from that byte array rather than from the stream, so a short payload never pulls
 * in bytes past the block.
 */
package com.belvovio.merger.internal.c.a.i.internal.psdresource;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.SectionDividerResource;
import com.belvovio.merger.internal.drawing.internal.cache.ByteConverter;
import com.belvovio.merger.internal.psd.links.DataWriter;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.OpenerDescriptor;

public class SectionDividerReader implements OpenerDescriptor {
    @Override
    public boolean matches(StreamContainer stream, int resourceId) {
        boolean match = false;
        byte[] sig = new byte[8];

        if (stream.read(sig) == 8) {
            int firstSig = ByteConverter.toInt32(sig, 0);
            int secondSig = ByteConverter.toInt32(sig, 4);

            match = (firstSig == 943868237 && 1819501428 == secondSig);
        }

        return match;
    }

    @Override
    public LayerResource read(StreamContainer stream, int resourceId) {
        stream.seek(8, 0);

        int length = ByteConverter.toInt32(DataWriter.readBytes(stream, 4), 0);
        byte[] data = DataWriter.readBytes(stream, length);

        SectionDividerResource divider = new SectionDividerResource();
        // The divider type at payload offset 0 is set for every length.
        divider.setDividerType(ByteConverter.toInt32(data, 0));

        // optional fields depend on the block length
        if (length >= 12) {
            // From 12 bytes on, the word at payload offset 4 must equal the fixed first value that
            // matches checks, or PsdImageException is thrown. The blend key at offset 8 is read
            // unsigned, and the subtype at offset 12 only from 16 bytes on. A length of 12 sets
            // the type and blend key; a length of 16 also sets the subtype.
            if (ByteConverter.toInt32(data, 4) != 943868237) {
                throw new PsdImageException("Invalid section divider signature.");
            }

            divider.setBlendModeKey(ByteConverter.toUInt32(data, 8));

            if (length >= 16) {
                divider.setSubType(ByteConverter.toInt32(data, 12));
            }
        }

        return divider;
    }
}
