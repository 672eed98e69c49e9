// Stand-in for the bundled PDF engine's base exception (backed by PDFBox 3.0.8 errors in the pd stand-ins).
package com.belvovio.merger.internal.c.a.pd.exceptions;

/**
 * Stand-in for the PDF engine's base exception. The pd stand-ins (over PDFBox) raise it when a
 * document can't be read or written.
 */
public class PdfException extends RuntimeException {
    public PdfException(String message) {
        super(message);
    }

    public PdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
