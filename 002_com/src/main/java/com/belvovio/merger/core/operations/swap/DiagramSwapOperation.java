package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;

import java.io.InputStream;

/**
 * Page swap for diagrams (VSDX, VSDM, VSSX, VSSM, VTX, VSTM, VDX, VSTX, VSX).
 */
class DiagramSwapOperation extends ExtractionSwapOperation {

    @Override
    protected int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        DiagramLoader loader = new DiagramLoader(document, new DiagramLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
