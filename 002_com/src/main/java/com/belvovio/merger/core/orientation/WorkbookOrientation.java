/*
 * Sets the page-setup orientation of selected worksheets in a workbook, and returns the workbook
 * saved in its source format. The mode is mapped to an orientation value and applied to each
 * listed worksheet. The workbook password is then set to StringExtensions.Empty, and the workbook
 * is trimmed and saved through WorkbookHelper before it is disposed.
 */
package com.belvovio.merger.core.orientation;

import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.c.Worksheet;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

public class WorkbookOrientation implements OrientationOperation {

    @Override
    public final OutputStream apply(InputStream documentStream, InternalOrientationOptions options) throws Exception {
        CellsLoadOptions loadOptions = new CellsLoadOptions(options.getFileFormat(), options.getPassword());

        Workbook workbook = new WorkbookLoader(documentStream, loadOptions, true).getInstance();
        try {
            int orientation;
            // Mode 0 gives value 1 and mode 1 gives value 0, whereas the diagram and layout
            // operations use 2 for mode 1. Any other mode throws before any worksheet is changed.
            switch (options.getMode()) {
                case 0:
                    orientation = 1;
                    break;
                case 1:
                    orientation = 0;
                    break;
                default:
                    throw new BelvoVioMergerException(StringExtensions.format("There is no orientation mode for {0}", options.getMode()));
            }

            // The list is built from the worksheet count, and each number is 1-based: 2 selects
            // the worksheet at index 1.
            Iterator iterator = options.getOrCreatePages(workbook.getWorksheets().getCount()).iterator();
            try {
                while (iterator.hasNext()) {
                    int page = Operators.unboxing(iterator.next(), int.class).intValue();
                    Worksheet worksheet = workbook.getWorksheets().get(page - 1);
                    worksheet.getPageSetup().setOrientation(orientation);
                }
            } finally {
                // the page iterator may hold resources of its own
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            workbook.getSettings().setPassword(StringExtensions.Empty);
            WorkbookHelper.trimWorksheets(workbook);
            return WorkbookHelper.saveWorkbook(workbook, options.getFileFormat());
        } finally {
            // The workbook is disposed on every exit, including when the mode check throws.
            if (workbook != null) {
                workbook.dispose();
            }
        }
    }
}
