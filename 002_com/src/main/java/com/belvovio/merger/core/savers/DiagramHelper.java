/*
 * Saves a diagram into an in-memory stream in the save format mapped from a format code, and in an
 * unlicensed process cuts diagrams down to their first three pages.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.FormatCodes;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.d.Page;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public abstract class DiagramHelper {

    public static OutputStream saveDiagram(Diagram diagram, long fileFormat) throws Exception {
        int format = FormatCodes.toDiagramSaveFormat(fileFormat);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // The returned stream holds the whole saved diagram in memory.
        diagram.save(stream, format);
        return stream;
    }

    public static void trimPages(Diagram diagram) {
        if (!License.isLicensed() && diagram.getPages().getCount() > 3) {
            // Removes from the last page backwards at index i - 1; for five pages it removes
            // indexes 4 then 3, keeping 0 to 2.
            for (int i = diagram.getPages().getCount(); i > 3; --i) {
                Page page = diagram.getPages().get(i - 1);
                diagram.getPages().remove(page);
            }
        }
    }
}
