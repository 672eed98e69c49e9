// Stands in for the Words engine's PdfSaveOptions. Plain: this stand-in writes, with Apache
// PDFBox, one PDF page per page of its simple page model, holding that page's text (no layout).
package com.belvovio.merger.internal.c.a.w;

public class PdfSaveOptions extends SaveOptions {
    @Override
    public int getSaveFormat() {
        return SaveFormat.PDF;
    }
}
