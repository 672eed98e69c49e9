/*
 * Counts the pages of a diagram by loading it with the options' format code and password and
 * asking the loader. The loader is disposed in every case after it is created, once the count is
 * read or when reading it throws.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;

import java.io.InputStream;

/**
 * Page count for diagrams (VSDX, VSDM, VSSX, VSSM, VTX, VSTM, VDX, VSTX, VSX).
 */
class DiagramPageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        DiagramLoader loader = new DiagramLoader(document, new DiagramLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
