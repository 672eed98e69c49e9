/*
 * Extends the JDK UnsupportedOperationException rather than SystemException, so it carries no
 * hResult; its cause must be this package's Exception type.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class NotSupportedException extends UnsupportedOperationException {
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Exception cause) {
        super(message, cause);
    }
}
