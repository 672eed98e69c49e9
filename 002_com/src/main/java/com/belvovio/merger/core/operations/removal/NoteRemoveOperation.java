package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.OneNoteLoader;
import com.belvovio.merger.core.loaders.options.PageLoadOptions;

import java.io.InputStream;

/**
 * Page removal for note documents (ONE).
 */
class NoteRemoveOperation extends ExtractionRemoveOperation {

    @Override
    protected int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        OneNoteLoader loader = new OneNoteLoader(document, new PageLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
