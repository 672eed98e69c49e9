package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when a null reference is passed to a method that does not accept it as a valid argument.
 */
public class ArgumentNullException extends ArgumentException {

    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    /**
     * The single string is the parameter name, not the message, unlike ArgumentException(String).
     */
    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    /**
     * The parameter name comes first here, the reverse of the base constructor it calls.
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
