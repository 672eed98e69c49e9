/*
 * Composites incoming ARGB pixel blocks over an attached buffer of background pixels and writes
 * the result back to the background image. attach supplies the target buffer and resets the write
 * offset to 0. Each process call blends the block in starting at the current offset, saves the
 * whole buffer through the image, then advances the offset by the number of pixels blended, so
 * successive blocks fill consecutive positions. The constant opacity from the constructor scales
 * every foreground pixel's own alpha.
 */
package com.belvovio.merger.internal.c.a.i.internal.aP;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.lA.bC;

/**
 * Blends alpha-blended pixel data with attached background image.
 */
public class AlphaBlendPixelLoader implements IPartialArgb32PixelLoader, com.belvovio.merger.internal.c.a.i.internal.iT.b
{
    private final PixelBuffer buffer;
    private final double alpha;
    /**
     * Index into the attached buffer where the next block is blended; only attach resets it.
     */
    private int offset = 0;

    public AlphaBlendPixelLoader(RasterImage backgroundImage, byte opacity)
    {
        // Masking with 255 reads the byte as unsigned, so byte -1 gives 1.0 and 128 gives about
        // 0.502.
        this(backgroundImage, ((double)(opacity & 255)) / (double)255);
    }

    private AlphaBlendPixelLoader(RasterImage backgroundImage, double opacity)
    {
        this.buffer = new PixelBuffer(backgroundImage);
        this.alpha = bC.d(1.0, bC.a(opacity));
    }

    @Override
    public final long a(long value)
    {
        // Scales the given value by four, so 10 gives 40.
        return value * 4L;
    }

    @Override
    public final void process(Rectangle imageArea, int[] pixels, Point loadedBlockOrigin,
                              Point projectedBlockOrigin)
    {
        PixelBuffer buff = this.buffer;
        int[] buffPixels = buff.getPixels();

        // With no buffer attached, or once earlier blocks have reached its end, the block is
        // dropped without error.
        if (buffPixels == null || this.offset >= buffPixels.length)
        {
            return;
        }

        int delta = blendPixels(buffPixels, this.offset, pixels, 0, this.alpha);
        // The whole attached buffer is saved with the bounds given to attach, not only the span
        // just blended.
        buff.getImage().saveArgb32Pixels(buff.getBounds(), buffPixels);
        this.offset += delta;
    }

    /**
     * Blends a foreground pixels with a background pixels.
     */
    public static int blendPixels(int[] background, int backgroundIndex, int[] foreground,
                                  int foregroundIndex, double foregroundAlpha)
    {
        // Both start indices must lie before the end of their arrays; otherwise an
        // ArgumentOutOfRangeException is thrown.
        if (backgroundIndex < background.length && foregroundIndex < foreground.length)
        {
            byte[] shifts = {24, 16, 8, 0};
            byte[] b0 = new byte[4];
            byte[] b1 = new byte[4];
            // The pixel count is derived from the foreground's remaining length and the
            // background's remaining length through bC.d.
            int len = foreground.length - foregroundIndex;
            len = bC.d(background.length - backgroundIndex, len);

            for (int i = foregroundIndex; i < foregroundIndex + len; i++)
            {
                int f = foreground[i];
                int b = background[backgroundIndex];

                b0[0] = (byte)(f >> (shifts[0] & 255));
                b1[0] = (byte)(b >> (shifts[0] & 255));

                // Foreground alpha scaled by the opacity: opacity 0.5 with a pixel alpha of 255
                // gives k_fa 0.5.
                double k_fa = foregroundAlpha * (b0[0] & 255) / (double)255;
                // New alpha is 255 * (k + (1 - k) * bgAlpha / 255); k 0.5 over bgAlpha 0 gives
                // 127.5 before qE.d.b turns it into a byte.
                b1[0] = com.belvovio.merger.internal.c.a.i.internal.qE.d.b(
                    (double)255 * (k_fa + (1.0 - k_fa) * (b1[0] & 255) / (double)255));
                // Red, green and blue mix linearly by k_fa: k 0.5, foreground 200 and background
                // 100 give 150.
                for (int j = 1; j < 4; j++)
                {
                    b0[j] = (byte)(f >> (shifts[j] & 255));
                    b1[j] = (byte)(b >> (shifts[j] & 255));
                    b1[j] = com.belvovio.merger.internal.c.a.i.internal.qE.d.b(
                        k_fa * (b0[j] & 255) + (1.0 - k_fa) * (b1[j] & 255));
                }

                background[backgroundIndex] = ((b1[0] & 255) << 24) | ((b1[1] & 255) << 16) | ((b1[2] & 255) << 8) | ((b1[3] & 255));

                backgroundIndex++;
            }

            // The count lets process advance its offset past the pixels just written.
            return len;
        }
        else
        {
            throw new ArgumentOutOfRangeException("backgroundOffset");
        }
    }

    /**
     * Attaches specified pixels data. Resets pixels buffer offset.
     */
    public final void attach(int[] imagePixels, Rectangle imageBounds)
    {
        this.buffer.assign(imagePixels, imageBounds);
        // A fresh buffer is always blended from its first pixel.
        this.offset = 0;
    }
}
