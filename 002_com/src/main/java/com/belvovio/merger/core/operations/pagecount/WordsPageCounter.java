/*
 * Counts the pages of a word-processing document through a DocxLoader built from the format code
 * and password; this loader serves every code in the family, not just DOCX. The loader is disposed
 * in finally after the count is read.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DocxLoader;
import com.belvovio.merger.core.loaders.options.WordsLoadOptions;

import java.io.InputStream;

/**
 * Page count for word-processing documents (DOC, DOCM, DOCX, DOT, DOTM, DOTX, RTF, ODT, OTT,
 * HTML, MHT); the page count is the one of the page layout.
 */
class WordsPageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        DocxLoader loader = new DocxLoader(document, new WordsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
