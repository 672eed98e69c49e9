/*
 * Counts pages by loading the document as a PDF-family document with its format code and password
 * and returning the loader's count. Once created, the loader is disposed in finally, including
 * when counting throws.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.PdfLoader;
import com.belvovio.merger.core.loaders.options.PdfLoadOptions;

import java.io.InputStream;

/**
 * Page count for the fixed-layout family (PDF, EPUB, XPS, TEX).
 */
class PdfPageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        PdfLoader loader = new PdfLoader(document, new PdfLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
