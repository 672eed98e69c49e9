package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when the format of an argument is invalid.
 */
public class FormatException extends SystemException {

    /**
     * Unchecked through SystemException, and it carries the shared error code.
     */
    public FormatException() {
        super("One of the identified items was in an invalid format.");
    }

    public FormatException(String message) {
        super(message);
    }
}
