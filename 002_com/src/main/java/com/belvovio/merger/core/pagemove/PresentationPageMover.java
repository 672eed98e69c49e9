/*
 * Moves one page of a PDF-family document by copying the source pages into an empty document in a
 * new order. Two loaders are used, one for the source and one for the new document. They are
 * disposed in nested finally blocks, the new one first. The result is trimmed and saved through
 * the inherited trimPages and savePdf before either loader is disposed.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;
import com.belvovio.merger.core.savers.PdfDocumentHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves one page of a PDF (EPUB, XPS, TEX) document by rebuilding the page list in a new document.
 */
public class PresentationPageMover extends PdfDocumentHelper implements PageMoveStrategy {

    @Override
    public final OutputStream move(InputStream documentStream, InternalMoveOptions options) throws Exception {
        final PdfLoadOptions loadOpts = new PdfLoadOptions(options.getFileFormat(), options.getPassword());

        final PdfLoader loader = new PdfLoader(documentStream, loadOpts, true);
        try {
            // The moved page is taken out of the order and put back so that it gets the new
            // number: moving 2 to 4 of 5 gives 1,3,4,2,5; moving 4 to 2 gives 1,4,2,3,5.
            List<Integer> order = new ArrayList<Integer>();
            for (int i = 1; i <= loader.getInstance().getPages().size(); i++) {
                order.add(i);
            }
            // The page number is boxed, so remove(Object) runs rather than remove(int): the value
            // is dropped, not the element at that index.
            order.remove(Integer.valueOf(options.getPageNumberToMove()));
            // Inserting at the new number minus one puts the page at that position. After the
            // removal the list holds one page fewer, so a new number above the page count throws
            // IndexOutOfBoundsException.
            order.add(options.getNewPageNumber() - 1, options.getPageNumberToMove());

            final PdfLoader rdr = new PdfLoader(true);
            try {
                for (int pageNumber : order) {
                    rdr.getInstance().getPages().add(loader.getInstance().getPages().get_Item(pageNumber));
                }

                trimPages(rdr.getInstance());
                return savePdf(rdr.getInstance(), options.getFileFormat());
            } finally {
                rdr.dispose();
            }
        } finally {
            loader.dispose();
        }
    }
}
