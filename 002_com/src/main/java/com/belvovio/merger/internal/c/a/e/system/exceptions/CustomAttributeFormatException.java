package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception that is thrown when a binary format of a custom attribute
 * is invalid.
 */
public class CustomAttributeFormatException extends FormatException {
    /**
     * 
     * Initializes a new instance of the CustomAttributeFormatException class.
     */
    public CustomAttributeFormatException() {
        // This fixed text is used when no message is given; the other constructors pass their
        // message through unchanged.
        super("Binary format of the specified custom attribute was invalid.");
    }

    /**
     * 
     * Initializes a new instance of the CustomAttributeFormatException class.
     * 
     * @param message Adds a message to the Exception instance.
     */
    public CustomAttributeFormatException(String message) {
        super(message);
    }

    /**
     * 
     * Initializes a new instance of the CustomAttributeFormatException class.
     * 
     * @param message  Adds a message to the thrown Exception.
     * @param innerEx  The exception that is the cause of the current Exception.
     */
    public CustomAttributeFormatException(String message, Throwable innerEx) {
        super(message, innerEx);
    }
}
