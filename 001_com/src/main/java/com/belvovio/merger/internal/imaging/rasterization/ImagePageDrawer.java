/*
 * Draws a raster image onto a page object. The page is sized to the image, or to the requested
 * size when that is not empty, and then filled with an image brush that takes its pixels from the
 * image and carries the PDF compression setting when one is given.
 */
package com.belvovio.merger.internal.imaging.rasterization;

import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.SizeF;
import com.belvovio.merger.internal.c.a.i.fileformats.pdf.PdfCoreOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.PdfOptions;
import com.belvovio.merger.internal.drawing.internal.cache.bE;
import com.belvovio.merger.internal.c.a.i.internal.kT.x;
import com.belvovio.merger.internal.c.a.i.internal.kX.D;
import com.belvovio.merger.internal.c.a.i.internal.units.X;
import com.belvovio.merger.internal.c.a.i.internal.units.cO;

public final class ImagePageDrawer {
    public ImagePageDrawer() {
    }

    public void drawImage(RasterImage image, D page, SizeF size, PdfOptions pdfOptions, boolean cache) {
        SizeF imageSize = Size.to_SizeF(image.getSize());

        // A non-empty size is copied into imageSize and overrides the pixel size; size itself must
        // not be null.
        if (!size.isEmpty()) {
            size.CloneTo(imageSize);
        }

        // Compression stays 0 when pdfOptions or its core options are null.
        int compression = 0;
        if (pdfOptions != null) {
            PdfCoreOptions coreOptions = pdfOptions.getPdfCoreOptions();
            if (coreOptions != null) {
                compression = coreOptions.getCompression();
            }
        }

        // The page calls follow a fixed order: a(...) with the size, then drawing the brush
        // through j(), then b().
        page.a(imageSize.getWidth(), imageSize.getHeight());
        bE ris = new bE(image, cache);
        x imageBrush = new x(new X(0.0F, 0.0F),
                new cO(imageSize.getWidth(), imageSize.getHeight()), null);
        imageBrush.a(compression);
        page.j().a(imageBrush, ris);
        page.b();
    }
}
