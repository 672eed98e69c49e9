package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.BuilderUtil;
import com.belvovio.merger.internal.builder.internal.LzOutput;
import com.belvovio.merger.internal.builder.internal.MathUtils;
import com.belvovio.merger.internal.builder.internal.ByteArrayOutput;

/**
 * One Lempel-Ziv compression token: a literal byte or a back-reference
 * (match) expressed as how many bytes to copy from how long ago.
 *
 */
final class LzToken {
    private byte[] bytes;
    /**
     * Number of bytes the token produces when decompressed: 1 for a literal, the match length for
     * a back-reference.
     */
    private int length;

    private LzToken(byte[] bytes, int span) {
        this.bytes = bytes;
        this.length = span;
    }

    /**
     * Creates a token for a single literal byte.
     *
     * @param b the literal byte
     * @return the literal token
     */
    static LzToken ofByte(byte b) {
        byte[] buffer = new byte[1];
        buffer[0] = b;
        return new LzToken(buffer, 1);
    }

    /**
     * Creates a token for a back-reference match.
     *
     * @param startIndex current position in the decompressed data
     * @param offset     position of the earlier occurrence being referenced
     * @param length     length of the match
     * @return the match token
     * @throws Exception if the position is too large for the encoding
     */
    static LzToken encodeMatch(int startIndex, int offset, int length) throws Exception {
        int tokenLength;
        int d;
        d = distanceCode(startIndex);
        // The length field has 16 - d bits, so lengths are capped at (65535 >> d) + 3. For
        // example, d 7 allows up to 514.
        tokenLength = Math.min(length, (short) ((65535 >> d))+ 3);
        // Packs distance - 1 into the high d bits and length - 3 into the low bits. For example,
        // startIndex 100, offset 90 and length 5 give d 7 and value 9 << 9 | 2 = 4610.
        short value = (short) (
                (short) ((((short) ((startIndex - offset)) & 0xffff)) - 1) << (short) ((16 - d))
                        |
                        ((short)(((tokenLength - 3))& 0xffff)));
        byte[] buffer;
        buffer = BuilderUtil.toBytes(value);
        return new LzToken(buffer, tokenLength);
    }

    private static int distanceCode(int position) throws Exception {
        // The position is rounded up to a power-of-two exponent, with at least 4 bits. Positions
        // above 4096 need more than 12 bits and are rejected.
        int d = (int) Math.ceil(MathUtils.logBase(position, 2));
        d = Math.max(d, 4);
        if (d > 12) {
            throw new IllegalArgumentException();
        }
        return d;
    }

    /**
     * Gets the encoded token bytes.
     *
     * @return the encoded bytes
     */
    final byte[] getBytes() {
        return bytes;
    }

    /**
     * Gets the length of the token in the decompressed stream.
     *
     * @return the token length
     */
    final int getLength() {
        return length;
    }

    /**
     * Indicates whether the token is a literal (single) byte.
     *
     * @return true when the token is one byte long
     */
    final boolean isSingleByte()
    {
        return bytes.length == 1;
    }

    /**
     * Copies a back-reference match into the decompressed output buffer.
     *
     * @param token the two-byte compressed match token
     * @param index the current write index in the decompressed stream
     * @param output the output buffer
     * @throws Exception if the position is too large for the encoding
     */
    static void copyMatch(short token, int index, LzOutput output) throws Exception {
        // The bit split depends on the position, so decoding must use the same position the
        // encoder used as startIndex.
        int d = distanceCode(index);
        short lengthMask = (short) ~(short) (65535 >> d);
        int length = (short) ((token&0xffff) & ((short) (65535 >> d))&0xffff) + 3;
        // The source start is the current write position minus the stored distance field plus 1.
        int startIndex = (int) output.getWriter().getPosition() - ((((token & 0xffff) & ((short) lengthMask & 0xffff)) >> (16 - d)) + 1);
        if (startIndex < 0) {
            throw new IllegalArgumentException();
        }
        // Bytes are read back from the writer's buffer one at a time, so a match may repeat bytes
        // written earlier in this loop.
        for (int i = 0; i < length; i++) {
            output.writeByte(((ByteArrayOutput) output.getWriter()).getBuffer()[startIndex + i]);
        }
    }
}
