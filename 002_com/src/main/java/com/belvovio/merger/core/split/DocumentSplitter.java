/*
 * Splits a page-based document into new documents of the same format, one per requested page or
 * one per range between split points. The source is loaded once and its pages collected into a
 * list. Deep clones from that list are appended to a fresh document per part, which is saved
 * through toResultItem and disposed before the next part starts. The source loader is disposed in
 * a finally block after all parts. Without a license at most three parts are produced.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.savers.PageDocumentHelper;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.Page;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Concrete implementation for file splitting by an Aspose instance.
 */
public class DocumentSplitter extends PageSplitter {

    @Override
    protected SplitResult splitRanges(
            InputStream stream, long fileFormat, String password, int[] pages) throws Exception {
        final SplitResult sr = new SplitResult();

        PageLoadOptions options = new PageLoadOptions(fileFormat, password);
        OneNoteLoader loader = new OneNoteLoader(stream, options, true);
        try {
            Document document = loader.getInstance();

            // The page list is taken once and indexed by zero-based boundaries or by pageN - 1, in
            // the order getChildNodes returns the pages.
            List<Page> pageList = document.getChildNodes(Page.class);

            // With pages {2} on a 4-page document the boundaries are {0, 1, 4}. The first part
            // gets index 0 (page 1) and the second gets indexes 1-3 (pages 2-4).
            Integer[] indexes = getPageBoundaries(pages, loader.getPagesCount());

            for (int i = 1; i < indexes.length; i++) {
                // Not licensed
                if (sr.getItems().size() >= 3 && !License.isLicensed()) {
                    // After three parts without a license, the remaining ranges are skipped, so at
                    // most three are returned.
                    continue;
                }

                OneNoteLoader part = new OneNoteLoader(true);
                try {
                    for (int n = indexes[i - 1]; n < indexes[i]; n++) {
                        // Copy page content from source document to new document.
                        Page page = pageList.get(n);
                        // A deep clone, not the source page itself, goes into the part, so each
                        // part has its own copy of the page tree.
                        part.getInstance().appendChildLast(page.deepClone(true));
                    }

                    // The part is saved here, ahead of its disposal in the finally block below,
                    // which also runs if cloning or saving throws.
                    OperationResult item = toResultItem(part.getInstance(), fileFormat);
                    sr.getItems().addItem(item);
                } finally {
                    if (part != null) {
                        part.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return sr;
    }

    @Override
    protected SplitResult splitPages(InputStream stream, long fileFormat,
                                     String password, int[] pages) throws Exception {
        final  SplitResult sr = new SplitResult();

        PageLoadOptions options = new PageLoadOptions(fileFormat, password);
        OneNoteLoader loader = new OneNoteLoader(stream, options, true);
        try {
            Document document = loader.getInstance();
            List<Page> pageList = document.getChildNodes(Page.class);

            for (int pageN : pages) {

                // Not licensed
                if (sr.getItems().size() >= 3 && !License.isLicensed()) {
                    continue;
                }

                OneNoteLoader part = new OneNoteLoader(true);
                try {
                    // Copy page content from source document to new document.
                    Page page = pageList.get(pageN - 1);
                    // pageN is one-based, so pageN - 1 indexes the list. A number of 0 or one
                    // above the list's size makes get throw IndexOutOfBoundsException.
                    part.getInstance().appendChildLast(page.deepClone(true));

                    OperationResult item = toResultItem(part.getInstance(), fileFormat);
                    // Only page mode stores the requested page number on the part.
                    item.setPageNumber(pageN);
                    sr.getItems().addItem(item);
                } finally {
                    if (part != null) {
                        part.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return sr;
    }

    /**
     * Saves the document with PageDocumentHelper in the source's format code and wraps the
     * resulting stream with that same code.
     */
    private OperationResult toResultItem(Document document, long fileFormat) throws Exception {
        OutputStream stream = PageDocumentHelper.saveDocument(document, fileFormat);
        return new OperationResult(stream, fileFormat);
    }
}
