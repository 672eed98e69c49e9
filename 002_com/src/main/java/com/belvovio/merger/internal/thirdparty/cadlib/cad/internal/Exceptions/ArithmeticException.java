package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown for errors in an arithmetic, casting, or conversion operation.
 */
public class ArithmeticException extends java.lang.ArithmeticException {

    /**
     * Extends java.lang.ArithmeticException, so catch blocks for the JDK type also catch this and
     * its subclasses.
     */
    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    /*
     * Initializes a new instance of the ArithmeticException class using message.
     */
    public ArithmeticException(String message) {
        super(message);
    }
}
