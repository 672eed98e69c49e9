package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown for invalid casting or explicit conversion.
 *
 */
public class InvalidCastException extends ClassCastException
{

    /**
     * Initializes a new instance of the InvalidCastException class.
     */
    public InvalidCastException()
    {
        // Derives from ClassCastException, so catch blocks for that type also catch this.
        super("Specified cast is not valid.");
    }

    /**
     * Initializes a new instance of the InvalidCastException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public InvalidCastException(String message)
    {
        super(message);
    }

    /**
     * Initializes a new instance of the InvalidCastException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public InvalidCastException(String message, Throwable innerException)
    {
        // ClassCastException has no cause constructor, so the cause is attached with initCause.
        super(message);
        super.initCause(innerException);
    }

    /**
     * Mirrors Exception.getInnerException, because this class is outside this package's Exception
     * hierarchy.
     */
    public Throwable getInnerException()
    {
        return getCause();
    }
}
