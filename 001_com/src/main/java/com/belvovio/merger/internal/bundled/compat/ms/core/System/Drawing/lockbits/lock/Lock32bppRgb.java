/*
 * Converts the locked region of a bitmap into a byte array with four bytes per pixel, in blue,
 * green, red, alpha order. It overrides two conversion hooks and uses lockWidth, lockHeight,
 * lockedBufferTail and the source-buffer helpers inherited from BitsLocker. convertRgbsToBytes
 * unpacks ARGB ints that have already been supplied to it. convertToBytesWhenPixelFormatIsSame
 * reads the source image's DataBuffer directly. Both methods add lockedBufferTail to the output
 * index after each row.
 */
package com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.lock;

import com.belvovio.merger.internal.bundled.compat.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock32bppRgb extends BitsLocker {

    public Lock32bppRgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    @Override
    protected void convertRgbsToBytes(int[] rgbs, byte[] bytes) {
        int lockArgb;
        int ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // rgbs has no row padding, so pixel (x, y) is at y * lockWidth + x. The output
                // index ltInd advances on its own because each byte row ends with a tail.
                lockArgb = rgbs[y * lockWidth + x];

                // Each channel is shifted down and masked to 8 bits. For 0x80FF4010 this gives
                // alpha 0x80, red 0xFF, green 0x40 and blue 0x10, which are written below as 0x10,
                // 0x40, 0xFF, 0x80.
                byte alpha = (byte) ((lockArgb >> 24) & 0xff);
                byte red = (byte) ((lockArgb >> 16) & 0xff);
                byte green = (byte) ((lockArgb >> 8) & 0xff);
                byte blue = (byte) (lockArgb & 0xff);

                bytes[ltInd++] = blue; //BBBB-BBBB
                bytes[ltInd++] = green; //GGGG-GGGG
                bytes[ltInd++] = red; //RRRR-RRRR
                bytes[ltInd++] = alpha; //AAAA-AAAA
            }
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] bytes) {
        int srcInd;
        byte red;
        byte green;
        byte blue;
        byte alpha;

        // At the end of each row ltInd grows by dstStride minus lockWidth, which equals
        // lockedBufferTail, so this path leaves the same gap as convertRgbsToBytes.
        int dstStride = lockWidth + lockedBufferTail;
        DataBuffer lsdb = getSrcImageDataBuffer();
        // A byte-typed buffer holds one element per channel, four per pixel. Any other type is
        // read as one packed ARGB element per pixel, so srcInd advances by four or by one per
        // pixel.
        boolean isByteType = lsdb.getDataType() == DataBuffer.TYPE_BYTE;

        srcInd = calcSrcDataBufferStartInd();
        int srcDbNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        int ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                if (isByteType) {
                    // Byte elements are taken in alpha, blue, green, red order and rewritten as
                    // blue, green, red, alpha.
                    alpha = (byte) lsdb.getElem(srcInd++);
                    blue = (byte) lsdb.getElem(srcInd++);
                    green = (byte) lsdb.getElem(srcInd++);
                    red = (byte) lsdb.getElem(srcInd++);
                } else {
                    int lockArgb = lsdb.getElem(srcInd++);
                    alpha = (byte) ((lockArgb >> 24) & 0xff);
                    red = (byte) ((lockArgb >> 16) & 0xff);
                    green = (byte) ((lockArgb >> 8) & 0xff);
                    blue = (byte) (lockArgb & 0xff);
                }
                bytes[ltInd++] = blue; //BBBB-BBBB
                bytes[ltInd++] = green; //GGGG-GGGG
                bytes[ltInd++] = red; //RRRR-RRRR
                bytes[ltInd++] = alpha; //AAAA-AAAA
            }
            // After each row srcInd moves forward by the step from
            // calcSrcDataBufferNextRowIndSummand, and reading for the next row continues from
            // there.
            srcInd += srcDbNextRowIndSummand;
            //calc tail Data Buffer Byte Ind
            ltInd += dstStride - lockWidth;
        }
    }
}
