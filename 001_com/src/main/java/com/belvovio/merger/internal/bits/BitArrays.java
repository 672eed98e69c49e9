/*
 * Converts between boolean bit arrays and packed bytes, and reshapes bit grids held as rows of
 * booleans. toBits expands each byte with its most significant bit first. toBytesReversed packs
 * bits back into bytes, optionally passing each group of eight through reverseBitsInBytes first.
 * splitRows, reverseRows and concatRows together turn a padded, bottom-up mask into a flat,
 * top-down list with one flag per pixel.
 */
package com.belvovio.merger.internal.bits;

import com.belvovio.merger.internal.core.api.imaging.internal.runtime.ArrayHelper;
import com.belvovio.merger.internal.core.api.imaging.internal.bitsets.BitArray;
import com.belvovio.merger.internal.core.api.imaging.internal.generic.Stack;
import com.belvovio.merger.internal.core.api.imaging.internal.lists.BooleanList;
import com.belvovio.merger.internal.core.api.imaging.system.collections.Generic.List;

/**
 * Bit array format converters.
 */
public final class BitArrays
{
    private BitArrays()
    {
    }

    /**
     * Converts an array of bits to bytes
     *
     * @param bits
     *            Bits
     * @return Bytes.
     */
    public static byte[] toBytes(final boolean[] bits)
    {
        return toBytesReversed(bits, false);
    }

    /**
     * Packs the bits into bits.length / 8 bytes through BitArray, so trailing bits that do not
     * fill a whole byte are not written; 20 bits give 2 bytes. With reverse set, each group of
     * eight goes through reverseBitsInBytes before packing.
     */
    public static byte[] toBytesReversed(final boolean[] bits, final boolean reverse)
    {
        final BitArray bitWriter = new BitArray(reverse ? reverseBitsInBytes(bits) : bits);
        final byte[] bytes = new byte[bits.length / 8];
        bitWriter.copyTo(bytes, 0);
        return bytes;
    }

    /**
     * Converts an array of bytes to bits.
     *
     * @param bytes
     *            Bytes.
     * @return Bits.
     */
    public static boolean[] toBits(final byte[] bytes)
    {
        final BooleanList result = new BooleanList(bytes.length * 8);
        final boolean[] buffer = new boolean[8];
        for (final byte b : bytes)
        {
            buffer[0] = (b & 0xFF & 0x01) != 0;
            buffer[1] = (b & 0xFF & 0x02) != 0;
            buffer[2] = (b & 0xFF & 0x04) != 0;
            buffer[3] = (b & 0xFF & 0x08) != 0;

            buffer[4] = (b & 0xFF & 0x10) != 0;
            buffer[5] = (b & 0xFF & 0x20) != 0;
            buffer[6] = (b & 0xFF & 0x40) != 0;
            buffer[7] = (b & 0xFF & 0x80) != 0;
            // Reversing the eight flags puts bit 0x80 first, so the byte 0x01 becomes seven false
            // values followed by one true.
            ArrayHelper.reverse(buffer);
            result.addRange(buffer);
        }
        return result.toArray();
    }

    /**
     * Concats the rows of bit array into single array.
     *
     * @param values
     *            Bits.
     * @return Single dimension bit array.
     */
    public static boolean[] concatRows(final boolean[][] values)
    {
        final BooleanList result = new BooleanList(200);
        for (final boolean[] bitArray : values)
        {
            result.addRange(bitArray);
        }
        return result.toArray();
    }

    /**
     * Splits the bit array into the rows.
     *
     * @param values
     *            Bits
     * @param cols
     *            The number of rows.
     * @param width
     *            The width.
     * @return Two dimension bit array.
     */
    public static boolean[][] splitRows(final boolean[] values, final int cols, final int width)
    {
        final boolean[][] result = new boolean[cols][];
        // rowWidth is the stored, padded length of each row, but only the first width bits of a
        // row are copied. With 64 values, 2 rows and width 20, the rows start at 0 and 32, and
        // bits 20 to 31 of each row are dropped.
        final int rowWidth = values.length / cols;
        for (int i = 0; i < cols; i++)
        {
            result[i] = new boolean[width];
            System.arraycopy(values, i * rowWidth, result[i], 0, width);
        }
        return result;
    }

    /**
     * Reverses the given array in place and returns that same array, not a copy.
     */
    public static boolean[] reverseBits(boolean[] bits)
    {
        ArrayHelper.reverse(bits);
        return bits;
    }

    /**
     * Returns a new outer array with the rows in reverse order; the row arrays in it are the same
     * objects as in rows.
     */
    public static boolean[][] reverseRows(final boolean[][] rows)
    {
        final List<boolean[]> arrays = new List<boolean[]>();
        for (final boolean[] row : rows)
        {
            arrays.addItem(row);
        }
        arrays.reverse();
        return arrays.toArray(new boolean[0][0]);
    }

    /**
     * Walks values in groups of eight, pushing each group onto the Stack and appending what its
     * toArray yields. Values after the last full group of eight are not copied, and the Stack is
     * cleared after every group so that groups never mix.
     */
    private static boolean[] reverseBitsInBytes(final boolean[] values)
    {
        final BooleanList result = new BooleanList(values.length);
        final Stack group = new Stack(8);
        int i = 0;
        while (i <= values.length - 8)
        {
            for (int j = 0; j < 8; j++)
            {
                group.push(values[i++]);
            }
            Boolean[] val = (Boolean[]) group.toArray(new Boolean[]{});
            for (Boolean aBoolean : val)
            {
                result.add(aBoolean);
            }
            group.clear();
        }
        return result.toArray();
    }
}
