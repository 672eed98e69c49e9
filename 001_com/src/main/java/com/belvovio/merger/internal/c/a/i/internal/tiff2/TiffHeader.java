/*
 * Writes and reads the fixed 16-byte header of a TIFF variant whose version field is 43 and whose
 * offset-size field is 8. getBytes writes the byte-order mark, the three fixed short fields and a
 * 64-bit offset. isBigTiff checks those fields in a stream. readHeader extracts only the byte
 * order and the offset. Both static methods rewind the container to position 0 and then read
 * HEADER_SIZE bytes from it.
 */
package com.belvovio.merger.internal.c.a.i.internal.tiff2;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.headers.BinaryHeader;
import com.belvovio.merger.internal.c.a.i.internal.encoding.ByteEncoder;
import com.belvovio.merger.internal.c.a.i.internal.endian.EndianBitConverter;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public class TiffHeader extends BinaryHeader {
    public final static byte HEADER_SIZE = 16;
    public final static short VERSION = 43;
    public final static short OFFSET_SIZE = 8;
    public final static short RESERVED = 0;

    @Override
    public byte[] getBytes() {
        MemoryStream stream = new MemoryStream(HEADER_SIZE);
        try {
            // Four shorts plus one long give 2+2+2+2+8 = 16 bytes, which matches HEADER_SIZE.
            stream.write(ByteEncoder.fromShort((short) getByteOrder()), 0, Short.BYTES);
            stream.write(ByteEncoder.fromShort(VERSION), 0, Short.BYTES);
            stream.write(ByteEncoder.fromShort(OFFSET_SIZE), 0, Short.BYTES);
            stream.write(ByteEncoder.fromShort(RESERVED), 0, Short.BYTES);
            stream.write(ByteEncoder.fromLong(getOffset()), 0, Long.BYTES);

            return stream.toArray();
        } finally {
            // The finally block disposes the stream even if a write throws.
            stream.dispose();
        }
    }

    public static boolean isBigTiff(StreamContainer container) {
        if (container.getPosition() != 0) {
            container.setPosition(0);
        }

        byte[] data = new byte[HEADER_SIZE];
        container.read(data, 0, HEADER_SIZE);

        // 18761 is "II" (Intel byte order), 19789 is "MM" (Motorola byte order).
        int byteOrder = EndianBitConverter.littleEndian.readInt16(data, 0);
        // Reading the mark little-endian works for both orders because its two bytes are equal, so
        // "MM" gives 19789 either way; the later fields use the order that the mark names.
        boolean isIntelOrder = byteOrder == 18761;
        int version = isIntelOrder ? EndianBitConverter.littleEndian.readInt16(data, 2) : EndianBitConverter.bigEndian.readInt16(data, 2);
        int offsetSize = isIntelOrder ? EndianBitConverter.littleEndian.readInt16(data, 4) : EndianBitConverter.bigEndian.readInt16(data, 4);
        int reserved = isIntelOrder ? EndianBitConverter.littleEndian.readInt16(data, 6) : EndianBitConverter.bigEndian.readInt16(data, 6);

        // Masking with 0xFFFF compares the fields as unsigned 16-bit values; an unknown byte-order
        // mark fails here even though the fields above were read big-endian.
        return (byteOrder == 18761 || byteOrder == 19789)
                && (version & 0xFFFF) == VERSION
                && (offsetSize & 0xFFFF) == OFFSET_SIZE
                && (reserved & 0xFFFF) == RESERVED;
    }

    public static BinaryHeader readHeader(StreamContainer container){
        if (container.getPosition() != 0) {
            container.setPosition(0);
        }

        byte[] data = new byte[HEADER_SIZE];
        container.read(data);

        int byteOrder = EndianBitConverter.littleEndian.readInt16(data, 0);
        BinaryHeader header = new BinaryHeader();
        header.setByteOrder(byteOrder);
        // Any mark other than 18761 is treated as big-endian, and this method does not check the
        // version or reserved fields; isBigTiff does that.
        header.setOffset(byteOrder == 18761 ? EndianBitConverter.littleEndian.readInt64(data, 8) : EndianBitConverter.bigEndian.readInt64(data, 8));

        return header;
    }
}
