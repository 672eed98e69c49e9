/*
 * Turns selected pages of a document loaded through PdfLoader to portrait or landscape, and saves
 * it in the input format. apply maps mode 0 or 1 to a flag before loading, then loads with the
 * source password. It checks each selected page's visible shape against that flag and swaps width
 * and height only where they disagree. Finally it trims and saves through PdfDocumentHelper, with
 * the loader disposed on every path.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Changes the orientation of the selected pages of a PDF (EPUB, XPS, TEX) document in place and
 * saves the whole document. A page is turned by swapping its width and height; its content is
 * not laid out again.
 */
class SlidesOrientation extends PdfDocumentHelper implements OrientationOperation {
    @Override
    public final OutputStream apply(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        // Mode 0 is portrait and mode 1 landscape.
        boolean landscape;
        switch (options.getMode()) {
            case 0:
                landscape = false;
                break;
            case 1:
                landscape = true;
                break;
            default:
                // Any mode other than 0 or 1 throws here, before the stream is loaded.
                throw new BelvoVioMergerException(StringExtensions.format("There is no orientation mode for {0}", options.getMode()));
        }

        PdfLoadOptions loadOptions = new PdfLoadOptions(options.getFileFormat(), options.getPassword());
        PdfLoader document = new PdfLoader(documentStream, loadOptions, true);
        try {
            // No selected pages means every page.
            for (int pageNumber : com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.toJava(
                    options.getOrCreatePages(document.getInstance().getPages().size()))) {
                Page page = document.getInstance().getPages().get_Item(pageNumber);
                Rectangle rect = page.getRect();
                // The page is seen turned by its rotation: at 90 or 270 degrees, width and height
                // swap places.
                boolean turned = page.getRotate().getAngle() % 180 != 0;
                double width = turned ? rect.getHeight() : rect.getWidth();
                double height = turned ? rect.getWidth() : rect.getHeight();
                // Example in landscape mode: a 595x842 page with no rotation is seen as portrait,
                // so it becomes 842x595. An 842x595 page is left alone, and a square page never
                // changes because turning it would not alter its shape.
                if ((width > height) != landscape && width != height) {
                    // The raw rectangle's sides are swapped, not the rotated ones. For example, a
                    // 595x842 rect at 90 degrees is seen as 842x595 landscape; in portrait mode it
                    // becomes 842x595 raw, which is then seen as 595x842.
                    page.setPageSize(rect.getHeight(), rect.getWidth());
                }
            }

            // Trimming comes after every selected page is turned, so the pages kept are already in
            // their new shape.
            trimPages(document.getInstance());
            return savePdf(document.getInstance(), options.getFileFormat());
        } finally {
            document.dispose();
        }
    }
}
