/*
 * Wraps another ARGB pixel loader and scales the alpha of each loaded pixel by a mask before
 * passing the pixels on. process walks the rectangle row by row, in the same order as the pixels
 * array. It sets pixels outside the mask to 0, then calls the wrapped loader with the modified
 * array.
 */
package com.belvovio.merger.internal.magicwand.fill;

import com.belvovio.merger.internal.imaging.engine.raster.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.imaging.engine.raster.Point;
import com.belvovio.merger.internal.imaging.engine.raster.Rectangle;
import com.belvovio.merger.internal.imaging.engine.raster.internal.util.MathHelper;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks.IImageMask;

public class MaskedPixelLoader implements IPartialArgb32PixelLoader {

    private final IImageMask mask;
    private final IPartialArgb32PixelLoader wrapped;

    public MaskedPixelLoader(IImageMask mask, IPartialArgb32PixelLoader wrapped) {
        this.mask = mask;
        this.wrapped = wrapped;
    }

    @Override
    public final void process(Rectangle rectangle, int[] pixels, Point scan0Point, Point scanPoint) {
        int width = this.mask.getWidth();
        int height = this.mask.getHeight();

        int pixelIndex = 0;
        for (int rectY = rectangle.getTop(); rectY < rectangle.getBottom(); rectY++) {
            for (int rectX = rectangle.getLeft(); rectX < rectangle.getRight(); rectX++) {
                if (rectY < height && rectX < width) {
                    pixels[pixelIndex] = MaskedPixelLoader
                            .applyOpacity(this.mask.getByteOpacity(rectX, rectY), pixels[pixelIndex]);
                } else {
                    pixels[pixelIndex] = 0; // Transparent
                }
                pixelIndex++;
            }
        }
        this.wrapped.process(rectangle.Clone(), pixels, scan0Point.Clone(), scanPoint.Clone());
    }

    private static int applyOpacity(byte opacity, int argbPixel) {
        if ((opacity & 0xff) == 0) {
            // Constantly transparent
            return 0;
        }

        // This unsigned comparison matches every pixel with alpha 0 and returns 0, dropping its
        // color bits.
        if ((argbPixel & 0xffffffffL) <= 0x00ffffffL/* total transparency */) {
            return 0;
        }

        // Alpha 255 is replaced by the mask opacity directly; a mask opacity of 0x80 on 0xFF123456
        // gives 0x80123456.
        if ((argbPixel & 0xffffffffL) >= 0xff000000L/* total opacity */) {
            return ((opacity & 0xff) << 24) | (argbPixel & 0xffffff);
        }

        // For partial alpha, multiplyOpacity combines the pixel alpha with the mask opacity, and
        // the RGB bits are kept.
        opacity = MathHelper.multiplyOpacity((byte) (argbPixel >> 24), opacity);
        return ((opacity & 0xff) << 24) | (argbPixel & 0x00ffffff);
    }

}
