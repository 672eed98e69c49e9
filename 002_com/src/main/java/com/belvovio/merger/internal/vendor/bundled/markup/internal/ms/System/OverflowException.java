/*
 * Subtype of this package's ArithmeticException with a fixed default overflow message; the other
 * constructors forward message and cause unchanged.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class OverflowException extends ArithmeticException {
    public OverflowException() {
        super("Arithmetic operation resulted in an overflow.");
    }
    public OverflowException(String message) {
        super(message);
    }
    public OverflowException(String message, Throwable cause) {
        super(message, cause);
    }
}
