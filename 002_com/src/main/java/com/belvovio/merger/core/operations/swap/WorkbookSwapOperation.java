package com.belvovio.merger.core.operations.swap;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;

import java.io.InputStream;

/**
 * Page swap for workbooks (XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT, ODS, XLAM); the page count is the worksheet count.
 */
class WorkbookSwapOperation extends ExtractionSwapOperation {

    @Override
    protected int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        WorkbookLoader loader = new WorkbookLoader(document, new CellsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
