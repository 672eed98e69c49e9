package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.unlock;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.BitmapData;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.ColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;

/**
 * The bitmap data unlocker to unlock data of a lockbits coded image with <b>4Bpp Indexed</b> pixel format
 * into some another image with <b>4Bpp Indexed</b> or <b>Argb</b> pixel format.
 *
 * @see PixelFormat#Format4bppIndexed
 */
@Deprecated
public class Unlock4bppIndexed extends BitsUnlocker {

    public Unlock4bppIndexed(Bitmap src, LockParams lockParams, BitmapData destData) {
        super(src, lockParams, destData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        int[] values = doUnlock(false);
        getSrcImageRaster().setSamples(lockX, lockY, lockWidth, lockHeight, 0, values);
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        int[] values = doUnlock(true);
        getSrcImage().setRGB(lockX, lockY, lockWidth, lockHeight, values, 0, lockWidth);
    }

    /**
     * Unlocks data from the locked area.
     *
     * @param valuesAreColor defines should the result data be converted into Java Argb color or not. If false all int[] values will be between (0;15) of the int type.
     * @return array of pixels which lockbits was unlocked.
     */
    private int[] doUnlock(boolean valuesAreColor) {
        byte[] data = getLockedBytes();
        int startIndex = 0;
        int length = lockWidth * lockHeight;
        int[] values = new int[length];
        int bitIndex = 4;
        for (int i = 0; i < values.length; i++) {
            // The byte is signed, so the shift sign-extends; the mask keeps only the nibble, a
            // palette index in 0–15.
            int index = (data[startIndex] >> bitIndex) & 15;
            int value = index;
            if (valuesAreColor) {
                value = convertPixelToColor(index);
            }
            values[i] = value;
            // Pixels are read high nibble first (bitIndex 4), then low nibble (bitIndex 0), and
            // only then does startIndex move to the next byte. A row always ends by leaving its
            // last byte, even one whose low nibble is unused, plus lockedBufferTail padding bytes.
            // For width 3 and tail 1, pixels sit in bytes 0–1 and the next row starts at byte 3.
            if ((i + 1) % lockWidth == 0) {
                bitIndex = 4;
                startIndex += lockedBufferTail + 1;
            } else {
                if (bitIndex == 0) {
                    bitIndex = 4;
                    startIndex++;
                } else if (bitIndex == 4) {
                    bitIndex = 0;
                }
            }
        }
        return values;
    }

    private int convertPixelToColor(int value) {
        return ColorPalette.Palette16Indexed[value];
    }

}
