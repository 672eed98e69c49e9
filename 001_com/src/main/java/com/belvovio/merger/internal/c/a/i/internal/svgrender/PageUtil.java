package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.shaded.thirdparty.graphics.Size;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Bitmap2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Graphics2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.imaging.ImageFormat;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PageNode;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Provides utilities for page rendering.
 */
public final class PageUtil {

    /**
     * Gets the page size.
     *
     * @param page The page to measure.
     * @return The page size.
     */
    public static Size getPageSize(PageNode page) {
        // The size is taken directly from the page width and height, with no unit conversion.
        if (page == null) {
            throw new ArgumentNullException("page");
        }
        return new Size(page.getWidth(), page.getHeight());
    }

    /**
     * Renders page contents to the specified stream as an image.
     *
     * @param page The page to render.
     * @param imageStream The output image stream.
     */
    public static void renderPageToStream(PageNode page, Stream imageStream) {
        PageRenderer renderer = new PageRenderer();
        // 32 bpp ARGB pixel format
        Bitmap2 bitmap = new Bitmap2(page.getWidth(), page.getHeight(), 2498570);
        // The nested finally blocks dispose the graphics before the bitmap, and both are disposed
        // even when rendering or saving throws.
        try {
            Graphics2 graphics = Graphics2.fromImage(bitmap);
            try {
                renderer.renderPage(page, graphics);
                // The image is saved once rendering is done, while the graphics is still open.
                bitmap.save(imageStream, ImageFormat.getRasterFormat());
            } finally {
                graphics.dispose();
            }
        } finally {
            bitmap.dispose();
        }
    }

    /**
     * Only static members, so no instances.
     */
    private PageUtil() {
    }
}
