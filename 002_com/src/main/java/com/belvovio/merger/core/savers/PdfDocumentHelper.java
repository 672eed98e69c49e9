/*
 * Saves a PDF document into an in-memory stream using save options built from the mapped save
 * format, and in an unlicensed process deletes every page after the third.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.core.common.SaveOptionsFactory;
import com.belvovio.merger.internal.c.a.pd.Document;
import com.belvovio.merger.internal.c.a.pd.SaveOptions;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public abstract class PdfDocumentHelper {

    public static final OutputStream savePdf(Document document, long outputFileFormat) throws Exception {
        SaveOptions saveOptions = SaveOptionsFactory.createPdfSaveOptions(FormatCodes.toPdfSaveFormat(outputFileFormat));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        document.save(stream, saveOptions);
        return stream;
    }

    public static void trimPages(Document document) {
        if (!License.isLicensed() && document.getPages().size() > 3) {
            for (int i = document.getPages().size(); i > 3; --i) {
                // Deletes by number from the page count down to 4; for five pages it calls
                // delete(5) then delete(4).
                document.getPages().delete(i);
            }
        }
    }
}
