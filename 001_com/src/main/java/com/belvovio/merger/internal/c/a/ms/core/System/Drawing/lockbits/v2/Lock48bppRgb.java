/*
 * Converts pixels into a 48-bit-per-pixel RGB lock buffer, six bytes per pixel with no alpha. When
 * the source already has this format, the anonymous processor copies three 16-bit elements per
 * pixel. Otherwise packPixelInBytes expands each 8-bit channel of a packed int through the
 * inherited to64Bytes. Both paths write blue, then green, then red.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Lock48bppRgb extends BaseLock2BytePerColorComponent {
    public Lock48bppRgb(Bitmap bitmap, LockParams params){
        super(bitmap, params);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Each call consumes exactly three source elements and emits six target bytes, so both
        // buffers advance in step one pixel at a time.
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer sourceBuffer, LockBuffer targetBuffer){
                // The elements are read as r, g, b, so swapping these reads would swap the
                // channels in the output.
                int r = sourceBuffer.getNextElem();
                int g = sourceBuffer.getNextElem();
                int b = sourceBuffer.getNextElem();

                // each 16-bit component is written low byte first, in b, g, r order
                targetBuffer.packNextPixel((byte) (b & 0xff));
                targetBuffer.packNextPixel((byte)((b >> 8) & 0xff));
                targetBuffer.packNextPixel((byte) (g & 0xff));
                targetBuffer.packNextPixel((byte)((g >> 8) & 0xff));
                targetBuffer.packNextPixel((byte) (r & 0xff));
                targetBuffer.packNextPixel((byte)((r >> 8) & 0xff));
            }
        };
    }

    @Override
    protected void packPixelInBytes(int rgb, LockBuffer targetBuffer){
        // Bits 24 to 31 of rgb are never read, so any alpha in the packed value is dropped.
        final byte red =   (byte)((rgb >> 16) & 0xff);
        final byte green = (byte)((rgb >> 8) & 0xff);
        final byte blue =  (byte)(rgb & 0xff);

        // Blue goes first to match the byte order of the same-format path above.
        for (byte b : to64Bytes(blue))
            targetBuffer.packNextPixel(b);
        for (byte b : to64Bytes(green))
            targetBuffer.packNextPixel(b);
        for (byte b : to64Bytes(red))
            targetBuffer.packNextPixel(b);
    }
}
