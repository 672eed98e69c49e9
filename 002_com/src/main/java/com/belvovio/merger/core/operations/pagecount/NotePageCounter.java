/*
 * Counts note pages by loading the document with its format code and password into a OneNote
 * loader and reading its count. The loader is disposed whether the count succeeds or throws.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;

import java.io.InputStream;

/**
 * Page count for note documents (ONE).
 */
class NotePageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        OneNoteLoader loader = new OneNoteLoader(document, new PageLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
