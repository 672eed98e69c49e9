/*
 * Turns a canvas built from a vector image into raster pixels, a raster image or an encoded
 * stream. The direct route draws the canvas into a bitmap with createBitmap, copies its ARGB
 * pixels in renderPixels and saves them into a new image. The fallback, rasterizeWithGraphics,
 * first creates the image and then draws the canvas onto it through Graphics. rasterize and
 * rasterizeSafely choose between the two by estimated size and by catching allocation errors. When
 * blankIsMax is set, every pixel equal to 0 is replaced with the color from aK.n.a().
 */
package com.belvovio.merger.internal.imaging.rasterization;

import com.belvovio.merger.internal.c.a.i.Graphics;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.SizeF;
import com.belvovio.merger.internal.c.a.i.VectorImage;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageCreateException;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.drawing.internal.cache.bz;
import com.belvovio.merger.internal.c.a.i.internal.ft.n;
import com.belvovio.merger.internal.stacktrace.o;
import com.belvovio.merger.internal.c.a.i.internal.kG.m;
import com.belvovio.merger.internal.c.a.i.internal.kI.k;
import com.belvovio.merger.internal.c.a.i.internal.kT.D;
import com.belvovio.merger.internal.c.a.i.internal.kT.F;
import com.belvovio.merger.internal.c.a.i.internal.kT.j;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;
import com.belvovio.merger.internal.c.a.i.internal.units.cE;
import com.belvovio.merger.internal.c.a.i.internal.units.cO;
import com.belvovio.merger.internal.c.a.i.internal.units.z;
import com.belvovio.merger.internal.c.a.i.internal.lL.G;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public final class VectorImageRenderer {
    private VectorImageRenderer() {
    }

    /**
     * Estimates below this byte count take the direct pixel route in rasterize. Estimates from
     * here up to Integer.MAX_VALUE are drawn through Graphics with the caller's own options.
     */
    private static final long MAX_RASTER_BYTES = 268435456;

    /**
     * size and size2 are one-element arrays used as out parameters. renderPixels sets them to the
     * bitmap's s() and i() values, which are then used as width and height.
     */
    public static void renderToStream(Object image, o counter, D canvas, Stream stream,
                                      ImageOptionsBase options, boolean blankIsMax) {
        int[] size = new int[]{0};
        int[] size2 = new int[]{0};
        int[] renderPixels = VectorImageRenderer.renderPixels(canvas, options.getVectorRasterizationOptions(),
                blankIsMax, size, size2);
        VectorImageRenderer.writeImageToStream(image, counter, stream, options, size[0], size2[0], renderPixels);
    }

    /**
     * Builds the canvas and picks a route by estimating 4 bytes per pixel of canvas.g() by
     * canvas.h(). For example, 8000x6000 gives 192,000,000 bytes, which is below the limit, so
     * pixels are rendered directly; 10000x10000 gives 400,000,000, so Graphics is used. The canvas
     * is disposed in finally, whichever route returns or throws.
     */
    public static RasterImage rasterize(VectorImage vectorImage, ImageOptionsBase options, Rectangle annotationsView) {
        D canvas = vectorImage.a(options, 1, annotationsView);
        try {
            boolean blankIsMax = options.getVectorRasterizationOptions().getBackgroundColor().isEmpty();
            // Casting g() to long before multiplying keeps the product from overflowing int.
            long estimatedBytes = (long) canvas.g() * canvas.h() * 4;
            // Falls back to Graphics-based rendering when a full pixel buffer is too large or cannot be allocated.
            if (vectorImage.h().c() || estimatedBytes > 2147483647) {
                ImageOptionsBase clonedOptions = options.deepClone();
                // The buffer size hint is changed only on the clone. It is lowered to the image's
                // hint when larger, and a hint of zero or less is replaced by it; for example, a
                // hint of 0 or 500 with an image hint of 100 both become 100.
                if (clonedOptions.getBufferSizeHint() > vectorImage.getBufferSizeHint()
                        || clonedOptions.getBufferSizeHint() <= 0) {
                    clonedOptions.setBufferSizeHint(vectorImage.getBufferSizeHint());
                }
                return VectorImageRenderer.rasterizeWithGraphics(vectorImage.j(), vectorImage.i_3, canvas,
                        clonedOptions, blankIsMax, vectorImage.h());
            }
            // Any of the three caught errors from the direct route falls back to Graphics with the
            // same canvas. NegativeArraySizeException can come from the int product of s() and i()
            // in renderPixels overflowing.
            try {
                if (estimatedBytes < MAX_RASTER_BYTES) {
                    return VectorImageRenderer.rasterizeToPixels(vectorImage.j(), vectorImage.i_3, canvas, options,
                            blankIsMax, vectorImage.h());
                }
                return VectorImageRenderer.rasterizeWithGraphics(vectorImage.j(), vectorImage.i_3, canvas, options,
                        blankIsMax, vectorImage.h());
            } catch (ArgumentException ae) {
                return VectorImageRenderer.rasterizeWithGraphics(vectorImage.j(), vectorImage.i_3, canvas, options,
                        blankIsMax, vectorImage.h());
            } catch (OutOfMemoryError ex) {
                return VectorImageRenderer.rasterizeWithGraphics(vectorImage.j(), vectorImage.i_3, canvas, options,
                        blankIsMax, vectorImage.h());
            } catch (NegativeArraySizeException iae) {
                return VectorImageRenderer.rasterizeWithGraphics(vectorImage.j(), vectorImage.i_3, canvas, options,
                        blankIsMax, vectorImage.h());
            }
        } finally {
            if (canvas != null) canvas.dispose();
        }
    }

    /**
     * Draws the canvas into a bitmap and writes it to stream with G.e(). Bitmap and canvas are
     * disposed in nested finally blocks even when writing fails. No annotations view is used; an
     * empty rectangle is passed instead.
     */
    public static void exportToStream(VectorImage vectorImage, VectorRasterizationOptions vectorRasterizationOptions,
                                      Stream stream) {
        D canvas = vectorImage.a(vectorRasterizationOptions, 1, Rectangle.getEmpty());
        try {
            com.belvovio.merger.internal.c.a.i.internal.lI.b renderBitmap = VectorImageRenderer.createBitmap(canvas,
                    vectorRasterizationOptions);
            try {
                renderBitmap.a(stream, G.e());
            } finally {
                renderBitmap.dispose();
            }
        } finally {
            canvas.dispose();
        }
    }

    /**
     * Sets on container a transform that maps source bounds onto the page area. Page size and
     * offsets are first converted with m.d(..., dpi). The steps added are: translate by the
     * offsets, scale by page size over source size, translate by minus the defaultBounds origin
     * and, with custom bounds, also by minus the customBounds origin. For example, a converted
     * page width of 800 over a source width of 400 gives scaleX 2.
     */
    public static void applyPageTransform(j container, float pageWidth, float pageHeight, float offsetX,
                                          float offsetY, float dpi, RectangleF defaultBounds, RectangleF customBounds) {
        float scaledPageWidth = (float) m.d(pageWidth, dpi);
        float scaledPageHeight = (float) m.d(pageHeight, dpi);
        float scaledOffsetX = (float) m.d(offsetX, dpi);
        float scaledOffsetY = (float) m.d(offsetY, dpi);

        // Both sides must be positive. A custom box with zero height falls back entirely to
        // defaultBounds, width included.
        boolean usePredefined = customBounds.getWidth() > 0 && customBounds.getHeight() > 0;
        float sourceWidth = usePredefined ? customBounds.getWidth() : defaultBounds.getWidth();
        float sourceHeight = usePredefined ? customBounds.getHeight() : defaultBounds.getHeight();

        // A zero source width or height gives an infinite or NaN scale under float division.
        float scaleX = scaledPageWidth / sourceWidth;
        float scaleY = scaledPageHeight / sourceHeight;
        k transform = new k();
        transform.b((float) scaledOffsetX, (float) scaledOffsetY, 0);
        transform.a(scaleX, scaleY, 0);
        transform.b((float) (-defaultBounds.getX()), (float) (-defaultBounds.getY()), 0);
        if (usePredefined) {
            transform.b((float) (-customBounds.getX()), (float) (-customBounds.getY()), 0);
        }

        container.b(transform);
        // Only a positive offset sets the rectangle of the page area at (scaledOffsetX,
        // scaledOffsetY). Otherwise null is passed, so with borders of 0, container.a receives
        // null.
        if (scaledOffsetX > 0 || scaledOffsetY > 0) {
            container.a(F
                    .a(new cE(scaledOffsetX, scaledOffsetY, (float) scaledPageWidth, (float) scaledPageHeight)));
            container.b().b(transform.k());
        } else {
            container.a((F) null);
        }
    }

    /**
     * Tries the direct pixel route first. On ArgumentException or OutOfMemoryError it falls back
     * to Graphics. Every other RuntimeException is rethrown unchanged, NegativeArraySizeException
     * included, and no size estimate is made beforehand.
     */
    public static RasterImage rasterizeSafely(Object image, o counter, D canvas,
                                              ImageOptionsBase options, boolean blankIsMax,
                                              com.belvovio.merger.internal.c.a.i.internal.jp.i pageExportHeader) {
        try {
            return VectorImageRenderer.rasterizeToPixels(image, counter, canvas, options, blankIsMax,
                    pageExportHeader);
        } catch (RuntimeException e) {
            if (e instanceof ArgumentException)
                return VectorImageRenderer.rasterizeWithGraphics(image, counter, canvas, options, blankIsMax,
                        pageExportHeader);
            else
                throw e;
        } catch (OutOfMemoryError ex) {
            return VectorImageRenderer.rasterizeWithGraphics(image, counter, canvas, options, blankIsMax,
                    pageExportHeader);
        }
    }

    /**
     * The image size comes from the bitmap through the out arrays (s() as width, i() as height),
     * not from canvas.g() and h(). The whole pixel array is saved to the image's bounds, and its
     * length equals width times height because renderPixels allocates exactly that product.
     */
    public static RasterImage rasterizeToPixels(Object image, o counter, D canvas,
                                                ImageOptionsBase options, boolean blankIsMax,
                                                com.belvovio.merger.internal.c.a.i.internal.jp.i pageExportHeader) {
        int[] size = new int[]{0};
        int[] size2 = new int[]{0};
        int[] renderPixels = VectorImageRenderer.renderPixels(canvas, options.getVectorRasterizationOptions(),
                blankIsMax, size, size2);
        RasterImage createEmptyImage = VectorImageRenderer.createEmptyImage(image, counter, options, size[0], size2[0],
                pageExportHeader);
        createEmptyImage.a(pageExportHeader, false);
        createEmptyImage.saveArgb32Pixels(createEmptyImage.getBounds(), renderPixels);
        return createEmptyImage;
    }

    /**
     * Creates the image at canvas.g() by canvas.h() and draws the canvas onto it through Graphics,
     * with page unit 2 and the options' text hint and smoothing mode. Drawing runs between
     * beginUpdate and endUpdate, and endUpdate runs even when drawing throws. mustBreak stays true
     * until just before the return, so any exception closes the image in finally. On success the
     * caller owns the image and must close it.
     */
    public static RasterImage rasterizeWithGraphics(Object image, o counter, D canvas,
                                                    ImageOptionsBase options, boolean blankIsMax,
                                                    com.belvovio.merger.internal.c.a.i.internal.jp.i pageExportSettings) {
        boolean mustBreak = true;
        RasterImage createEmptyImage = VectorImageRenderer.createEmptyImage(image, counter, options, canvas.g(),
                canvas.h(), pageExportSettings);
        try {
            createEmptyImage.a(pageExportSettings, false);
            Graphics internalImage = new Graphics(createEmptyImage);
            try {
                internalImage.setPageUnit(2);
                internalImage.setTextRenderingHint(options.getVectorRasterizationOptions().getTextRenderingHint());
                internalImage.setSmoothingMode(options.getVectorRasterizationOptions().getSmoothingMode());
                internalImage.beginUpdate();
                new com.belvovio.merger.internal.c.a.i.internal.O.a(internalImage).a(canvas,
                        new SizeF(canvas.b(), canvas.f()), 0.0f, 0.0f, canvas.g(), canvas.h());
            } finally {
                internalImage.endUpdate();
            }
            // Zero pixels are filled one block at a time over the image bounds, with bz.a driving
            // BackgroundFillLoader.
            if (blankIsMax) {
                bz.a(createEmptyImage.getBounds(), new BackgroundFillLoader(createEmptyImage),
                        createEmptyImage);
            }
            mustBreak = false;
            return createEmptyImage;
        } finally {
            if (mustBreak)
                createEmptyImage.close();
        }
    }

    /**
     * Creates a bitmap of canvas.g() by canvas.h(), calls a(96, 96) on it and draws the canvas
     * from (0, 0) over the size from canvas.a(). The graphics context gets e(3) and, when option
     * is non-null, its text hint and smoothing mode. The context is disposed before returning, but
     * the bitmap is returned and the caller must dispose it. An IllegalArgumentException is
     * rethrown as ArgumentException naming the requested size, which rasterize and rasterizeSafely
     * catch to fall back to Graphics.
     */
    public static com.belvovio.merger.internal.c.a.i.internal.lI.b createBitmap(D canvas,
                                                                                  VectorRasterizationOptions option) {
        com.belvovio.merger.internal.c.a.i.internal.kV.c canvasRenderer =
                new com.belvovio.merger.internal.c.a.i.internal.kV.c();
        try {
            com.belvovio.merger.internal.c.a.i.internal.lI.b render =
                    new com.belvovio.merger.internal.c.a.i.internal.lI.b(canvas.g(), canvas.h());
            render.a(96.0f, 96.0f);
            z graphicsContext = z.a(render);
            try {
                graphicsContext.e(3);
                if (option != null) {
                    graphicsContext.i(option.getTextRenderingHint());
                    graphicsContext.g(option.getSmoothingMode());
                }
                canvasRenderer.a(render);
                cO pageSize = canvas.a();
                canvasRenderer.a(canvas, pageSize, graphicsContext, 0.0f, 0.0f, pageSize.b(), pageSize.c());
            } finally {
                graphicsContext.dispose();
            }
            return render;
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(
                    aV.a("new Bitmap({0}, {1}) caused {2}",
                            new Object[]{canvas.g(), canvas.h(), e.getMessage()}),
                    e);
        }
    }

    /**
     * Writes the bitmap's s() into pixelData[0] and i() into dims[0], then allocates an array of
     * their product and copies the bitmap into it through bl.b.a. For example, s() = 300 and i() =
     * 200 give 60,000 elements. The bitmap is disposed even when copying fails.
     */
    private static int[] renderPixels(D canvas, VectorRasterizationOptions vectorRasterizationOptions,
                                      boolean blankIsMax, int[] pixelData, int[] dims) {
        com.belvovio.merger.internal.c.a.i.internal.lI.b createBitmap = VectorImageRenderer.createBitmap(canvas,
                vectorRasterizationOptions);
        int[] pixels;
        try {
            pixelData[0] = createBitmap.s();
            dims[0] = createBitmap.i();
            pixels = new int[pixelData[0] * dims[0]];
            com.belvovio.merger.internal.c.a.i.internal.bl.b.a(createBitmap, pixels);
        } finally {
            createBitmap.dispose();
        }
        if (blankIsMax) {
            VectorImageRenderer.fillZeroPixels(pixels);
        }
        return pixels;
    }

    /**
     * Works on a clone of options whose source is stream. It creates an image of width by height,
     * saves all pixels into it and writes it to stream with the clone and an empty rectangle.
     * Image and clone are closed in finally blocks.
     */
    private static void writeImageToStream(Object image, o counter, Stream stream,
                                           ImageOptionsBase options, int width, int height, int[] pixels) {
        ImageOptionsBase deepClone = options.deepClone();
        try {
            deepClone.setSource(new StreamSource(stream, false));
            deepClone.a(true);
            RasterImage rasterImage = (RasterImage) Image.create(deepClone, width,
                    height);
            try {
                rasterImage.a(image);
                rasterImage.a(counter);
                rasterImage.saveArgb32Pixels(rasterImage.getBounds(), pixels);
                rasterImage.a(true);
                rasterImage.a(stream, deepClone, Rectangle.getEmpty());
            } finally {
                rasterImage.close();
            }
        } finally {
            if (deepClone != null) deepClone.close();
        }
    }

    /**
     * Creates a blank image from a clone of options, with an empty StreamSource and
     * pageExportHeader set. If Image.create throws ImageCreateException, it falls back to n(null,
     * width, height) and passes pageExportHeader.b(), or 0 for a null header, to h().c(...). Other
     * exceptions propagate. The clone is closed in finally once create returns or throws.
     */
    private static RasterImage createEmptyImage(Object image, o counter, ImageOptionsBase options,
                                                int width, int height,
                                                com.belvovio.merger.internal.c.a.i.internal.jp.i pageExportHeader) {
        RasterImage rasterImage;
        try {
            ImageOptionsBase deepClone = options.deepClone();
            try {
                deepClone.setSource(new StreamSource());
                deepClone.a(true);
                deepClone.a(pageExportHeader);
                rasterImage = (RasterImage) Image.create(deepClone, width, height);
            } finally {
                deepClone.close();
            }
        } catch (ImageCreateException e) {
            rasterImage = new n(null, width, height);
            rasterImage.h().c(pageExportHeader == null ? 0 : pageExportHeader.b());
        }
        rasterImage.a(image);
        rasterImage.a(counter);
        rasterImage.a(true);
        return rasterImage;
    }

    private static void fillZeroPixels(int[] pixels) {
        // The color is read once. Only pixels exactly 0 are replaced, so a nonzero pixel with
        // alpha 0, such as 0x00FF0000, is kept.
        int color = com.belvovio.merger.internal.c.a.i.internal.aK.n.a();
        for (int index = 0; index < pixels.length; index++) {
            if (pixels[index] == 0) {
                pixels[index] = color;
            }
        }
    }

    /**
     * Per-block callback for bz.a. It loads the block's ARGB pixels, replaces zeros through
     * fillZeroPixels and saves them back to the same rectangle. b() always returns 4.
     */
    private static class BackgroundFillLoader extends com.belvovio.merger.internal.c.a.i.internal.E.f {
        private final RasterImage image;

        public BackgroundFillLoader(RasterImage image) {
            super(image.h());
            this.image = image;
        }

        @Override
        public void a(Rectangle rc) {
            int[] pixels = this.image.loadArgb32Pixels(rc);
            VectorImageRenderer.fillZeroPixels(pixels);
            this.image.saveArgb32Pixels(rc, pixels);
        }

        @Override
        public long b() {
            return 4;
        }
    }
}
