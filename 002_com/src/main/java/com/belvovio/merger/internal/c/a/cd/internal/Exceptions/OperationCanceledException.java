package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an operation is canceled.
 *
 */
public class OperationCanceledException extends SystemException
{

	/** Initializes a new instance of the OperationCanceledException class.
	 *
	 */
	public OperationCanceledException()
	{
		// Fixed default text.
		super("The operation was canceled.");
	}

	/** Initializes a new instance of the OperationCanceledException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public OperationCanceledException(String message)
	{
		// Message only. The error code comes from SystemException.
		super(message);
	}

	/** Initializes a new instance of the OperationCanceledException class with a specified error message and a reference to the inner exception that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public OperationCanceledException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}
}
