/*
 * Subtype of this package's ArithmeticException, so it is unchecked and gets its cause through
 * that class's initCause path.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class DivideByZeroException extends ArithmeticException {
    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }
    public DivideByZeroException(String message) {
        super(message);
    }
    public DivideByZeroException(String message, Throwable cause) {
        super(message, cause);
    }
}
