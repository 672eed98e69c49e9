package com.belvovio.merger.core.operations.removal;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;

import java.io.InputStream;

/**
 * Page removal for diagrams (VSDX, VSDM, VSSX, VSSM, VTX, VSTM, VDX, VSTX, VSX).
 */
class DiagramRemoveOperation extends ExtractionRemoveOperation {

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
