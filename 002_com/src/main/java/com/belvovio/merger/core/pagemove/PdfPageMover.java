/*
 * Moves one worksheet of a workbook. WorkbookLoader opens the stream with the format and password
 * from the options, and the sheet collection is reordered. The workbook is then trimmed and saved
 * back in the input's format. The loader owns the workbook and is disposed in the finally block,
 * after the saved stream has been produced, whether the move succeeds or throws.
 */
package com.belvovio.merger.core.pagemove;

import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves one worksheet of a workbook (XLS, XLSX, XLSM, XLSB, XLTM, XLTX, XLT, ODS, XLAM) to a new
 * position and saves the workbook in the input's format.
 */
public class PdfPageMover implements PageMoveStrategy {

    @Override
    public final OutputStream move(InputStream documentStream, InternalMoveOptions options) throws Exception {
        final CellsLoadOptions loadOpts = new CellsLoadOptions(options.getFileFormat(), options.getPassword());

        final WorkbookLoader loader = new WorkbookLoader(documentStream, loadOpts, true);
        try {
            // The options' page numbers are one-based and the sheet collection is zero-based, so
            // both numbers drop by one in the next call: page 2 is sheet index 1, and a move to
            // page 4 is moveTo(3).
            Workbook workbook = loader.getInstance();
            // The moved sheet is taken out of the order and put back so that it gets the new
            // number: moving 2 to 4 of 5 gives 1,3,4,2,5; moving 4 to 2 gives 1,4,2,3,5.
            workbook.getWorksheets().get(options.getPageNumberToMove() - 1).moveTo(options.getNewPageNumber() - 1);

            // As in WorkbookOrientation, the result carries no password, whatever password the
            // source was opened with.
            workbook.getSettings().setPassword(StringExtensions.Empty);
            WorkbookHelper.trimWorksheets(workbook);
            return WorkbookHelper.saveWorkbook(workbook, options.getFileFormat());
        } finally {
            loader.dispose();
        }
    }
}
