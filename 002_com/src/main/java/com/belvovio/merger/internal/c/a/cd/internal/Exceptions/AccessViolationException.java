package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an attempt to read or write protected memory.
 *
 */
public class AccessViolationException extends SystemException
{

	/** Initializes a new instance of the AccessViolationException class.
	 *
	 */
	public AccessViolationException()
	{
		// Fixed default text. The error code still comes from SystemException.
		super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
	}

	/** Initializes a new instance of the AccessViolationException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public AccessViolationException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the AccessViolationException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public AccessViolationException(String message, Throwable innerException)
	{
		// The cause is kept by the base class and is returned by getInnerException.
		super(message, innerException);
	}
}
