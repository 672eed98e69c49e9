package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception that is thrown when an attempt is made to store an element of
 * the wrong type within an array.
 */
public class ArrayTypeMismatchException extends SystemException {
    /**
     * 
     * Initializes a new instance of the ArrayTypeMismatchException class.
     */
    public ArrayTypeMismatchException() {
        // This fixed text is used when no message is given; the other constructors pass their
        // message through unchanged.
        super("Attempted to access an element as a type incompatible with the array.");
    }

    /**
     * 
     * Initializes a new instance of the ArrayTypeMismatchException class.
     * 
     * @param message A String that describes the error.
     */
    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    /**
     * 
     * Initializes a new instance of the ArrayTypeMismatchException class.
     * 
     * @param message  A String that describes the error.
     * @param innerEx  The exception that is the cause of the current exception.
     */
    public ArrayTypeMismatchException(String message, Throwable innerEx) {
        super(message, innerEx);
    }
}
