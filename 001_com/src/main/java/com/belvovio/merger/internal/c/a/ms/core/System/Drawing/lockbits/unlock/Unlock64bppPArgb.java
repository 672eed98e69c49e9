/*
 * Writes a locked rectangle of 8-byte premultiplied pixels back into the source bitmap's Java
 * image. Each pixel is four little-endian 16-bit values, with alpha in bytes 6–7. When the formats
 * match, the raw 16-bit values are copied into the data buffer unchanged. Otherwise each colour
 * value is converted to 8 bits through JavaImageHelper.getColorFrom64PArgb; if that throws
 * IllegalStateException, a fallback scales the value and divides it by alpha. The result is
 * written with setRGB. Both paths read eight bytes per pixel and skip lockedBufferTail bytes after
 * each row.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.unlock;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.BitmapData;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * The bitmap data unlocker to unlock data of a lockbits coded image with <b>64bpp PArgb</b> pixel format<br />
 * into some another image with <b>64bpp PArgb</b> pixel format.
 *
 * @see PixelFormat#Format64bppPArgb
 */
public class Unlock64bppPArgb extends BitsUnlocker {

    public Unlock64bppPArgb(Bitmap srcBitmap, LockParams bitmapData, BitmapData lockResult) {
        super(srcBitmap, bitmapData, lockResult);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        DataBuffer targetDataBuffer = getSrcImageDataBuffer();
        byte[] data = getLockedBytes();
        int index = 0;
        // start begins at calcSrcDataBufferStartInd() and advances four elements per pixel. skip
        // is added after each row to reach the next row's first element.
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
                int red = (b01 << 8) | b00;
                int green = (b11 << 8) | b10;
                int blue = (b21 << 8) | b20;
                int alpha = (b31 << 8) | b30;
                // Values are copied unchanged, four elements per pixel, in the order bytes 4–5,
                // 2–3, 0–1, 6–7.
                targetDataBuffer.setElem(start++, blue);
                targetDataBuffer.setElem(start++, green);
                targetDataBuffer.setElem(start++, red);
                targetDataBuffer.setElem(start++, alpha);
                index += 8;
            }
            // Steps past the lockedBufferTail bytes that follow each row's pixel bytes in the
            // locked array.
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
                int blue = 0;
                int green = 0;
                int red = 0;
                // Alpha is computed before the conversions so that every catch branch below can
                // fall back to it.
                int alpha = alpha(data, index);
                // alpha written to the target pixel; falls back to the computed alpha when a conversion fails
                int resultAlpha;
                try {
                    // Packs bytes 4–5 into the low 16 bits and alpha bytes 6–7 into the high 16.
                    // Byte 7 needs no mask because its sign-extended bits are shifted out past bit
                    // 31.
                    int pbgr = (data[index + 4] & 0xFF) | ((data[index + 5] & 0xFF) << 8) | ((data[index + 6] & 0xFF) << 16) | (data[index + 7] << 24);
                    int value = JavaImageHelper.getColorFrom64PArgb(pbgr);
                    // Only this first conversion supplies resultAlpha, taken from bits 8–15 of the
                    // result; the colour value is bits 0–7.
                    resultAlpha = (value >> 8) & 255;
                    red = value & 255;
                } catch (IllegalStateException ex0) {
                    // On failure the colour value is reduced to 8 bits, multiplied by 255 and
                    // divided by alpha. For example, 64 with alpha 128 gives 64*255/128=127. An
                    // alpha of 0 skips the division.
                    resultAlpha = alpha;
                    int b0 = data[index + 4] & 0xFF;
                    int b1 = data[index + 5] & 0xFF;
                    int redExpanded16 = (b1 << 8) | b0; //16 bits + no alpha
                    red = JavaImageHelper.as8BitColorComponent(redExpanded16) & 0xFF;
                    if (alpha != 0) {
                        red = (red * 0xFF) / alpha;
                    }
                }
                try {
                    // Same packing with bytes 2–3 as the low half. A failure here also resets
                    // resultAlpha to the precomputed alpha, even when the first conversion
                    // succeeded.
                    int p000000g0 = (data[index + 2] & 0xFF) | ((data[index + 3] & 0xFF) << 8) | ((data[index + 6] & 0xFF) << 16) | (data[index + 7] << 24);
                    int value = JavaImageHelper.getColorFrom64PArgb(p000000g0);
                    green = value & 0xFF;
                } catch (IllegalStateException ex1) {
                    resultAlpha = alpha;
                    int g0 = data[index + 2] & 0xFF;
                    int g1 = data[index + 3] & 0xFF;
                    int greenExpanded16 = (g1 << 8) | g0; //16 bits + no alpha
                    green = JavaImageHelper.as8BitColorComponent(greenExpanded16) & 0xFF;
                    if (alpha != 0) {
                        green = (green * 0xFF) / alpha;
                    }
                }
                try {
                    // Same packing with bytes 0–1 as the low half; its catch likewise overrides
                    // resultAlpha.
                    int p00b000g0 = data[index] & 0xFF | ((data[index + 1] & 0xFF) << 8) | ((data[index + 6] & 0xFF) << 16) | (data[index + 7] << 24);
                    int value = JavaImageHelper.getColorFrom64PArgb(p00b000g0);
                    blue = value & 0xFF;
                } catch (IllegalStateException ex2) {
                    resultAlpha = alpha;
                    int b0 = data[index] & 0xFF;
                    int b1 = data[index + 1] & 0xFF;
                    int blueExpanded16 = (b1 << 8) | b0; //16 bits + no alpha
                    blue = JavaImageHelper.as8BitColorComponent(blueExpanded16) & 0xFF;
                    if (alpha != 0) {
                        blue = (blue * 0xFF) / alpha;
                    }
                }
                // Bytes 0–1 end up in bits 0–7, bytes 2–3 in bits 8–15, bytes 4–5 in bits 16–23
                // and alpha in bits 24–31 of the ARGB int given to setRGB.
                int value = blue;
                value |= green << 8;
                value |= red << 16;
                value |= resultAlpha << 24;
                targetImage.setRGB(lockX + x, lockY + y, value);
                index += 8;
            }
            index += lockedBufferTail;
        }
    }

    /**
     * Combines bytes 6–7 as b0+b1*255 and shifts right by 5; for example, b1=0x20 and b0=0 give
     * 8160>>5=255. A shifted value above 255 goes through as8BitColorComponent instead, and either
     * result is masked to 0–255.
     */
    private int alpha(byte[] data, int index) {
        int b0 = data[index + 6] & 0xFF;
        int b1 = data[index + 7] & 0xFF;
        int alpha16 = b0 + b1 * 0xFF;
        return alpha16 >> 5 > 0xFF ? JavaImageHelper.as8BitColorComponent(alpha16) & 0xFF : (alpha16 >> 5) & 0xFF;
    }

}
