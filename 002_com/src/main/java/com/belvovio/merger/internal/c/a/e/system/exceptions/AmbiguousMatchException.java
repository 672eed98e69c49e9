package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception that is thrown when binding to a member results in more than
 * one member matching the binding criteria.
 */
public class AmbiguousMatchException extends SystemException {
    /**
     * 
     * Initializes a new instance of the AmbiguousMatchException class.
     */
    public AmbiguousMatchException() {
        // This fixed text is used when no message is given; the other constructors pass their
        // message through unchanged.
        super("Ambiguous match found.");
    }

    /**
     * 
     * Initializes a new instance of the AmbiguousMatchException class.
     * 
     * @param message Adds a message to the Exception instance.
     */
    public AmbiguousMatchException(String message) {
        super(message);
    }

    /**
     * 
     * Initializes a new instance of the AmbiguousMatchException class.
     * 
     * @param message  Adds a message to the thrown exception.
     * @param innerEx  The exception that is the cause of the current exception.
     */
    public AmbiguousMatchException(String message, Throwable innerEx) {
        super(message, innerEx);
    }
}
