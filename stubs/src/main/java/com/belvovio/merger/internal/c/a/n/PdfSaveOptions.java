// Stands in for the Note engine's PdfSaveOptions. Plain: this stand-in's Document.save writes,
// with Apache PDFBox, one empty PDF page per Page at its layout size (pages carry no content
// in this stand-in's page model).
package com.belvovio.merger.internal.c.a.n;

public class PdfSaveOptions extends SaveOptions {
    public PdfSaveOptions() {
        super(SaveFormat.PDF);
    }
}
