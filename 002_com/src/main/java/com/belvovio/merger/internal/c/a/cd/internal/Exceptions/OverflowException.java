package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an arithmetic, casting, or conversion operation in a checked context results in an overflow.
 *
 */
public class OverflowException extends ArithmeticException
{

	/** Initializes a new instance of the OverflowException class.
	 *
	 */
	public OverflowException()
	{
		// Fixed default text. It derives from this package's ArithmeticException.
		super("Arithmetic operation resulted in an overflow.");
	}

	/** Initializes a new instance of the OverflowException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public OverflowException(String message)
	{
		// Message only.
		super(message);
	}

	/** Initializes a new instance of the OverflowException class with a specified error message and a reference to the inner exception that
	 is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public OverflowException(String message, Throwable innerException)
	{
		// The parent attaches the cause through initCause.
		super(message, innerException);
	}
}
