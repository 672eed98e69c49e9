/*
 * Loads the document with its format code and password and adds the requested angle to each
 * selected page's rotation. It records in the options how many page entries were turned, then
 * trims and saves in the same format. The loader is disposed in finally.
 */
package com.belvovio.merger.core.operations.rotation;

import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rotation;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Page rotation of the fixed-layout family (PDF, EPUB, XPS, TEX): the selected pages turn
 * clockwise by the angle, on top of the rotation they already have.
 */
class PdfRotateOperation extends PdfDocumentHelper implements RotateOperation {

    @Override
    public OutputStream rotate(InputStream in, RotatePagesOptions options) throws Exception {
        PdfLoader loader = new PdfLoader(in, new PdfLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            // No selected pages means every page; a page listed twice turns twice.
            java.util.List<Integer> pages = List.toJava(options.getOrCreatePages(loader.getInstance().getPages().size()));
            for (int pageNumber : pages) {
                Page page = loader.getInstance().getPages().get_Item(pageNumber);
                // For example, a page at 90 with an angle of 180 is set from the angle 270.
                page.setRotate(Rotation.fromAngle(page.getRotate().getAngle() + options.getAngle()));
            }
            // This counts list entries, not distinct pages, so a page listed twice counts twice;
            // PageRotator reads this value after rotate returns.
            options.setProcessedPageCount(pages.size());

            trimPages(loader.getInstance());
            return savePdf(loader.getInstance(), options.getFileFormat());
        } finally {
            loader.dispose();
        }
    }
}
