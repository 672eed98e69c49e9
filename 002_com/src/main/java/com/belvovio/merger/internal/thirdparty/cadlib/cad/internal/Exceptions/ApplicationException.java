package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when a non-fatal error occurs in the application.
 */
public class ApplicationException extends Exception {
    /**
     * Initializes a new instance of the ApplicationException class.
     */
    public ApplicationException() {
        // Exception here resolves to this package's Exception, a RuntimeException, so callers need
        // not declare or catch this type.
        super("ApplicationException");
    }

    /**
     * Initializes a new instance of the ApplicationException class with a specified error message.
     *
     * @param message Message.
     */
    public ApplicationException(String message) {
        super(message);
    }
}
