/*
 * Base for the stream and file errors here. The no-argument form supplies a default I/O message,
 * and the other forms pass message and cause to SystemException.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.IO;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.SystemException;

/**
 * The exception that is thrown when an I/O error occurs.
 */
public class IOException extends SystemException {

    public IOException() {
        super("I/O error occurred.");
    }

    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
