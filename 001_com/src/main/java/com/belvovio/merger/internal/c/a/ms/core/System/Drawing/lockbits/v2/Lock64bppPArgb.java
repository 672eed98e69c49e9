/*
 * Packs an 8-bit-per-channel ARGB int into a 64-bit-per-pixel lock buffer, eight bytes per pixel.
 * Each color channel is looked up together with alpha in a table from JavaImageHelper and written
 * as two bytes, in blue, green, red order. Alpha follows as two bytes derived from alpha alone.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Lock64bppPArgb extends BaseLock64bpp {
    public Lock64bppPArgb(Bitmap bitmap, LockParams params){
        super(bitmap, params);
    }

    @Override
    protected void packPixelInBytes(int rgb, LockBuffer targetBuffer){
        final int alpha = (rgb >> 24) & 0xff;
        final int red =   (rgb >> 16) & 0xff;
        final int green = (rgb >> 8) & 0xff;
        final int blue =  rgb & 0xff;

        //blue
        packColorComponent(targetBuffer, blue, alpha);

        //green
        packColorComponent(targetBuffer, green, alpha);

        //red
        packColorComponent(targetBuffer, red, alpha);

        //alpha
        int proveAlpha = (alpha & 0xff) << 5;
        // alpha scaled by 32 is written as its remainder and quotient of 255
        targetBuffer.packNextPixel((byte)(proveAlpha % 255));
        targetBuffer.packNextPixel((byte)((proveAlpha / 255)&0xff));
    }

    private void packColorComponent(LockBuffer targetBuffer, int colorValue, int alpha){
        // Color fills the high byte and alpha the low byte, so the index spans 0 to 65535. For
        // example, color 200 with alpha 128 gives index 51328.
        int x = ((colorValue << 8) | alpha) & 0xffff;
        final int v8to64p = JavaImageHelper.getMap8to64p()[x];

        // The low byte is written before the high byte.
        targetBuffer.packNextPixel((byte)(v8to64p & 0xff));
        targetBuffer.packNextPixel((byte)((v8to64p >> 8) & 0xff));
    }
}
