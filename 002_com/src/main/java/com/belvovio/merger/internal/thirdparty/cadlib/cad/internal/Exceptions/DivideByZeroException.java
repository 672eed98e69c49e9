package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when there is an attempt to divide an integral or decimal value by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    /**
     * Only the fixed message is available; there is no constructor taking a message.
     */
    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }
}
