package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an attempt to access a class member fails.
 *
 */
public class MemberAccessException extends SystemException
{

    /**
     * Initializes a new instance of the MemberAccessException class.
     */
    public MemberAccessException()
    {
        // Fixed default text. MissingMemberException(className, memberName) also starts from this
        // message.
        super("Cannot access member.");
    }

    /**
     * Initializes a new instance of the MemberAccessException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public MemberAccessException(String message)
    {
        // Message only. The error code is set by SystemException.
        super(message);
    }

    /**
     * Initializes a new instance of the MemberAccessException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public MemberAccessException(String message, Throwable innerException)
    {
        // The cause is returned by getInnerException.
        super(message, innerException);
    }
}
