/*
 * Loads the source workbook with the options' format and password and empties a fresh workbook of
 * its default sheets. For each listed page it adds a sheet of the source sheet's type and copies
 * the content in, in list order. The result is trimmed and saved in the input's format, and both
 * workbooks are disposed, result first.
 */
package com.belvovio.merger.core.extraction;

import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.Worksheet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds a new workbook (XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT, ODS, XLAM) from the selected
 * source worksheets, in selection order, and saves it in the input's format.
 */
public class WorkbookExtractor implements ExtractionOperation {
    @Override
    public final OutputStream apply(InputStream documentToSplit, InternalPagedOptions options) throws Exception {
        CellsLoadOptions loadOptions = new CellsLoadOptions(options.getFileFormat(), options.getPassword());

        WorkbookLoader document = new WorkbookLoader(documentToSplit, loadOptions, true);
        try {
            // Unlike the source, the result loader takes no stream, options or flag.
            WorkbookLoader result = new WorkbookLoader();
            try {
                // Delete all sheets in new workbook
                result.getInstance().getWorksheets().clear();

                // Page numbers are 1-based and worksheet indexes start at 0. A page listed twice
                // is copied twice.
                for (int page : options.getPages()) {
                    // The target sheet is created with the source sheet's type before its content
                    // is copied in, as in WorkbookSplitter.
                    Worksheet ws = document.getInstance().getWorksheets().get(page - 1);
                    // add returns the index of the new sheet, which the next line uses to reach
                    // that sheet and copy the source into it.
                    int wsIndex = result.getInstance().getWorksheets().add(ws.getType());
                    result.getInstance().getWorksheets().get(wsIndex).copy(ws);
                }

                // Trimming runs on the finished workbook, after every selected sheet has been
                // copied.
                WorkbookHelper.trimWorksheets(result.getInstance());
                return WorkbookHelper.saveWorkbook(result.getInstance(), options.getFileFormat());
            } finally {
                result.dispose();
            }
        } finally {
            document.dispose();
        }
    }
}
