/*
 * Fills a byte array from the locked region of a bitmap with four 16-bit channels per pixel, in
 * blue, green, red, alpha order. convertRgbsToBytes widens the 8-bit colour channels through the
 * inherited to64Bytes and computes a two-byte alpha value here.
 * convertToBytesWhenPixelFormatIsSame copies 16-bit source elements directly, low byte first. Both
 * paths add lockedBufferTail to the output index after each row. The constructor is protected, so
 * only this package or subclasses can create instances.
 */
package com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.lock;

import com.belvovio.merger.internal.bundled.compat.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock64bppArgb extends BaseLock2BytePerColorComponent {

    protected Lock64bppArgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    @Override
    protected void convertRgbsToBytes(int[] rgbs, byte[] bytes) {
        int lockArgb;
        byte[] tmArrBuf;
        int ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // rgbs is unpadded, so pixel (x, y) is at y * lockWidth + x, independent of the
                // tail that ltInd skips.
                lockArgb = rgbs[y * lockWidth + x];
                // Alpha stays an unsigned int from 0 to 255. The colour channels pass through a
                // byte cast and turn negative above 127, which the (byte) casts passed to
                // to64Bytes undo.
                int alpha = (lockArgb >> 24) & 0xff;
                int red = (byte) ((lockArgb >> 16) & 0xff);
                int green = (byte) ((lockArgb >> 8) & 0xff);
                int blue = (byte) (lockArgb & 0xff);

                // The bytes from to64Bytes are copied in order, so each colour channel takes as
                // many output bytes as that array holds.
                tmArrBuf = to64Bytes((byte) blue);
                for (byte tmArrBuf1 : tmArrBuf) {
                    bytes[ltInd++] = tmArrBuf1; //BBBB-BBBB
                }

                tmArrBuf = to64Bytes((byte) green);
                for (byte tmArrBuf1 : tmArrBuf) {
                    bytes[ltInd++] = tmArrBuf1; //GGGG-GGGG
                }

                tmArrBuf = to64Bytes((byte) red);
                for (byte tmArrBuf1 : tmArrBuf) {
                    bytes[ltInd++] = tmArrBuf1; //RRRR-RRRR
                }

                // alpha is widened by << 5 and stored as two bytes
                int sixv = (alpha & 0xff) << 5;
                // The low byte is the remainder of sixv divided by 255, and the high byte is the
                // quotient. Alpha 255 gives sixv 8160, stored as 0 then 32. Alpha 128 gives 4096,
                // stored as 16 then 16. Alpha 0 gives two zero bytes.
                alpha = sixv % 255;
                bytes[ltInd++] = (byte) alpha;
                bytes[ltInd++] = (byte) (0xFF & (sixv / 255));
            }
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] bytes) {
        int alfa;
        int red;
        int gren;
        int bluu;

        int lockSrcRgbBitsByte2A;
        int lockSrcRgbBitsByte2R;
        int lockSrcRgbBitsByte2G;
        int lockSrcRgbBitsByte2B;

        int ltInd;
        int srcInd;

        DataBuffer lsdb = getSrcImageDataBuffer();
        srcInd = calcSrcDataBufferStartInd();
        int srcDbNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
        ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // Source elements arrive four per pixel in red, green, blue, alpha order and are
                // written out below as blue, green, red, alpha.
                lockSrcRgbBitsByte2R = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2G = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2B = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2A = lsdb.getElem(srcInd++);

                alfa = lockSrcRgbBitsByte2A;
                bluu = lockSrcRgbBitsByte2B;
                gren = lockSrcRgbBitsByte2G;
                red = lockSrcRgbBitsByte2R;

                // Each 16-bit value is split low byte first, so one pixel takes eight output
                // bytes.
                bytes[ltInd++] = (byte) (bluu & 0xff); // BB
                bytes[ltInd++] = (byte) (bluu >> 8 & 0xff); // BB
                bytes[ltInd++] = (byte) (gren & 0xff); //  GG
                bytes[ltInd++] = (byte) (gren >> 8 & 0xff); // GG
                bytes[ltInd++] = (byte) (red & 0xff); //  RR
                bytes[ltInd++] = (byte) (red >> 8 & 0xff); // RR
                bytes[ltInd++] = (byte) (alfa & 0xff); // AA
                bytes[ltInd++] = (byte) (alfa >> 8 & 0xff); // AA
            }
            // srcInd moves forward by the row step from calcSrcDataBufferNextRowIndSummand once
            // the row is done.
            srcInd += srcDbNextRowIndSummand;
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }
}
