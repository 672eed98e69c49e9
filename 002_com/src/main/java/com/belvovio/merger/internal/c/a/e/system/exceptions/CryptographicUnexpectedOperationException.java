/*
 * Cryptographic error subtype whose constructors forward to CryptographicException.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.helpers.StringUtilities;

public class CryptographicUnexpectedOperationException extends CryptographicException {
    public CryptographicUnexpectedOperationException() {
        super();
    }

    public CryptographicUnexpectedOperationException(String message) {
        super(message);
    }

    public CryptographicUnexpectedOperationException(String message, Throwable ex) {
        super(message, ex);
    }

    public CryptographicUnexpectedOperationException(String format, String insert) {
        // Formats here and passes the finished text to the parent's single-message constructor,
        // not to its format-and-insert constructor.
        super(StringUtilities.format(format, new Object[]{insert}));
    }
}
