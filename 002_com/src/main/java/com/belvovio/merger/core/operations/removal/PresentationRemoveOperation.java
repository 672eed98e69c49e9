package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.PresentationLoader;
import com.belvovio.merger.core.loaders.options.PresentationLoadOptions;

import java.io.InputStream;

/**
 * Page removal for presentations (PPT, PPS, PPTX, PPSX, ODP, OTP); the page count is the slide count.
 */
class PresentationRemoveOperation extends ExtractionRemoveOperation {

    @Override
    protected int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        PresentationLoader loader = new PresentationLoader(document, new PresentationLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
