package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when an array with the wrong number of dimensions is passed to a method.
 */
public class RankException extends SystemException {

    /**
     * Unchecked through SystemException, and it carries the shared SystemException error code.
     */
    public RankException() {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message) {
        super(message);
    }
}
