package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when an attempt is made to access an element of an array with an index that is outside the bounds of the array.
 */
public class IndexOutOfRangeException extends SystemException {

    /**
     * Extends SystemException, not java.lang.IndexOutOfBoundsException, so catch blocks for the
     * JDK type do not catch it.
     */
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
