package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The base class for exceptions that occur during arithmetic operations, such as System.DivideByZeroException and System.OverflowException.
 *
 */
public class ArithmeticException extends java.lang.ArithmeticException
{

    /**
     * Initializes a new instance of the ArithmeticException class.
     */
    public ArithmeticException()
    {
        // Fixed default text, used when no message is given.
        super("Overflow or underflow in the arithmetic operation.");
    }

    /**
     * Initializes a new instance of the ArithmeticException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public ArithmeticException(String message)
    {
        super(message);
    }

    /**
     * Initializes a new instance of the ArithmeticException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public ArithmeticException(String message, Throwable innerException)
    {
        // java.lang.ArithmeticException has no (message, cause) constructor, so the cause is
        // attached afterwards with initCause.
        super(message);
        super.initCause(innerException);
    }

    /**
     * Mirrors Exception.getInnerException, because this class does not derive from this package's
     * Exception.
     */
    public Throwable getInnerException()
    {
        return getCause();
    }
}
