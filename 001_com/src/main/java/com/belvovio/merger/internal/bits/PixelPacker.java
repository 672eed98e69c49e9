/*
 * Packs per-pixel transparency flags into the 1-bit mask layout that follows a bitmap in an ICO
 * frame, and unpacks that layout again. Rows are padded to a multiple of 32 bits and stored
 * bottom-up, and the bytes are built through BitArrays. getDataSize gives the mask length that
 * IcoConverter uses to size and locate the mask.
 */
package com.belvovio.merger.internal.bits;

public final class PixelPacker
{
    private PixelPacker()
    {
    }

    /**
     * Packs the fully transparent pixels into a bottom-up 1-bit mask with rows aligned to 32 bits.
     * @param pixels Pixel data.
     * @param width The image width.
     * @param height The image height.
     */
    public static byte[] packPixels(final int[] pixels, final int width, final int height)
    {
        final int paddedWidth = alignTo32(width);
        final byte[] imageData = new byte[getDataSize(width, height)];
        int nextPixelIndex;
        final boolean[] rowBitData = new boolean[paddedWidth];
        for (int i = 0; i < height; i++)
        {
            int pixelStartIndex = i * width;
            nextPixelIndex = 0;
            for (int j = 0; j < width; j++)
            {
                // A pixel is marked when its top byte, the alpha, is zero; the arithmetic shift
                // makes alpha 0x80 or more negative, so only alpha 0 sets the flag. Padding bits
                // past width are never written and stay false for every row.
                rowBitData[nextPixelIndex] = pixels[pixelStartIndex + j] >> 24 == 0;
                nextPixelIndex++;
            }

            // Row i is written to slot height - i - 1, so the top image row lands last; with
            // height 4 and width 32, row 0 goes to byte offset 12.
            final int dataOffset = (height - i - 1) * paddedWidth / 8;
            System.arraycopy(BitArrays.toBytesReversed(rowBitData, true), 0, imageData, dataOffset, paddedWidth / 8);
        }
        return imageData;
    }

    public static boolean[] unpackPixels(final byte[] imageData, final int width, final int height)
    {
        final int dataSize = alignTo32(width) * height / 8;
        // The mask is taken from the last dataSize bytes, so imageData may carry any prefix, such
        // as a header and color pixels.
        final int dataStartPos = imageData.length - dataSize;
        final byte[] maskData = new byte[dataSize];
        System.arraycopy(imageData, dataStartPos, maskData, 0, dataSize);
        return BitArrays.concatRows(BitArrays.reverseRows(BitArrays.splitRows(BitArrays.toBits(maskData), height, width)));
    }

    /**
     * Uses the same layout as packPixels but takes one flag per pixel directly; bits must hold at
     * least width * height values.
     */
    public static byte[] packBits(final boolean[] bits, final int width, final int height)
    {
        final int paddedWidth = alignTo32(width);
        final byte[] data = new byte[getDataSize(width, height)];

        for (int i = 0; i < height; i++)
        {
            int pixelStartIndex = i * width;
            boolean[] rowBitData = new boolean[paddedWidth];
            int nextPixelIndex = 0;
            for (int j = 0; j < width; j++)
            {
                rowBitData[nextPixelIndex] = bits[pixelStartIndex + j];
                nextPixelIndex++;
            }

            int dataOffset = (height - i - 1) * paddedWidth / 8;
            System.arraycopy(BitArrays.toBytesReversed(rowBitData, true), 0, data, dataOffset, paddedWidth / 8);
        }
        return data;
    }

    /**
     * Width 20 and height 10 give 32 * 10 / 8 = 40 bytes.
     */
    public static int getDataSize(final int width, final int height)
    {
        return alignTo32(width) * height / 8;
    }

    public static int alignTo32(final int value)
    {
        // Steps up by one until the value divides by 32, so 33 becomes 64 and 32 stays 32.
        return value % 32 == 0 ? value : alignTo32(value + 1);
    }
}
