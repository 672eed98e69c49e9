/*
 * Converts numeric values to and from big-endian byte sequences, where the most significant byte
 * comes first. The get methods return a new array, the write methods store into a caller's array
 * at an offset, and the fromBigEndian methods read a value back after checking the array for null
 * and bounds. Integers are split and put together with shifts and masks. Floats and doubles
 * instead go through BitConverter, with the byte order reversed. The unsigned 16- and 32-bit
 * variants carry their values in the next wider Java type and mask them to the field width.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.BitConverter;

public class ByteConverter {
    /**
     * Copies the four bytes from BitConverter.getBytesSingle in reverse order, so source[3]
     * becomes the first byte of the result.
     */
    public static byte[] getBigEndianBytesSingle(float value) {
        byte[] source = BitConverter.getBytesSingle(value);
        byte[] result = new byte[4];

        result[0] = source[3];
        result[1] = source[2];
        result[2] = source[1];
        result[3] = source[0];

        return result;
    }

    /**
     * Same reversal as the float version, over eight bytes: source[7] comes first and source[0]
     * last.
     */
    public static byte[] getBigEndianBytesDouble(double value) {
        byte[] source = BitConverter.getBytesDouble(value);
        byte[] result = new byte[8];

        result[0] = source[7];
        result[1] = source[6];
        result[2] = source[5];
        result[3] = source[4];
        result[4] = source[3];
        result[5] = source[2];
        result[6] = source[1];
        result[7] = source[0];

        return result;
    }

    /**
     * Produces exactly the same bytes as getBigEndianBytesInt64, because a long already holds all
     * 64 bits. For example, -1 gives eight 0xFF bytes.
     */
    public static byte[] getBigEndianBytesUInt64(long value) {
        byte[] bytes = new byte[8];

        // The >> shift is arithmetic, but the & 0xff and the byte cast keep only the eight
        // selected bits, so sign fill from the high end never reaches the output.
        bytes[0] = (byte) ((value >> 56) & 0xff);
        bytes[1] = (byte) ((value >> 48) & 0xff);
        bytes[2] = (byte) ((value >> 40) & 0xff);
        bytes[3] = (byte) ((value >> 32) & 0xff);
        bytes[4] = (byte) ((value >> 24) & 0xff);
        bytes[5] = (byte) ((value >> 16) & 0xff);
        bytes[6] = (byte) ((value >> 8) & 0xff);
        bytes[7] = (byte) (value & 0xff);

        return bytes;
    }

    public static byte[] getBigEndianBytesInt64(long value) {
        byte[] bytes = new byte[8];

        bytes[0] = (byte) ((value >> 56) & 0xff);
        bytes[1] = (byte) ((value >> 48) & 0xff);
        bytes[2] = (byte) ((value >> 40) & 0xff);
        bytes[3] = (byte) ((value >> 32) & 0xff);
        bytes[4] = (byte) ((value >> 24) & 0xff);
        bytes[5] = (byte) ((value >> 16) & 0xff);
        bytes[6] = (byte) ((value >> 8) & 0xff);
        bytes[7] = (byte) (value & 0xff);

        return bytes;
    }

    /**
     * Example: 0x01020304 gives {0x01, 0x02, 0x03, 0x04}.
     */
    public static byte[] getBigEndianBytesInt32(int value) {
        byte[] bytes = new byte[4];

        bytes[0] = (byte) ((value >> 24) & 0xff);
        bytes[1] = (byte) ((value >> 16) & 0xff);
        bytes[2] = (byte) ((value >> 8) & 0xff);
        bytes[3] = (byte) (value & 0xff);

        return bytes;
    }

    /**
     * Only the low 32 bits of the long are used. For example, 0x100000001L gives {0x00, 0x00,
     * 0x00, 0x01}.
     */
    public static byte[] getBigEndianBytesUInt32(long value) {
        byte[] bytes = new byte[4];

        bytes[0] = (byte) (((value & 0xffffffffL) >> 24) & 0xff);
        bytes[1] = (byte) (((value & 0xffffffffL) >> 16) & 0xff);
        bytes[2] = (byte) (((value & 0xffffffffL) >> 8) & 0xff);
        bytes[3] = (byte) ((value & 0xffffffffL) & 0xff);

        return bytes;
    }

    /**
     * No mask is needed here because the byte cast truncates. For example, -2 (0xFFFE) gives
     * {0xFF, 0xFE}.
     */
    public static byte[] getBigEndianBytesInt16(short value) {
        byte[] bytes = new byte[2];

        bytes[0] = (byte) (value >> 8);
        bytes[1] = (byte) (value);

        return bytes;
    }

    /**
     * The value is masked to 16 bits first. For example, 0x12345 gives {0x23, 0x45}.
     */
    public static byte[] getBigEndianBytesUInt16(int value) {
        byte[] bytes = new byte[2];

        bytes[0] = (byte) (((value & 0xffff) >> 8));
        bytes[1] = (byte) (value & 0xffff);

        return bytes;
    }

    /**
     * The write methods do no checks: bytes[index] through bytes[index + 7] must exist. If one
     * slot is out of range, Java throws ArrayIndexOutOfBoundsException, and the bytes before that
     * slot have already been stored.
     */
    public static void writeBigEndianBytesUInt64(long value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value >> 56) & 0xff);
        bytes[index + 1] = (byte) ((value >> 48) & 0xff);
        bytes[index + 2] = (byte) ((value >> 40) & 0xff);
        bytes[index + 3] = (byte) ((value >> 32) & 0xff);
        bytes[index + 4] = (byte) ((value >> 24) & 0xff);
        bytes[index + 5] = (byte) ((value >> 16) & 0xff);
        bytes[index + 6] = (byte) ((value >> 8) & 0xff);
        bytes[index + 7] = (byte) (value & 0xff);
    }

    public static void writeBigEndianBytesInt64(long value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value >> 56) & 0xff);
        bytes[index + 1] = (byte) ((value >> 48) & 0xff);
        bytes[index + 2] = (byte) ((value >> 40) & 0xff);
        bytes[index + 3] = (byte) ((value >> 32) & 0xff);
        bytes[index + 4] = (byte) ((value >> 24) & 0xff);
        bytes[index + 5] = (byte) ((value >> 16) & 0xff);
        bytes[index + 6] = (byte) ((value >> 8) & 0xff);
        bytes[index + 7] = (byte) (value & 0xff);
    }

    public static void writeBigEndianBytesInt32(int value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value >> 24) & 0xff);
        bytes[index + 1] = (byte) ((value >> 16) & 0xff);
        bytes[index + 2] = (byte) ((value >> 8) & 0xff);
        bytes[index + 3] = (byte) (value & 0xff);
    }

    /**
     * Writes the low 32 bits of value, most significant first, into bytes[index..index + 3].
     */
    public static void writeBigEndianBytesUInt32(long value, byte[] bytes, int index) {
        bytes[index] = (byte) (((value & 0xffffffffL) >> 24) & 0xff);
        bytes[index + 1] = (byte) (((value & 0xffffffffL) >> 16) & 0xff);
        bytes[index + 2] = (byte) (((value & 0xffffffffL) >> 8) & 0xff);
        // Here the byte cast alone does the final truncation to the lowest eight bits.
        bytes[index + 3] = (byte) (value & 0xffffffffL);
    }

    /**
     * Uses the same reversal of BitConverter's bytes as getBigEndianBytesSingle, but writes the
     * result in place at index.
     */
    public static void writeBigEndianBytesSingle(float value, byte[] bytes, int index) {
        byte[] source = BitConverter.getBytesSingle(value);

        bytes[index] = source[3];
        bytes[index + 1] = source[2];
        bytes[index + 2] = source[1];
        bytes[index + 3] = source[0];
    }

    public static void writeBigEndianBytesDouble(double value, byte[] bytes, int index) {
        byte[] source = BitConverter.getBytesDouble(value);

        bytes[index + 0] = source[7];
        bytes[index + 1] = source[6];
        bytes[index + 2] = source[5];
        bytes[index + 3] = source[4];
        bytes[index + 4] = source[3];
        bytes[index + 5] = source[2];
        bytes[index + 6] = source[1];
        bytes[index + 7] = source[0];
    }

    /**
     * Writes the high byte at index and the low byte at index + 1. For example, 0x1234 stores 0x12
     * and then 0x34.
     */
    public static void writeBigEndianBytesInt16(short value, byte[] bytes, int index) {
        bytes[index] = (byte) (value >> 8);
        bytes[index + 1] = (byte) (value);
    }

    public static void writeBigEndianBytesUInt16(int value, byte[] bytes, int index) {
        bytes[index] = (byte) ((value & 0xffff) >> 8);
        bytes[index + 1] = (byte) (value & 0xffff);
    }

    /**
     * Throws ArgumentNullException for a null array. Throws ArgumentOutOfRangeException unless all
     * eight bytes starting at index lie inside the array.
     */
    public static long fromBigEndianToInt64(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        // Example: with a 10-byte array, index 2 passes (2 + 8 = 10), but index 3 fails.
        if ((index < 0) || (index + 8 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Each byte is masked to 0..255 before it is widened, so 0x80 adds 128 instead of a
        // sign-extended negative. bytes[index] ends up in the top eight bits.
        return ((long) (int) (bytes[index] & 0xFF) << 56)
                | ((long) (int) (bytes[index + 1] & 0xFF) << 48)
                | ((long) (int) (bytes[index + 2] & 0xFF) << 40)
                | ((long) (int) (bytes[index + 3] & 0xFF) << 32)
                | ((long) (int) (bytes[index + 4] & 0xFF) << 24)
                | ((long) (int) (bytes[index + 5] & 0xFF) << 16)
                | ((long) (int) (bytes[index + 6] & 0xFF) << 8)
                | ((long) (int) (bytes[index + 7] & 0xFF));
    }

    /**
     * Returns the same bit pattern as fromBigEndianToInt64. A long has no unsigned form, so input
     * whose first byte is 0x80 or higher comes back negative; eight 0xFF bytes give -1.
     */
    public static long fromBigEndianToUInt64(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 8 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        return ((long) (int) (bytes[index] & 0xFF) << 56)
                | ((long) (int) (bytes[index + 1] & 0xFF) << 48)
                | ((long) (int) (bytes[index + 2] & 0xFF) << 40)
                | ((long) (int) (bytes[index + 3] & 0xFF) << 32)
                | ((long) (int) (bytes[index + 4] & 0xFF) << 24)
                | ((long) (int) (bytes[index + 5] & 0xFF) << 16)
                | ((long) (int) (bytes[index + 6] & 0xFF) << 8)
                | ((long) (int) (bytes[index + 7] & 0xFF));
    }

    public static int fromBigEndianToInt32(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 4 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The first byte, shifted by 24, sets the int sign bit. For example, {0x80, 0, 0, 1} gives
        // -2147483647.
        return ((int) (bytes[index] & 0xFF) << 24)
                | ((int) (bytes[index + 1] & 0xFF) << 16)
                | ((int) (bytes[index + 2] & 0xFF) << 8)
                | ((int) (bytes[index + 3] & 0xFF));
    }

    /**
     * Inverse of writeBigEndianBytesSingle: the four bytes are reversed into a temporary array,
     * which BitConverter.toSingle then reads from offset 0.
     */
    public static float fromBigEndianToSingle(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 4 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // Because a separate buffer is used, the caller's array is never modified.
        byte[] source = new byte[4];
        source[0] = bytes[index + 3];
        source[1] = bytes[index + 2];
        source[2] = bytes[index + 1];
        source[3] = bytes[index + 0];
        return BitConverter.toSingle(source, 0);
    }

    public static double fromBigEndianToDouble(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 8 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        byte[] source = new byte[8];
        source[0] = bytes[index + 7];
        source[1] = bytes[index + 6];
        source[2] = bytes[index + 5];
        source[3] = bytes[index + 4];
        source[4] = bytes[index + 3];
        source[5] = bytes[index + 2];
        source[6] = bytes[index + 1];
        source[7] = bytes[index + 0];
        return BitConverter.toDouble(source, 0);
    }

    public static long fromBigEndianToUInt32(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 4 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The value is built as an int and then masked into a long, so {0xFF, 0xFF, 0xFF, 0xFF}
        // gives 4294967295 rather than -1.
        return (0xFFFFFFFFL & (int) (((bytes[index] & 0xFF) << 24)
                | ((bytes[index + 1] & 0xFF) << 16)
                | ((bytes[index + 2] & 0xFF) << 8)
                | ((bytes[index + 3] & 0xFF))));
    }

    public static short fromBigEndianToInt16(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 2 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // The short cast makes the first byte's top bit the sign. For example, {0x80, 0x01} gives
        // -32767.
        return (short) ((bytes[index] & 0xFF) << 8 | (bytes[index + 1] & 0xFF));
    }

    public static int fromBigEndianToUInt16(byte[] bytes, int index) {
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }

        if ((index < 0) || (index + 2 > bytes.length)) {
            throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
        }

        // No short cast is applied, so the result stays in 0..65535. For example, {0x80, 0x01}
        // gives 32769.
        return ((bytes[index] & 0xFF) << 8 | (bytes[index + 1]) & 0xFF);
    }
}
