package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when an attempt is made
 * to store an element of the wrong type within an array.
 */
public class ArrayTypeMismatchException extends SystemException {

    /**
     * Unchecked through SystemException, and it carries the shared SystemException error code.
     */
    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }
}
