/*
 * Splits a workbook into new workbooks of the same format, one per requested sheet or one per
 * range between split points, treating each worksheet as a page. For each part, a fresh workbook
 * is emptied of sheets. It then receives a new sheet of each chosen source sheet's type with that
 * source copied into it, is saved by toResultItem, and is disposed. The source loader is disposed
 * after all parts. Without a license at most three parts are produced.
 */
package com.belvovio.merger.core.split;

import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.c.Worksheet;
import com.belvovio.merger.licensing.License;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Class that wraps Aspose {@link Workbook} splitting logic.
 */
public class WorkbookSplitter extends PageSplitter {

    @Override
    protected SplitResult splitRanges(InputStream stream, long fileFormat, String password,
                                      int[] pages) throws Exception {
        final SplitResult sr = new SplitResult();

        CellsLoadOptions options = new CellsLoadOptions(fileFormat, password);
        WorkbookLoader loader = new WorkbookLoader (stream, options, true);
        try {
            // Pages {2, 3} on 3 sheets give boundaries {0, 1, 2, 3}, so sheets 1, 2 and 3 each
            // become their own workbook.
            Integer[] indexes = getPageBoundaries(pages, loader.getPagesCount());

            for (int i = 1; i < indexes.length; i++) {
                // Not licensed
                if (sr.getItems().size() >= 3 && !License.isLicensed()) {
                    // Without a license, ranges after the third part are skipped.
                    continue;
                }

                // The destination is cleared below, so the saved part holds only the sheets copied
                // into it.
                WorkbookLoader wbl = new WorkbookLoader();
                try {
                    // Delete all sheets in new workbook
                    wbl.getInstance().getWorksheets().clear();
                    // Sheet indexes here are zero-based and the end boundary is exclusive.
                    for (int n = indexes[i - 1]; n < indexes[i]; n++) {
                        // Copy worksheet content from source workbook to new workbook.
                        Worksheet ws = loader.getInstance().getWorksheets().get(n);
                        // The new sheet is created with the source's type first and then filled by
                        // copy. add returns its index, which the next line uses to reach it.
                        int wsIndex = wbl.getInstance().getWorksheets().add(ws.getType());
                        wbl.getInstance().getWorksheets().get(wsIndex).copy(ws);
                    }
                    // Saving happens before the finally block disposes the workbook; disposal also
                    // runs if a copy throws.
                    OperationResult item = toResultItem(wbl.getInstance(), fileFormat);
                    sr.getItems().addItem(item);
                } finally {
                    if (wbl != null) {
                        wbl.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return sr;
    }

    /**
     * Page mode: one workbook per entry of pages, each a one-based sheet number.
     */
    @Override
    protected SplitResult splitPages(InputStream stream, long fileFormat, String password,
                                     int[] pages) throws Exception {
        final  SplitResult sr = new SplitResult();

        CellsLoadOptions options = new CellsLoadOptions(fileFormat, password);
        WorkbookLoader loader = new WorkbookLoader (stream, options, true);
        try {
            for (int pageN : pages) {
                // Not licensed
                if (sr.getItems().size() >= 3 && !License.isLicensed()) {
                    continue;
                }

                // Each requested sheet gets a separate workbook, cleared first like in range mode.
                WorkbookLoader wbl = new WorkbookLoader();
                try {
                    // Delete all sheets in new workbook
                    wbl.getInstance().getWorksheets().clear();

                    // Copy worksheet content from source workbook to new workbook.
                    Worksheet ws = loader.getInstance().getWorksheets().get(pageN - 1);
                    // The source sheet above was read at pageN - 1, since numbers are one-based. A
                    // value of 0 or one above the sheet count has no matching sheet.
                    int wsIndex = wbl.getInstance().getWorksheets().add(ws.getType());
                    wbl.getInstance().getWorksheets().get(wsIndex).copy(ws);

                    OperationResult item = toResultItem(wbl.getInstance(), fileFormat);
                    // Only page mode tags the part with its requested sheet number.
                    item.setPageNumber(pageN);
                    sr.getItems().addItem(item);
                } finally {
                    if (wbl != null) {
                        wbl.dispose();
                    }
                }
            }
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

        return sr;
    }

    /**
     * Saves through WorkbookHelper in the source's format code and wraps the stream with that same
     * code.
     */
    private OperationResult toResultItem(Workbook wb, long fileFormat) throws Exception {
        OutputStream stream = WorkbookHelper.saveWorkbook(wb, fileFormat);
        return new OperationResult(stream, fileFormat);
    }
}
