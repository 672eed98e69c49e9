/*
 * Fills a byte array from the locked region of a bitmap with blue, green and red channels only;
 * alpha is never written. convertRgbsToBytes widens each 8-bit channel through the inherited
 * to64Bytes. convertToBytesWhenPixelFormatIsSame instead copies 16-bit source elements as two
 * bytes each, low byte first. Both paths add lockedBufferTail to the output index after each row,
 * and rgbs is read without row padding.
 */
package com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.lock;

import com.belvovio.merger.internal.bundled.compat.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock48bppRgb extends BaseLock2BytePerColorComponent {

    public Lock48bppRgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
	}

	@Override
	protected void convertRgbsToBytes(int[] rgbs, byte[] bytes) {
        int lockArgb;
        byte[] tmArrBuf;
        int ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // rgbs has no padding, so pixel (x, y) is at y * lockWidth + x, while ltInd also
                // carries the per-row tail.
                lockArgb = rgbs[y * lockWidth + x];

                // Each channel is cast to byte and held in an int, so values of 128 and above turn
                // negative; for example, 0xC8 becomes -56. The later (byte) cast recovers the same
                // 8 bits before to64Bytes receives them.
                int red = (byte) ((lockArgb >> 16) & 0xff);
                int green = (byte) ((lockArgb >> 8) & 0xff);
                int blue = (byte) (lockArgb & 0xff);

                // The bytes returned by to64Bytes are copied in order, so ltInd grows by that
                // array's length for each channel: blue first, then green, then red. The alpha in
                // lockArgb is dropped.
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
            }
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }

    @Override
    protected void convertToBytesWhenPixelFormatIsSame(byte[] bytes) {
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
                // Three source elements are read per pixel, in blue, green, red order, and each is
                // treated as a 16-bit value.
                lockSrcRgbBitsByte2B = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2G = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2R = lsdb.getElem(srcInd++);

                // Each value is split low byte first, so 0x1234 is written as 0x34 then 0x12,
                // giving six bytes per pixel.
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2B & 0xff); // BB
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2B >> 8 & 0xff); // BB
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2G & 0xff); // GG
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2G >> 8 & 0xff); // GG
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2R & 0xff); // RR
                bytes[ltInd++] = (byte) (lockSrcRgbBitsByte2R >> 8 & 0xff); // RR
            }
            // srcInd moves forward by the row step from calcSrcDataBufferNextRowIndSummand before
            // the next row is read.
            srcInd += srcDbNextRowIndSummand;
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }
}
