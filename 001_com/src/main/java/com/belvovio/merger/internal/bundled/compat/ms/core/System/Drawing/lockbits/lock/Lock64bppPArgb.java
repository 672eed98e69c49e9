/*
 * Fills a byte array from the locked region of a bitmap with four 16-bit channels per pixel, in
 * blue, green, red, alpha order, low byte first. In convertRgbsToBytes each 8-bit colour channel
 * is combined with the pixel's alpha to index the table returned by JavaImageHelper.getMap8to64p,
 * and the table entry is written as the channel's two bytes. Alpha itself is split into two bytes
 * by dividing by 255, as in Lock64bppArgb. convertToBytesWhenPixelFormatIsSame copies 16-bit
 * source elements without using the table. Both paths add lockedBufferTail to the output index
 * after each row.
 */
package com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.lock;

import com.belvovio.merger.internal.bundled.compat.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.belvovio.merger.internal.bundled.compat.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBuffer;

@Deprecated
public class Lock64bppPArgb extends BaseLock2BytePerColorComponent {

    protected Lock64bppPArgb(Bitmap bitmap, LockParams lockParams) {
        super(bitmap, lockParams);
    }

    @Override
    protected void convertRgbsToBytes(int[] rgbs, byte[] bytes) {
        int lockArgb;
        int lockMap848PBlueInd;
        int lockMap848PBlueV;
        int ltInd = 0;

        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                // rgbs is unpadded, so pixel (x, y) is at y * lockWidth + x, while ltInd also
                // skips the per-row tail.
                lockArgb = rgbs[y * lockWidth + x];
                int alpha = (lockArgb >> 24) & 0xff;
                // Red and green are byte-cast into ints and become negative above 127, while blue
                // stays a byte. The index building below masks each of them back into range.
                int red = (byte) ((lockArgb >> 16) & 0xff);
                int green = (byte) ((lockArgb >> 8) & 0xff);
                byte blue = (byte) (lockArgb & 0xff);

                //0 - B
                lockMap848PBlueInd = (((blue & 0xff) << 8) | alpha) & 0xffff;
                // The table index puts the colour value in the high byte and alpha in the low
                // byte. For example, blue 0x10 with alpha 0x80 gives index 0x1080, or 4224.
                lockMap848PBlueV = JavaImageHelper.getMap8to64p()[lockMap848PBlueInd];
                // Table values are written low byte first, like the alpha pair and the
                // same-format path.
                bytes[ltInd++] = (byte) (lockMap848PBlueV & 0xff); //BBBB-BBBB (lower byte of 16 bits)
                bytes[ltInd++] = (byte) ((lockMap848PBlueV >> 8) & 0xff);//BBBB-BBBB (higher byte of 16 bits)

                //1 - G
                lockMap848PBlueInd = ((green << 8) | alpha) & 0xffff;
                // Green is a sign-extended int here, so the & 0xffff removes the high one bits.
                // Green 200 is -56, or 0xFFFFFFC8, and with alpha 10 the index becomes 0xC80A, or
                // 51210.
                lockMap848PBlueV = JavaImageHelper.getMap8to64p()[lockMap848PBlueInd];
                bytes[ltInd++] = (byte) (lockMap848PBlueV & 0xff); //GGGG-GGGG (lower byte of 16 bits)
                bytes[ltInd++] = (byte) ((lockMap848PBlueV >> 8) & 0xff);//GGGG-GGGG (higher byte of 16 bits)

                //2 - R
                lockMap848PBlueInd = ((red << 8) | alpha) & 0xffff;
                // Red is indexed the same way as green, so the mask is needed here as well for
                // values above 127.
                lockMap848PBlueV = JavaImageHelper.getMap8to64p()[lockMap848PBlueInd];
                bytes[ltInd++] = (byte) (lockMap848PBlueV & 0xff); //RRRR-RRRR (lower byte of 16 bits)
                bytes[ltInd++] = (byte) ((lockMap848PBlueV >> 8) & 0xff);//RRRR-RRRR (higher byte of 16 bits)

                //3 - A
                int sixv = (alpha & 0xff) << 5;
                // alpha is reassigned here, so this step must stay after the three table lookups
                // that use the original value. For example, alpha 255 gives sixv 8160, stored as 0
                // then 32.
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
                // Elements are read four per pixel in red, green, blue, alpha order. They are
                // written as blue, green, red, alpha with no table lookup, so source values pass
                // through unchanged.
                lockSrcRgbBitsByte2R = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2G = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2B = lsdb.getElem(srcInd++);
                lockSrcRgbBitsByte2A = lsdb.getElem(srcInd++);

                alfa = lockSrcRgbBitsByte2A;
                bluu = lockSrcRgbBitsByte2B;
                gren = lockSrcRgbBitsByte2G;
                red = lockSrcRgbBitsByte2R;

                // Each 16-bit value is split low byte first, giving eight output bytes per pixel.
                bytes[ltInd++] = (byte) (bluu & 0xff); // BB
                bytes[ltInd++] = (byte) (bluu >> 8 & 0xff); // BB
                bytes[ltInd++] = (byte) (gren & 0xff); //  GG
                bytes[ltInd++] = (byte) (gren >> 8 & 0xff); // GG
                bytes[ltInd++] = (byte) (red & 0xff); //  RR
                bytes[ltInd++] = (byte) (red >> 8 & 0xff); // RR
                bytes[ltInd++] = (byte) (alfa & 0xff); // AA
                bytes[ltInd++] = (byte) (alfa >> 8 & 0xff); // AA
            }
            // srcInd moves forward by the row step from calcSrcDataBufferNextRowIndSummand before
            // the next row.
            srcInd += srcDbNextRowIndSummand;
            //calc tail Data Buffer Byte Ind
            ltInd += lockedBufferTail;
        }
    }
}
