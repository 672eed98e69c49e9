// Stand-in for the bundled PDF engine's "not supported" exception; the PDFBox-backed pd stand-ins raise it.
package com.belvovio.merger.internal.c.a.pd.exceptions;

/**
 * Stand-in for the PDF engine's "not supported" exception. The pd stand-ins over PDFBox raise it
 * for what no served package does: loading EPUB, XPS, PostScript and TeX, saving to a format other
 * than PDF, drawing SVG images. It is a PdfException, which the loaders already catch.
 */
public class NotSupportedException extends PdfException {
    public NotSupportedException(String message) {
        super(message);
    }
}
