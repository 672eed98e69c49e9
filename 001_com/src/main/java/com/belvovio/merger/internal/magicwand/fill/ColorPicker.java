/*
 * Reads the ARGB color of one image pixel. pickColor registers the image with the shared
 * ImageCache under a key made from both hash codes, then asks the cache to load a 1x1 rectangle at
 * the point into a fresh picker. The cache calls back process, which copies the first pixel into
 * pickedColor, and pickColor returns that color.
 */
package com.belvovio.merger.internal.magicwand.fill;

import com.belvovio.merger.internal.imaging.engine.raster.Color;
import com.belvovio.merger.internal.imaging.engine.raster.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.imaging.engine.raster.Point;
import com.belvovio.merger.internal.imaging.engine.raster.RasterImage;
import com.belvovio.merger.internal.imaging.engine.raster.Rectangle;
import com.belvovio.merger.internal.imaging.engine.raster.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.engine.raster.internal.cache.ImageCache;

public class ColorPicker implements IPartialArgb32PixelLoader {

    private Color pickedColor;

    private ColorPicker() {
        this.pickedColor = new Color();
    }

    public static Color pickColor(RasterImage image, Point point) {
        ColorPicker colorPicker = new ColorPicker();
        Rectangle rectToSelect = new Rectangle(point.getX(), point.getY(), 1, 1);

        ImageCache cache = ImageCache.getInstance();
        int hhash = cache.hashCode() ^ image.hashCode();
        cache.cacheImage(image, hhash);

        cache.loadPartialArgb32Pixels(image, rectToSelect.Clone(), colorPicker);
        return colorPicker.pickedColor;
    }

    @Override
    public final void process(Rectangle rectangle, int[] pixels, Point scan0Point, Point scanPoint) {
        // Only pixels[0] is read, so the callback requires exactly the one requested pixel.
        if (rectangle.getWidth() != 1 || rectangle.getHeight() != 1) {
            throw new ArgumentException("Area of interest may only contain one pixel", "pixelsRectangle");
        }
        Color.fromArgb(pixels[0]).CloneTo(pickedColor);
    }
}
