/*
 * Extends the JDK ArithmeticException, which has no cause-taking constructor, so the two-argument
 * form attaches the cause with initCause; getInnerException returns that cause.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ArithmeticException extends java.lang.ArithmeticException {
    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }
    public ArithmeticException(String message) {
        super(message);
    }
    public ArithmeticException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }
    public Throwable getInnerException() {
        return getCause();
    }
}
