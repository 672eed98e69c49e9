package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an attempt to divide an integral or decimal value by zero.
 *
 */
public class DivideByZeroException extends ArithmeticException
{

	/** Initializes a new instance of the DivideByZeroException class.
	 *
	 */
	public DivideByZeroException()
	{
		// Derives from this package's ArithmeticException, so catch blocks for
		// java.lang.ArithmeticException also catch it.
		super("Attempted to divide by zero.");
	}

	/** Initializes a new instance of the DivideByZeroException class with a specified error message.
	 *
	 * @param message The error message that explains the reason for the exception.
	 */
	public DivideByZeroException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the DivideByZeroException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public DivideByZeroException(String message, Throwable innerException)
	{
		// The parent attaches the cause through initCause.
		super(message, innerException);
	}
}
