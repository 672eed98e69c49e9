package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when a non-fatal application error occurs.
 */
public class SystemException extends Exception {

    /**
     * Every subclass inherits this fixed error code and must pass a message, since there is no
     * no-argument constructor.
     */
    public SystemException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message, Throwable cause) {
        super(message, cause);
        super.setErrorCode(-2146233087);
    }
}
