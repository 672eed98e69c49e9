/*
 * Loads the presentation with the options' format code and password and returns the loader's page
 * count. The finally block disposes the loader after the count is taken, or when reading it
 * throws, so the loaded document does not stay open.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;

import java.io.InputStream;

/**
 * Page count for presentations (PPT, PPS, PPTX, PPSX, ODP, OTP); the page count is the slide count.
 */
class PresentationPageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        PresentationLoader loader = new PresentationLoader(document, new PresentationLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
