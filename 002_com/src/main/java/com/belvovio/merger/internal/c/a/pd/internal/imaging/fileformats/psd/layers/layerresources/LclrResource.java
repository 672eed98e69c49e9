/*
 * Layer resource storing one 16-bit color value in a fixed 8-byte body. The byte constructor reads
 * the short from the first two bytes, and save writes it into the first two bytes of a zeroed
 * 8-byte buffer.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.bytes.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.numerics.NumericConverters;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ObjectHasher;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.StringFormatter;

public class LclrResource extends LayerResource {

    public final static int TYPE_TOOL_KEY = 0x6c636c72;
    private short color;

    public LclrResource() {
        color = 0;
    }

    public LclrResource(short color) {

        this.color = color;
    }

    public LclrResource(byte[] data) {

        // Exactly 8 bytes are required, and bytes 2 to 7 are not kept. save writes them back as
        // zeros.
        if (data.length != 8) {
            throw new PsdImageArgumentException(StringFormatter.concat(new Object[]{"Invalid ", ObjectHasher.getTypeName(this),
                    " data length. Expected 8"}));
        }
        this.color = ByteConverter.readShort(data, 0);
    }

    public final short getColor() {
        return this.color;
    }

    public final void setColor(short value) {
        this.color = value;
    }

    @Override
    public int getSignature() {
        return 0x3842494D;
    }

    @Override
    public int getKey() {
        return TYPE_TOOL_KEY;
    }

    @Override
    public int getLength() {
        // Fixed and unpadded, equal to the size of the buffer that save writes.
        return 8;
    }

    @Override
    public int getPsdVersion() {
        return 6;
    }

    @Override
    public void save(StreamContainer streamContainer, int length) {
        writeHeader(streamContainer);

        byte[] result = new byte[8];
        // Places the short at offset 0 using NumericConverters.shortWriter, and the remaining six
        // bytes stay zero.
        NumericConverters.shortWriter.writeShort(this.getColor(), result, 0);
        streamContainer.write(result);
    }
}
