/*
 * Counts workbook pages through a WorkbookLoader opened with the options' format code and
 * password. The count is read before the finally block disposes the loader, and disposal also runs
 * when counting throws.
 */
package com.belvovio.merger.core.operations.pagecount;

import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;

import java.io.InputStream;

/**
 * Page count for workbooks (XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT, ODS, XLAM); the page count is the worksheet count.
 */
class WorkbookPageCounter implements PageCounter {

    @Override
    public int getPagesCount(InputStream document, InternalLoadOptions options) throws Exception {
        WorkbookLoader loader = new WorkbookLoader(document, new CellsLoadOptions(options.getFileFormat(), options.getPassword()), true);
        try {
            return loader.getPagesCount();
        } finally {
            loader.dispose();
        }
    }
}
