// Stand-in for the bundled PDF engine's PdfSaveOptions; the PDFBox 3.0.8 backed Document.save writes PDF with them.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's PDF save options. With auto-tagging enabled, Document.save tags
 * the document before writing it (see Document).
 */
public class PdfSaveOptions extends SaveOptions {
    private AutoTaggingSettings autoTaggingSettings = new AutoTaggingSettings();

    public PdfSaveOptions() {
        super(SaveFormat.Pdf);
    }

    public AutoTaggingSettings getAutoTaggingSettings() {
        return autoTaggingSettings;
    }
}
