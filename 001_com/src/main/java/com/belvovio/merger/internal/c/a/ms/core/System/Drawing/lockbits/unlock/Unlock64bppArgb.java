/*
 * Writes a locked rectangle of 8-byte pixels back into the source bitmap's Java image. Each pixel
 * is read as four little-endian 16-bit values from byte pairs 0–1, 2–3, 4–5 and 6–7. The
 * same-format path copies these values unchanged into the image's data buffer. The other path
 * reduces each value to 8 bits and writes one ARGB int per pixel with setRGB. Both paths step
 * eight bytes per pixel and skip lockedBufferTail bytes after each row. The lock rectangle fields
 * and the locked byte array are inherited from BitsUnlocker.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.unlock;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.BitmapData;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * The bitmap data unlocker to unlock data of a lockbits coded image with <b>64bpp Argb</b> pixel format<br />
 * into some another image with <b>64bpp Argb</b> pixel format.
 *
 * @see PixelFormat#Format64bppArgb
 */
@Deprecated
public class Unlock64bppArgb extends BitsUnlocker {

    public Unlock64bppArgb(Bitmap srcBitmap, LockParams bitmapData, BitmapData lockResult) {
        super(srcBitmap, bitmapData, lockResult);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer targetDataBuffer = getSrcImageDataBuffer();
        byte[] data = getLockedBytes();
        int index = 0;
        // start begins at calcSrcDataBufferStartInd() and moves four elements per pixel. After
        // each row skip is added, so skip covers the buffer elements between the end of one locked
        // row and the start of the next.
        int start = calcSrcDataBufferStartInd();
        int skip = calcSrcDataBufferNextRowIndSummand();
        for (int y0 = 0; y0 < lockHeight; y0++) {
            for (int x0 = 0; x0 < lockWidth; x0++) {
                int b00 = data[index] & 0xFF;
                int b01 = data[index + 1] & 0xFF;
                int b10 = data[index + 2] & 0xFF;
                int b11 = data[index + 3] & 0xFF;
                int b20 = data[index + 4] & 0xFF;
                int b21 = data[index + 5] & 0xFF;
                int b30 = data[index + 6] & 0xFF;
                int b31 = data[index + 7] & 0xFF;
                // Each value is little-endian: bytes 0x34 then 0x12 give 0x1234.
                int red = (b01 << 8) | b00;
                int green = (b11 << 8) | b10;
                int blue = (b21 << 8) | b20;
                int alpha = (b31 << 8) | b30;
                // Each pixel fills four consecutive elements in the order bytes 4–5, 2–3, 0–1,
                // 6–7.
                targetDataBuffer.setElem(start++, blue);
                targetDataBuffer.setElem(start++, green);
                targetDataBuffer.setElem(start++, red);
                targetDataBuffer.setElem(start++, alpha);
                index += 8;
            }
            // Steps past the lockedBufferTail bytes that follow each row's lockWidth*8 pixel bytes
            // in the locked array.
            index += lockedBufferTail;
            start += skip;
        }
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        BufferedImage targetImage = getSrcImage();
        byte[] data = getLockedBytes();
        int index = 0;
        for (int y = 0; y < lockHeight; y++) {
            for (int x = 0; x < lockWidth; x++) {
                int b00 = data[index] & 0xFF;
                int b01 = data[index + 1] & 0xFF;
                int b10 = data[index + 2] & 0xFF;
                int b11 = data[index + 3] & 0xFF;
                int b20 = data[index + 4] & 0xFF;
                int b21 = data[index + 5] & 0xFF;
                int b30 = data[index + 6] & 0xFF;
                int b31 = data[index + 7] & 0xFF;
                int blue = (b21 << 8) | b20;
                int green = (b11 << 8) | b10;
                int red = (b01 << 8) | b00;
                // The alpha bytes are combined as b31*255+b30 and shifted right by 5. For example,
                // b31=0x20 and b30=0 give 8160>>5=255, which is kept as it is; anything above 255
                // goes through as8BitColorComponent instead.
                int alpha16 = b31 * 0xFF + b30;
                int alpha = (alpha16 >> 5) > 0xFF ? (byte) JavaImageHelper.as8BitColorComponent(alpha16) : (byte) (alpha16 >> 5);
                int value = 0;
                // Bytes 0–1 land in bits 0–7, bytes 2–3 in bits 8–15, bytes 4–5 in bits 16–23 and
                // alpha in bits 24–31 of the int passed to setRGB.
                value |= JavaImageHelper.as8BitColorComponent(red) & 0xFF;
                value |= (JavaImageHelper.as8BitColorComponent(green) & 0xFF) << 8;
                value |= (JavaImageHelper.as8BitColorComponent(blue) & 0xFF) << 16;
                value |= alpha << 24;
                // Pixels are written one at a time at the rectangle's offset, so this path goes
                // through setRGB's colour conversion rather than the buffer layout.
                targetImage.setRGB(lockX + x, lockY + y, value);
                index += 8;
            }
            index += lockedBufferTail;
        }
    }

}
