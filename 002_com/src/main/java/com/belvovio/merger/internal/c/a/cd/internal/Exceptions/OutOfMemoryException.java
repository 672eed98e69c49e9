package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is not enough memory to continue the execution of a program.
 *
 */
public class OutOfMemoryException extends OutOfMemoryError {

    /**
     * Initializes a new instance of the OutOfMemoryException class.
     */
    public OutOfMemoryException() {
        // Derives from OutOfMemoryError, an Error, so catch blocks for Exception or
        // RuntimeException do not catch it.
        super("There was not enough memory to continue the execution of the program");
    }

    /**
     * Initializes a new instance of the OutOfMemoryException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public OutOfMemoryException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the OutOfMemoryException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public OutOfMemoryException(String message, Throwable innerException) {
        // OutOfMemoryError has no cause constructor, so the cause is attached with initCause.
        super(message);
        super.initCause(innerException);
    }

    /**
     * Mirrors Exception.getInnerException for this class outside that hierarchy.
     */
    public Throwable getInnerException() {
        return getCause();
    }
}
