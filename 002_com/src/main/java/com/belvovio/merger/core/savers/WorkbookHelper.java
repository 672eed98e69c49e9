/*
 * Cuts an unlicensed workbook to its first three worksheets and saves workbooks into in-memory
 * streams with save options made from the mapped cells save format.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.core.common.SaveOptionsFactory;
import com.belvovio.merger.internal.c.a.c.SaveOptions;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class WorkbookHelper {

    public static void trimWorksheets(Workbook workbook) {
        if (!License.isLicensed() && workbook.getWorksheets().getCount() > 3) {
            // Removes worksheets from the last index down to 3; for five sheets, indexes 4 then 3
            // go, keeping 0 to 2.
            for (int i = workbook.getWorksheets().getCount() - 1; i >= 3; --i) {
                workbook.getWorksheets().removeAt(i);
            }
        }
    }

    public static OutputStream saveWorkbook(Workbook workbook, long fileFormat) throws Exception {
        SaveOptions saveOptions = SaveOptionsFactory.createCellsSaveOptions(FormatCodes.toCellsSaveFormat(fileFormat));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        workbook.save(stream, saveOptions);
        return stream;
    }
}
