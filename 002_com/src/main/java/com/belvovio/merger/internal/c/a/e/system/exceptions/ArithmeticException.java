/*
 * Extends java.lang.ArithmeticException, which has no cause constructor, so the cause is attached
 * with initCause and exposed again through getInnerException.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class ArithmeticException extends java.lang.ArithmeticException {
    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable ex) {
        super(message);
        super.initCause(ex);
    }

    public Throwable getInnerException() {
        return this.getCause();
    }
}
