package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an invalid attempt to access a method, such as accessing a private method.
 *
 */
public class MethodAccessException extends MemberAccessException {


    /**
     * Initializes a new instance of the MethodAccessException class.
     */
    public MethodAccessException() {
        // Fixed default text.
        super("Cannot access method.");
    }

    /**
     * Initializes a new instance of the MethodAccessException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public MethodAccessException(String message) {
        // Message only. The error code comes from SystemException.
        super(message);
    }

    /**
     * Initializes a new instance of the MethodAccessException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public MethodAccessException(String message, Throwable innerException) {
        // Any Throwable may be passed as the cause.
        super(message, innerException);
    }
}
