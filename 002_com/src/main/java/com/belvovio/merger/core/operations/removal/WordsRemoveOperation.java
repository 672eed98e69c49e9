package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;

import java.io.InputStream;

/**
 * Page removal for word-processing documents (DOC, DOCM, DOCX, DOT, DOTM, DOTX, RTF, ODT, OTT,
 * HTML, MHT); the page count is the one of the page layout.
 */
class WordsRemoveOperation extends ExtractionRemoveOperation {

    @Override
    protected int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        DocxLoader loader = new DocxLoader(document, new WordsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
