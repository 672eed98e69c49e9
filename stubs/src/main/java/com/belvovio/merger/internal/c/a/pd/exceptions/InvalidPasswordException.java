// Stand-in for the bundled PDF engine's password exception, raised over PDFBox 3.0.8's InvalidPasswordException.
package com.belvovio.merger.internal.c.a.pd.exceptions;

/**
 * Stand-in for the PDF engine's exception for a missing or wrong password. Raised when PDFBox
 * refuses to open an encrypted document with the password given.
 */
public class InvalidPasswordException extends PdfException {
    public InvalidPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
