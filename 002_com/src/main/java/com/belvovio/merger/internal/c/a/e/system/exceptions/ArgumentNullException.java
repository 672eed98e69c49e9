package com.belvovio.merger.internal.c.a.e.system.exceptions;

/**
 * 
 * The exception that is thrown when a null reference is passed to a method that
 * does not accept it as a valid argument.
 */
public class ArgumentNullException extends ArgumentException {

    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    /**
     * A single string here is the parameter name, not the message; the message is always the fixed
     * null-value text.
     */
    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    /**
     * 
     * Initializes a new instance of the ArgumentNullException class with the
     * error message and the exception that is the cause of this exception.
     * 
     * @param message The message that describes the error.
     * @param innerEx The exception that is the cause of the current exception, or
     *                null if no inner exception is specified.
     */
    public ArgumentNullException(String message, Throwable innerEx) {
        super(message, innerEx);
    }

    /**
     * 
     * Initializes a new instance of the ArgumentNullException class with the
     * parameter name and the error message.
     * 
     * @param paramName The name of the parameter that caused the exception.
     * @param message   The message that describes the error.
     */
    public ArgumentNullException(String paramName, String message) {
        // paramName comes first here and is swapped when passed up as (message, paramName). Mixing
        // up the order swaps the message and the name.
        super(message, paramName);
    }

}
