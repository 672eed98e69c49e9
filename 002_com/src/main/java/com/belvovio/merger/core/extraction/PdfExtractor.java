/*
 * Loads a note document with the options' format and password and gathers all of its Page nodes
 * into one list. A deep clone of each listed page is appended to an empty result document in list
 * order. The result is trimmed and saved in the input's format with the inherited
 * PageDocumentHelper methods, then disposed before the source.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;
import com.belvovio.merger.core.savers.PageDocumentHelper;
import com.belvovio.merger.internal.c.a.n.Page;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Builds a new note document (ONE) from deep clones of the selected source pages, in selection
 * order, and saves it in the input's format, as DocumentSplitter copies pages.
 */
public class PdfExtractor extends PageDocumentHelper implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        PageLoadOptions loadOptions = new PageLoadOptions(options.getFileFormat(), options.getPassword());

        OneNoteLoader document = new OneNoteLoader(documentToSplit, loadOptions, true);
        try {
            // The list is taken once, before the loop, and page numbers index into it: page 2
            // reads list element 1.
            List<Page> pageList = document.getInstance().getChildNodes(Page.class);

            OneNoteLoader result = new OneNoteLoader(true);
            try {
                // Page numbers are 1-based. A page listed twice is copied twice.
                for (int page : options.getPages()) {
                    // The appended node is a deep clone, not the source node itself, so the result
                    // holds its own copy of the page and its children.
                    result.getInstance().appendChildLast(pageList.get(page - 1).deepClone(true));
                }

                trimPages(result.getInstance());
                return saveDocument(result.getInstance(), options.getFileFormat());
            } finally {
                result.dispose();
            }
        } finally {
            document.dispose();
        }
    }
}
