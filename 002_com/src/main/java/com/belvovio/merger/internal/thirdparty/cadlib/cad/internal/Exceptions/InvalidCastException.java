package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown for invalid casting or explicit conversion
 */
public class InvalidCastException extends java.lang.ClassCastException {

    /**
     * Extends ClassCastException, so JDK catch blocks for bad casts also catch it.
     */
    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String message) {
        super(message);
    }
}
