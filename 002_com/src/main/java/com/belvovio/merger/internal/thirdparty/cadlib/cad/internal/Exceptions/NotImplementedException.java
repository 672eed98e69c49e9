package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when a requested
 * method or operation is not implemented.
 */
public class NotImplementedException extends SystemException {

    /**
     * Unchecked through SystemException, and it carries the shared SystemException error code.
     */
    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }
}
