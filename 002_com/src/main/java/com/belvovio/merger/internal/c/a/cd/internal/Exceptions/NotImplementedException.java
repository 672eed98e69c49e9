package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when a requested method or operation is not implemented.
 *
 */
public class NotImplementedException extends SystemException
{

	/** Initializes a new instance of the NotImplementedException class with default properties.
	 *
	 */
	public NotImplementedException()
	{
		// Fixed default text.
		super("The method or operation is not implemented");
	}

	/** Initializes a new instance of the NotImplementedException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public NotImplementedException(String message)
	{
		// Message only. The error code comes from SystemException.
		super(message);
	}

	/** Initializes a new instance of the NotImplementedException class with a specified error message and a reference to the inner exception that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public NotImplementedException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}
}
