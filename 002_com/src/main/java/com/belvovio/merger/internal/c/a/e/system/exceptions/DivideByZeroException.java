package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * The exception that is thrown when there is an attempt to divide an integral or
 * decimal value by zero.
 */
public class DivideByZeroException extends ArithmeticException {
    /**
     * Initializes a new instance of the DivideByZeroException class.
     */
    public DivideByZeroException() {
        // Through ArithmeticException this is also a java.lang.ArithmeticException.
        super("Attempted to divide by zero.");

    }

    /**
     * Initializes a new instance of the DivideByZeroException class.
     *
     * @param message Adds a message to the Exception instance.
     */
    public DivideByZeroException(String message) {
        super(message);
    }

    public DivideByZeroException(String message, Throwable ex) {
        // The cause is attached by ArithmeticException after construction.
        super(message, ex);
    }
}
