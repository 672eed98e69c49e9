/*
 * Copies a raster image's pixels into a pixel surface bound to an image brush, then places that
 * brush on a new canvas. loadToCanvas picks the canvas size from the backend and streams ARGB
 * pixel blocks through PixelBlockLoader into the surface. It then disposes the surface and
 * attaches the brush directly, or inside a container in GDI mode.
 */
package com.belvovio.merger.internal.imaging.rasterization;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.SizeF;
import com.belvovio.merger.internal.c.a.i.internal.kG.m;
import com.belvovio.merger.internal.c.a.i.internal.kT.D;
import com.belvovio.merger.internal.c.a.i.internal.kT.j;
import com.belvovio.merger.internal.c.a.i.internal.kT.x;
import com.belvovio.merger.internal.c.a.i.internal.units.X;
import com.belvovio.merger.internal.c.a.i.internal.units.cD;
import com.belvovio.merger.internal.c.a.i.internal.units.cN;

public final class RasterImageLoader {

    private RasterImageLoader() {
    }

    /**
     * The canvas size is preferredSize when that is not empty and the backend is PDF. In GDI mode
     * it is each pixel dimension passed through kG.m.e. In all other cases it is the image's own
     * size; for example, a 640x480 image in PDF mode with an empty preferred size gives a 640x480
     * canvas. The surface is always sized in pixels, whatever canvas size is chosen.
     */
    public static D loadToCanvas(RasterImage rasterImage,
            ImageOptionsBase imageOptions,
            int renderingBackend,
            SizeF preferredSize) {
        SizeF imageSize = Size.to_SizeF(rasterImage.getSize());

        SizeF canvasSize = imageSize;

        if (SizeF.op_Inequality(preferredSize, SizeF.getEmpty()) && renderingBackend == RenderBackend.PDF) {
            canvasSize = preferredSize;
        } else if (renderingBackend == RenderBackend.GDI) {
            canvasSize = new SizeF(
                    (float) m.e(imageSize.getWidth()),
                    (float) m.e(imageSize.getHeight()));
        }

        x imageBrush = new x(X.a,
                com.belvovio.merger.internal.c.a.i.internal.aL.f.a(canvasSize));
        com.belvovio.merger.internal.c.a.i.internal.kU.b pixelSurface =
                new com.belvovio.merger.internal.c.a.i.internal.kU.b(
                        new cN(rasterImage.getWidth(), rasterImage.getHeight()), imageBrush);
        // The surface is disposed in finally, so it is released even when loading the pixels
        // throws.
        try {
            PixelBlockLoader partialArgb32PixelLoader = new PixelBlockLoader(pixelSurface);
            rasterImage.loadPartialArgb32Pixels(rasterImage.getBounds(), partialArgb32PixelLoader);
        } finally {
            pixelSurface.dispose();
        }

        D canvas = new D(canvasSize.getWidth(), canvasSize.getHeight());
        // Any backend other than GDI, not only PDF, attaches the brush straight to the canvas.
        if (renderingBackend == RenderBackend.GDI) {
            j container = new j();
            container.a(imageBrush);
            canvas.a(container);
        } else {
            canvas.a(imageBrush);
        }
        return canvas;
    }

    /**
     * Turns each block into a rectangle at rowStart, with width and height taken as end minus
     * start. For example, start (0, 5) and end (640, 6) give a 640 by 1 rectangle at (0, 5).
     */
    private static class PixelBlockLoader implements IPartialArgb32PixelLoader {
        private final com.belvovio.merger.internal.c.a.i.internal.kU.b target;

        public PixelBlockLoader(com.belvovio.merger.internal.c.a.i.internal.kU.b target) {
            this.target = target;
        }

        @Override
        public final void process(Rectangle imageRectangle,
                int[] pixelRow,
                Point rowStart,
                Point rowEnd) {
            target.a(pixelRow,
                    new cD(rowStart.getX(), rowStart.getY(),
                            rowEnd.getX() - rowStart.getX(),
                            rowEnd.getY() - rowStart.getY()));
        }
    }
}
