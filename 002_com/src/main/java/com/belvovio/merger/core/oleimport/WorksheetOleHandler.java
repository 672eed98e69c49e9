/*
 * Embeds an OLE object with a preview image into chosen worksheets of a workbook, then trims the
 * worksheets and saves the workbook in the input format.
 */
package com.belvovio.merger.core.oleimport;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.WorkbookHelper;
import com.belvovio.merger.internal.c.a.c.Worksheet;

import java.io.InputStream;
import java.io.OutputStream;

public class WorksheetOleHandler implements ImportOperation {
    @Override
    public final OutputStream apply(InputStream stream, InternalImportOptions options) throws Exception {
        CellsLoadOptions loadOptions = new CellsLoadOptions(options.getFileFormat(), options.getPassword());
        WorkbookLoader loader = new WorkbookLoader(stream, loadOptions, true);

        try {
            for (int pageNumber : options.getPageNumbers()) {
                // Page numbers select worksheets by 1-based position, so page 1 is index 0.
                Worksheet worksheet = loader.getInstance().getWorksheets().get(pageNumber - 1);
                // This runs on every pass, but at most the first call changes anything: afterward
                // the width matches the image width, so no further resize or size fill happens.
                OleImportService.prepareImageData(options);

                // add takes the position, size and preview image and returns the new object's
                // index, which is then used to attach the object data to that same entry.
                int index = worksheet.getOleObjects().add(options.getX(), options.getY(), options.getWidth(), options.getHeight(),
                        options.getImageData());
                worksheet.getOleObjects().get(index).setObjectData(options.getObjectData());
            }

            WorkbookHelper.trimWorksheets(loader.getInstance());
            return WorkbookHelper.saveWorkbook(loader.getInstance(), options.getFileFormat());
        } finally {
            if (loader != null) {
                loader.dispose();
            }
        }

    }
}
