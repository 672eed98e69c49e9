/*
 * Saves a page document into an in-memory stream with save options built from a format code and an
 * optional password, and in an unlicensed process trims documents to their first three pages.
 */
package com.belvovio.merger.core.savers;

import com.belvovio.merger.core.common.SaveOptionsFactory;
import com.belvovio.merger.internal.c.a.n.Document;
import com.belvovio.merger.internal.c.a.n.Page;
import com.belvovio.merger.internal.c.a.n.SaveOptions;
import com.belvovio.merger.licensing.License;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class PageDocumentHelper {

    public static OutputStream saveDocument(Document document, long fileFormat) throws Exception {
        // Delegates with a null password, so the factory builds the save options without one.
        return PageDocumentHelper.saveDocumentWithPassword(document, fileFormat, null);
    }

    public static OutputStream saveDocumentWithPassword(Document document, long fileFormat, String password) throws Exception {
        SaveOptions saveOptions = SaveOptionsFactory.createPageSaveOptions(fileFormat, password);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        document.save(stream, saveOptions);
        return stream;
    }

    public static void trimPages(Document document) {
        // The page list is taken once; removal indexes come from it, so for five pages the nodes
        // at list indexes 4 and 3 are removed from the document.
        List pages = document.getChildNodes(Page.class);
        if (!License.isLicensed() && pages.size() > 3) {
            for (int i = pages.size(); i > 3; --i) {
                document.removeChild((Page) pages.get(i - 1));
            }
        }
    }
}
