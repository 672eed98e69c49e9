package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when an arithmetic, casting, or conversion operation in a checked context results in an overflow.
 */
public class OverflowException extends ArithmeticException {

    /**
     * Extends this package's ArithmeticException, so it is also a java.lang.ArithmeticException.
     */
    public OverflowException() {
        super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException(String message) {
        super(message);
    }
}
