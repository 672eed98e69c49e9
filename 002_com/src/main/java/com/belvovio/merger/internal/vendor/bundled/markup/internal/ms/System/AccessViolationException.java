/*
 * Unchecked SystemException with a fixed default message; the other constructors pass a message,
 * and optionally a cause, to SystemException, which also records its error code.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class AccessViolationException extends SystemException {
    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }
    public AccessViolationException(String message) {
        super(message);
    }
    public AccessViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
