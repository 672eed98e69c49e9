package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when there is an attempt to dereference a null object reference.
 */
public class NullReferenceException extends java.lang.NullPointerException {

    /**
     * A NullPointerException with only the fixed message; it takes no custom message or cause.
     */
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }
}
