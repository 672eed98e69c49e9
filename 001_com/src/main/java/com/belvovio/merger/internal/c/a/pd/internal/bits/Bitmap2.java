/*
 * Static helpers that move integers between bit, byte and word form, and that clamp integers into
 * a range. The rb readers assemble big-endian values and the rl readers assemble little-endian
 * values, from a byte array or a ByteArrayBuffer. The copy32 and copy64 writers store values most
 * significant byte first, and copy32Reverse stores least significant byte first. The boolean-array
 * converters pass their work to BitArray2.copyTo. The class has only two constants and no mutable
 * state, so calls need no ordering, but every index argument must leave room for the full 2, 3, 4
 * or 8 bytes touched.
 */
package com.belvovio.merger.internal.c.a.pd.internal.bits;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BitArray2;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

/**
 * Holds only static members; no method here keeps state between calls, and each one works solely
 * on its arguments and the lookup table it reads.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.BitUtils")
public class Bitmap2 {

    // #region Constants

    private static final int WEBP_TRANSLATOR_SHIFT = 9;
    /**
     * Masks a byte after widening to int, so a stored 0xFF reads as 255 rather than the
     * sign-extended -1.
     */
    private static final int BYTE_MASK = 0xff;

    // #endregion

    // #region Methods

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Bias(int)")
    public static int bias(final int b) {
        // Scales by 512 via the shift, e.g. bias(3) = 3 << 9 = 1536; large inputs overflow
        // silently since the shift is done in int.
        return b << WEBP_TRANSLATOR_SHIFT;
    }

    // #region Bit

    /**
     * Returns 1 if bit-th bit of value is set else 0.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Bit(int,int)")
    public static byte bit(final int value, final int bit) {
        // Java uses only the low five bits of an int shift count, so bit 32 tests bit 0 and bit 33
        // tests bit 1.
        return (byte) ((value & (1 << bit)) != 0 ? 1 : 0);
    }

    /**
     * Packs the booleans into a single byte through BitArray2.copyTo; the destination has room for
     * one byte only.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.BitToByteArray(bool[])")
    public static byte[] bitToByteArray(final boolean[] value) {
        final BitArray2 bits = new BitArray2(value);
        final byte[] buffer = new byte[1];
        bits.copyTo(ArrayUtil.wrap(buffer), 0);
        return buffer;
    }

    /**
     * Same as bitToByteArray but the destination is one int, so the bits land in a 32-bit value.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.BitToInt(bool[])")
    public static int bitToInt(final boolean[] value) {
        final BitArray2 bits = new BitArray2(value);
        final int[] buffer = new int[1];
        bits.copyTo(ArrayUtil.wrap(buffer), 0);
        return buffer[0];
    }

    /**
     * Slices bitCount entries starting at offset out of the BitArray2 and converts the slice with
     * the boolean-array overload; a slice that would run past bits.size() yields 0 instead of
     * throwing.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.BitToInt(BitArray,int,int,bool)")
    public static int bitToInt(final BitArray2 bits, int offset, int bitCount, boolean reverseOrder) {
        if (offset + bitCount > bits.size()) {
            return 0;
        }

        // The slice is rebuilt from index 0 so that the first selected bit becomes the first entry
        // handed to bitToInt.
        final boolean[] valueBitsReverse = new boolean[bitCount];
        for (int i = offset; i < offset + bitCount; i++) {
            valueBitsReverse[i - offset] = bits.get(i);
        }

        return bitToInt(valueBitsReverse);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.BitToInt(BitArray,int,int)")
    public static int bitToInt(final BitArray2 bits, int offset, int bitCount) {
        // Convenience overload that passes false for the order flag.
        return bitToInt(bits, offset, bitCount, false);
    }

    // #endregion

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.ClipByte(int)")
    public static byte clipByte(final int value) {
        // Any bit set outside the low eight means the value is below 0 or above 255.
        if ((value & ~BYTE_MASK) != 0) {
            // Out of range, -value >> 31 is -1 for values above 255 and 0 for negatives, so 300
            // becomes (byte) 0xFF and -5 becomes 0.
            return (byte) (-value >> 31);
        } else {
            return (byte) value;
        }
    }

    /**
     * Clamps value into [0, 2^numBits - 1] and returns it zero-extended to long, e.g. numBits 8
     * turns 300 into 255, -4 into 0 and 7 into 7.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.ClipIntp(int,int)")
    public static long clipIntp(final int value, final int numBits) {
        if ((value & ~((1 << numBits) - 1)) != 0) {
            // The sign trick yields all ones for values above the range and zero for negatives;
            // the trailing mask keeps just numBits of those ones.
            return 0xFFFFFFFFL & ((-value >> 31) & ((1 << numBits) - 1));
        } else {
            return 0xFFFFFFFFL & value;
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(ByteBuffer,int,int)")
    public static void copy32(final ByteArrayBuffer dst, final int v, int dstPos) {
        // Writes big-endian: v = 0x11223344 puts 0x11, 0x22, 0x33, 0x44 at dstPos through dstPos +
        // 3; the byte casts discard the higher bits.
        dst.put((dstPos), (byte) (v >> 24));
        dst.put((dstPos + 1), (byte) (v >> 16));
        dst.put((dstPos + 2), (byte) (v >> 8));
        dst.put((dstPos + 3), (byte) (v));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(byte[],byte[])")
    public static void copy32(byte[] dst, byte[] src) {
        // Copies only the first four bytes, so both arrays need at least four elements.
        for (int i = 0; i < 4; i++) {
            dst[i] = src[i];
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(ByteBuffer,ByteBuffer,int,int)")
    public static void copy32(final ByteArrayBuffer dst, final ByteArrayBuffer src, int dstArrayPos, int srcArrayPos) {
        // Moves four bytes one at a time between the two buffers with independent start positions.
        for (int i = 0; i < 4; i++) {
            dst.put(dstArrayPos + i, src.get(srcArrayPos + i));
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(byte[],byte[],int)")
    public static void copy32(byte[] dst, byte[] src, int dstArrayPos) {
        // Source is always read from index 0; only the destination start moves.
        for (int i = 0; i < 4; i++) {
            dst[dstArrayPos + i] = src[i];
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(byte[],byte[],int,int)")
    public static void copy32(byte[] dst, byte[] src, int dstArrayPos, int srcArrayPos) {
        for (int i = 0; i < 4; i++) {
            dst[dstArrayPos + i] = src[srcArrayPos + i];
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(byte[],int)")
    public static void copy32(final byte[] dst, final int value) {
        // Writes the big-endian form of value into dst[0..3].
        copy32(dst, value, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32(byte[],int,int)")
    public static void copy32(final byte[] dst, final int v, final int offset) {
        // Same big-endian layout as the buffer overload, stored directly in the array.
        dst[offset] = (byte) (v >> 24);
        dst[offset + 1] = (byte) (v >> 16);
        dst[offset + 2] = (byte) (v >> 8);
        dst[offset + 3] = (byte) (v);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32Reverse(ByteBuffer,int,int)")
    public static void copy32Reverse(final ByteArrayBuffer dst, final int value, final int offset) {
        // Little-endian counterpart of copy32: 0x11223344 places 0x44 at offset and 0x11 at offset
        // + 3.
        dst.put((offset + 3), (byte) (value >> 24));
        dst.put((offset + 2), (byte) (value >> 16));
        dst.put((offset + 1), (byte) (value >> 8));
        dst.put((offset), (byte) (value));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32Reverse(byte[],int,int)")
    public static void copy32Reverse(final byte[] dst, final int value, final int offset) {
        // Array version of the little-endian write; needs offset + 3 within dst.
        dst[offset + 3] = (byte) (value >> 24);
        dst[offset + 2] = (byte) (value >> 16);
        dst[offset + 1] = (byte) (value >> 8);
        dst[offset] = (byte) (value);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy32Reverse(byte[],int)")
    public static void copy32Reverse(final byte[] dst, final int value) {
        // Little-endian write fixed at index 0, used by int32ToByteArrayReverse.
        dst[3] = (byte) (value >> 24);
        dst[2] = (byte) (value >> 16);
        dst[1] = (byte) (value >> 8);
        dst[0] = (byte) (value);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy64(byte[],ulong,int)")
    public static void copy64(final byte[] dst, long value, final int offset) {
        // Stores all eight bytes of the long most significant first; each shift is on a long, so
        // counts above 31 work.
        dst[offset] = (byte) ((value) >> 56);
        dst[offset + 1] = (byte) ((value) >> 48);
        dst[offset + 2] = (byte) ((value) >> 40);
        dst[offset + 3] = (byte) ((value) >> 32);
        dst[offset + 4] = (byte) ((value) >> 24);
        dst[offset + 5] = (byte) ((value) >> 16);
        dst[offset + 6] = (byte) ((value) >> 8);
        dst[offset + 7] = (byte) (value);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Copy64(byte[],ulong)")
    public static void copy64(final byte[] dst, long value) {
        // Fills dst[0..7] in big-endian order.
        copy64(dst, value, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Int32ToByteArray(int)")
    public static byte[] int32ToByteArray(int value) {
        // Fresh four-byte array holding value in big-endian order, e.g. 1 gives {0, 0, 0, 1}.
        final byte[] buffer = new byte[4];
        copy32(buffer, value);
        return buffer;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Int32ToByteArrayReverse(int)")
    public static byte[] int32ToByteArrayReverse(int value) {
        // Fresh four-byte array in little-endian order, e.g. 1 gives {1, 0, 0, 0}.
        final byte[] buffer = new byte[4];
        copy32Reverse(buffer, value);
        return buffer;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Pack4U8(int,int,int,int)")
    public static int pack4U8(final int a, final int r, final int g, final int b) {
        // Components are OR-ed without masking, so each must lie in 0..255; a larger or negative
        // r, g or b spills into the fields above it.
        return ((int) a << 24) | (r << 16) | (g << 8) | b;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb16(byte[],int)")
    public static int rb16(final byte[] ptr, final int pos) {
        // Big-endian 16-bit read: bytes 0x12, 0x34 give 0x1234; the result is always within
        // 0..65535.
        return ((ptr[pos] & BYTE_MASK) << 8) | ((ptr[pos + 1] & BYTE_MASK));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb16(byte[])")
    public static int rb16(final byte[] ptr) {
        // Reads the first two bytes as a big-endian value.
        return rb16(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb24(byte[],int)")
    public static int rb24(final byte[] ptr, final int pos) {
        // Big-endian 24-bit read, always non-negative and below 2^24.
        return ((ptr[pos] & BYTE_MASK) << 16) | ((ptr[pos + 1] & BYTE_MASK) << 8) | (ptr[pos + 2] & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb24(byte[])")
    public static int rb24(final byte[] ptr) {
        // Reads bytes 0..2 as a big-endian value.
        return rb24(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb32(byte[],int)")
    public static int rb32(final byte[] ptr, final int pos) {
        // Big-endian 32-bit read; a first byte of 0x80 or more makes the int result negative.
        return ((ptr[pos] & BYTE_MASK) << 24) | ((ptr[pos + 1] & BYTE_MASK) << 16) | ((ptr[pos + 2] & BYTE_MASK) << 8) | (ptr[pos + 3] & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb32(byte[])")
    public static int rb32(final byte[] ptr) {
        // Reads bytes 0..3 as a big-endian int.
        return rb32(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb64(byte[],int)")
    public static long rb64(final byte[] ptr, final int pos) {
        // Each byte is widened to long before masking and shifting, since int shifts of 32 or more
        // would wrap the count and lose the high bytes.
        return (((long) (ptr[pos]) & 0xff) << 56) | (((long) (ptr[pos + 1]) & 0xff) << 48) | (((long) (ptr[pos + 2]) & 0xff) << 40) | (((long) (ptr[pos + 3]) & 0xff) << 32)
                | (((long) (ptr[pos + 4]) & 0xff) << 24) | (((long) (ptr[pos + 5]) & 0xff) << 16) | (((long) (ptr[pos + 6]) & 0xff) << 8) | (((long) (ptr[pos + 7])) & 0xff);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rb64(byte[])")
    public static long rb64(final byte[] ptr) {
        // Reads bytes 0..7 as a big-endian long.
        return rb64(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.ReverseBytes(int)")
    public static int reverseBytes(int x) {
        // Reverses byte order, e.g. 0x11223344 becomes 0x44332211; the top byte is taken through a
        // long mask so its shift right fills with zeros instead of copying the sign bit.
        return (int) (((x & BYTE_MASK) << 24) | ((x & 0xFF00) << 8) | ((x & 0xFF0000) >> 8) | (((x & 0xFF000000L) & 0xFFFFFFFFL) >> 24));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl16(byte[],int)")
    public static int rl16(final byte[] ptr, final int offset) {
        // Little-endian 16-bit read: bytes 0x34, 0x12 give 0x1234.
        return ((ptr[offset + 1] & BYTE_MASK) << 8) | ((ptr[offset] & BYTE_MASK));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl16(byte[])")
    public static int rl16(final byte[] ptr) {
        // Reads the first two bytes as a little-endian value.
        return rl16(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl24(byte[],int)")
    public static int rl24(final byte[] ptr, final int offset) {
        // Little-endian 24-bit read, the byte at offset + 2 being the most significant.
        return ((ptr[offset + 2] & BYTE_MASK) << 16) | ((ptr[offset + 1] & BYTE_MASK) << 8) | (ptr[offset] & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl24(byte[])")
    public static int rl24(final byte[] ptr) {
        // Reads bytes 0..2 as a little-endian value.
        return rl24(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl32(ByteBuffer,int)")
    public static int rl32(final ByteArrayBuffer ptr, final int offset) {
        // Little-endian 32-bit read through the buffer's indexed get; can be negative when the
        // byte at offset + 3 is 0x80 or more.
        return ((ptr.get(offset + 3) & BYTE_MASK) << 24) | ((ptr.get(offset + 2) & BYTE_MASK) << 16) | ((ptr.get(offset + 1) & BYTE_MASK) << 8) | (ptr.get(offset) & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl32(byte[],int)")
    public static int rl32(final byte[] ptr, final int offset) {
        // Array form of the little-endian 32-bit read, the inverse of copy32Reverse.
        return ((ptr[offset + 3] & BYTE_MASK) << 24) | ((ptr[offset + 2] & BYTE_MASK) << 16) | ((ptr[offset + 1] & BYTE_MASK) << 8) | (ptr[offset] & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl32(byte[])")
    public static int rl32(final byte[] ptr) {
        // Reads bytes 0..3 as a little-endian int.
        return rl32(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl64(byte[],int)")
    public static long rl64(final byte[] ptr, final int offset) {
        // Little-endian 64-bit read; widening to long before each shift keeps the upper four
        // bytes.
        return (((long) (ptr[offset + 7]) & 0xff) << 56) | (((long) (ptr[offset + 6]) & 0xff) << 48) | (((long) (ptr[offset + 5]) & 0xff) << 40) | (((long) (ptr[offset + 4]) & 0xff) << 32)
                | (((long) (ptr[offset + 3]) & 0xff) << 24) | (((long) (ptr[offset + 2]) & 0xff) << 16) | (((long) (ptr[offset + 1]) & 0xff) << 8) | (((long) (ptr[offset])) & 0xff);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl64(byte[])")
    public static long rl64(final byte[] ptr) {
        // Reads bytes 0..7 as a little-endian long.
        return rl64(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl8(byte[],int)")
    public static int rl8(final byte[] ptr, final int offset) {
        // Single unsigned byte, always within 0..255.
        return (ptr[offset] & BYTE_MASK);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Rl8(byte[])")
    public static int rl8(final byte[] ptr) {
        // Returns the first byte as an unsigned value.
        return rl8(ptr, 0);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.SplatX4(int)")
    public static int splatX4(final int v8) {
        // Copies a byte value into all four byte lanes, e.g. 0xAB gives 0xABABABAB; inputs above
        // 255 carry into neighbouring lanes.
        return v8 * 0x01010101;
    }

    /*
     * Looks up the cost of coding the given bit with the given probability in the
     * cost table.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.BitUtils.Vp8BitCost(bool,byte)")
    public static int vp8BitCost(boolean bit, byte prob) {
        // prob & 255 turns the signed byte into an index 0..255; a false bit reads entry prob and
        // a true bit reads entry 255 - prob, so the table needs at least 256 entries.
        return !bit ? (int) AlphaInverseTable.entries[prob & 255]
                : (int) AlphaInverseTable.entries[255 - (prob & 255)];
    }

    // #endregion

}
