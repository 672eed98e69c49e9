/*
 * Packs an 8-bit-per-channel ARGB int into a 64-bit-per-pixel ARGB lock buffer, eight bytes per
 * pixel. The color channels go through the inherited to64Bytes in blue, green, red order. Alpha is
 * then appended as two bytes computed here.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Lock64bppArgb extends BaseLock64bpp {
    public Lock64bppArgb(Bitmap bitmap, LockParams params){
        super(bitmap, params);
    }

    @Override
    protected void packPixelInBytes(int rgb,LockBuffer targetBuffer){
        final byte alpha =          (byte)((rgb >> 24) & 0xff);
        final byte red =            (byte)((rgb >> 16) & 0xff);
        final byte green =          (byte)((rgb >> 8) & 0xff);
        final byte blue =           (byte)(rgb & 0xff);

        //blue
        packColorComponent(targetBuffer, blue);

        //green
        packColorComponent(targetBuffer, green);

        //red
        packColorComponent(targetBuffer, red);

        //alpha
        int shiftedAlpha = (alpha & 0xff) << 5;
        // alpha scaled by 32 is written as its remainder and quotient of 255
        targetBuffer.packNextPixel((byte)(shiftedAlpha % 255));
        targetBuffer.packNextPixel((byte)((shiftedAlpha / 255)&0xff));
    }

    private void packColorComponent(LockBuffer targetBuffer, byte color){
        for (byte b : to64Bytes(color))
            targetBuffer.packNextPixel(b);
    }
}
