/*
 * Flattens every pixel that is not fully opaque onto a solid tint color, making it opaque, then
 * passes the same array on to the inner loader. Changes are made in place, so the inner loader
 * sees the tinted values. The scaling method a defers to the inner loader when it implements iT.b
 * and returns 0 otherwise.
 */
package com.belvovio.merger.internal.c.a.i.internal.aP;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;

/**
 * Applies a tint color to pixels before they are passed to the next loader.
 */
public class ColorTintPixelLoader implements IPartialArgb32PixelLoader, com.belvovio.merger.internal.c.a.i.internal.iT.b
{
    private final int red;
    private final int green;
    private final int blue;
    private final IPartialArgb32PixelLoader source;

    /**
     * @param tintColor color that pixels which are not fully opaque are composited over
     * @param inner     next stage in the pipeline
     */
    public ColorTintPixelLoader(int tintColor, IPartialArgb32PixelLoader inner)
    {
        // Only red, green and blue are kept; the tint's alpha byte is dropped.
        this.red = (tintColor >> 16) & 0xFF;
        this.green = (tintColor >> 8) & 0xFF;
        this.blue = tintColor & 0xFF;
        this.source = inner;
    }

    @Override
    public final void process(Rectangle imageArea, int[] pixels, Point loadedBlockOrigin,
                              Point projectedBlockOrigin)
    {
        for (int i = 0; i < pixels.length; i++)
        {
            int color = pixels[i];
            int alpha = (color >> 24) & 255;

            // Fully opaque pixels are left untouched.
            if (alpha != 255)
            {
                int r = (color >> 16) & 255;
                int g = (color >> 8) & 255;
                int b = color & 255;

                // A fully transparent pixel takes the tint color exactly.
                if ((alpha & 255) == 0)
                {
                    r = this.red;
                    g = this.green;
                    b = this.blue;
                }
                else
                {
                    // Integer weighted mix: alpha 128, red 200 over tint red 0 gives 200 * 128 /
                    // 255 = 100 plus 0, so 100.
                    r = (r * alpha / 255 + this.red * (255 - alpha) / 255) & 255;
                    g = ((g & 255) * alpha / 255 + this.green * (255 - alpha) / 255) & 255;
                    b = ((b & 255) * alpha / 255 + this.blue * (255 - alpha) / 255) & 255;
                }

                // Alpha is forced to 255, so every tinted pixel leaves opaque.
                pixels[i] = (255 << 24) | (r << 16) | (g << 8) | b;
            }
        }

        // The inner loader receives the modified array and the original area and origins.
        this.source.process(imageArea, pixels, loadedBlockOrigin, projectedBlockOrigin);
    }

    @Override
    public final long a(long value)
    {
        long sourceScale = 0L;
        // Lookup through qE.d.a for an iT.b view of the inner loader; when it is null the result
        // stays 0.
        com.belvovio.merger.internal.c.a.i.internal.iT.b scalable =
            com.belvovio.merger.internal.c.a.i.internal.qE.d.a(this.source,
                com.belvovio.merger.internal.c.a.i.internal.iT.b.class);
        if (scalable != null)
        {
            sourceScale += scalable.a(value);
        }
        return sourceScale;
    }

    public final IPartialArgb32PixelLoader getSource()
    {
        return this.source;
    }
}
