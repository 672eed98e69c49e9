/*
 * Moves one page of a note document by rebuilding the document. move loads the source through
 * OneNoteLoader and reorders its page list. It then fills a second, empty OneNoteLoader document
 * with deep clones of the pages in the new order, and that document is trimmed and saved through
 * PageDocumentHelper.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.savers.PageDocumentHelper;
import com.belvovio.merger.internal.c.a.n.Page;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Moves one page of a note document (ONE) by appending deep clones of its pages, in the new
 * order, to a new document.
 */
public class MarkupPageMover extends PageDocumentHelper implements PageMoveStrategy {

    @Override
    public final OutputStream move(InputStream documentStream, InternalMoveOptions options) throws Exception {
        PageLoadOptions loadOptions = new PageLoadOptions(options.getFileFormat(), options.getPassword());

        OneNoteLoader loader = new OneNoteLoader(documentStream, loadOptions, true);
        try {
            // Page numbers are 1-based: the page is taken out of the list and put back at its new
            // place.
            List<Page> pages = loader.getInstance().getChildNodes(Page.class);
            Page pageInQuestion = pages.remove(options.getPageNumberToMove() - 1);
            // Example with 5 pages, moving 4 to 2: removing index 3 gives 1,2,3,5, and inserting
            // at index 1 gives 1,4,2,3,5.
            pages.add(options.getNewPageNumber() - 1, pageInQuestion);

            OneNoteLoader result = new OneNoteLoader(true);
            try {
                for (Page page : pages) {
                    // Clones are made while the source is still open; the source is disposed only
                    // after the new document has been saved.
                    result.getInstance().appendChildLast(page.deepClone(true));
                }

                // Only the rebuilt document is trimmed and saved; the loaded source is never
                // written.
                trimPages(result.getInstance());
                return saveDocument(result.getInstance(), options.getFileFormat());
            } finally {
                // The new document is disposed first, after saveDocument has returned; the outer
                // finally then disposes the source.
                result.dispose();
            }
        } finally {
            loader.dispose();
        }
    }
}
