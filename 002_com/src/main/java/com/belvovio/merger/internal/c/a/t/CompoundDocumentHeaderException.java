/*
 * Application exception with an optional message; its constructors are package-private, so only
 * this package can create it.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ApplicationException;

public class CompoundDocumentHeaderException extends ApplicationException {
    CompoundDocumentHeaderException(String message) {
        super(message);
    }

    CompoundDocumentHeaderException() {
    }
}
