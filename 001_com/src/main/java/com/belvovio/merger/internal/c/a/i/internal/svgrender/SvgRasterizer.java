/*
 * Draws a PageNode onto an existing image. Scale factors are taken from the options and the image
 * is resized by them. The page is then fitted to its scaled size through
 * GraphicsRenderer.computeFitScale, inside one update call.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.core.drawing.imaging.Color;
import com.belvovio.merger.internal.core.drawing.imaging.Graphics;
import com.belvovio.merger.internal.core.drawing.imaging.Image;
import com.belvovio.merger.internal.core.drawing.imaging.Size;
import com.belvovio.merger.internal.core.drawing.imaging.SizeF;
import com.belvovio.merger.internal.core.drawing.imaging.imageoptions.SvgRasterizationOptions;
import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.nodes.PageNode;
import com.belvovio.merger.internal.core.drawing.imaging.internal.runtime.MathHelper;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.FloatSize;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.TypeChecks;

public final class SvgRasterizer {
    private SvgRasterizer() {
    }

    /**
     * For each axis an explicit scale wins, then page size divided by image size, then 1. For
     * example, a page width of 800 on a 400-wide image gives scaleX 2 and resizes the image to 800
     * wide. With null options the background stays white, the scales stay 1, and the default hint
     * and smoothing codes are kept.
     */
    public static void renderPage(PageNode page, Image image, SvgRasterizationOptions options) {
        Color bkColor = Color.getWhite();
        float scaleX = 1;
        float scaleY = 1;
        int smoothingMode = 0;
        int textRenderingHint = 4;
        if (options != null) {
            if (options.getScaleX() > 0) {
                scaleX = options.getScaleX();
            } else if (options.getPageWidth() > 0) {
                scaleX = options.getPageWidth() / image.getWidth();
            }
            if (options.getScaleY() > 0) {
                scaleY = options.getScaleY();
            } else if (options.getPageHeight() > 0) {
                scaleY = options.getPageHeight() / image.getHeight();
            }
            // The option colour is copied into the existing bkColor object rather than replacing
            // the reference.
            options.getBackgroundColor().CloneTo(bkColor);
            textRenderingHint = options.getTextRenderingHint();
            smoothingMode = options.getSmoothingMode();
        }
        GraphicsRenderer graphicsRenderer = new GraphicsRenderer();
        // The resize happens before the Graphics is created, so drawing covers the new pixel size.
        if (scaleX != 1 || scaleY != 1) {
            image.resize(TypeChecks.toInt32(MathHelper.round(image.getWidth() * scaleX)),
                    TypeChecks.toInt32(MathHelper.round(image.getHeight() * scaleY)));
        }

        Graphics graphics = new Graphics(image);
        graphics.setTextRenderingHint(textRenderingHint);
        graphics.setSmoothingMode(smoothingMode);
        graphics.setInterpolationMode(7);
        graphics.setCompositingQuality(4);
        graphics.beginUpdate();
        try {
            // The background is cleared inside the update, before the page is drawn over it.
            graphics.clear(bkColor);
            FloatSize size = page.getSize();
            // The fit box is the page's own width and height, each multiplied by its axis scale.
            graphicsRenderer.computeFitScale(page, new SizeF(size.getWidth(), size.getHeight()), graphics, 0, 0,
                    page.getWidth() * scaleX, page.getHeight() * scaleY);
        } finally {
            // Ending the update flushes all queued drawing to the image.
            graphics.endUpdate();
        }
    }

    /**
     * Reports the page's pixel dimensions and rejects a null page.
     */
    public static Size getPageSize(PageNode page) {
        if (page == null) {
            throw new ArgumentNullException("page");
        }
        return new Size(page.getPixelWidth(), page.getPixelHeight());
    }
}
