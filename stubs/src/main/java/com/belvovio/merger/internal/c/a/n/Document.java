// Stands in for the Note engine's Document. Plain: no served package reads or writes OneNote
// (.one) files (Apache Tika only extracts their text, and is not served here). This stand-in
// keeps an in-memory list of pages; loading a stream always fails with the engine's
// UnsupportedFileFormatException (which the product's loader turns into "file type not
// supported"), and saving as .one fails the same way. Saving as PDF writes one empty page per
// Page with Apache PDFBox.
package com.belvovio.merger.internal.c.a.n;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.awt.geom.Dimension2D;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Document {
    private final List<Page> pages = new ArrayList<Page>();

    public Document() {}

    public Document(InputStream stream, LoadOptions options) {
        throw new UnsupportedFileFormatException("Reading OneNote documents is not available in this stand-in.");
    }

    /** The child nodes of the given type; this stand-in's document holds pages only. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getChildNodes(Class<T> type) {
        List<T> out = new ArrayList<T>();
        for (Page p : pages) {
            if (type.isInstance(p)) out.add((T) p);
        }
        return out;
    }

    public Page appendChildLast(Page newChild) {
        if (newChild.document != null && newChild.document != this) newChild.document.pages.remove(newChild);
        newChild.document = this;
        pages.add(newChild);
        return newChild;
    }

    public Page removeChild(Page oldChild) {
        if (pages.remove(oldChild)) oldChild.document = null;
        return oldChild;
    }

    public void save(OutputStream stream, SaveOptions options) throws Exception {
        if (options instanceof PdfSaveOptions) {
            try (PDDocument pdf = new PDDocument()) {
                for (Page p : pages) {
                    Dimension2D size = p.getPageLayoutSize();
                    pdf.addPage(new PDPage(new PDRectangle((float) size.getWidth(), (float) size.getHeight())));
                }
                pdf.save(stream);
            }
            return;
        }
        throw new UnsupportedFileFormatException("Writing OneNote documents is not available in this stand-in.");
    }

    public void save(OutputStream stream, int saveFormat) throws Exception {
        // Every code other than SaveFormat.PDF goes to OneSaveOptions and so fails, whatever
        // format it names.
        save(stream, saveFormat == SaveFormat.PDF ? new PdfSaveOptions() : new OneSaveOptions());
    }
}
