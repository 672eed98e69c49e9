package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an invoked method is not supported, or when there is an attempt to read, seek, or write to a stream that does not support the invoked functionality.
 *
 */
public class NotSupportedException extends UnsupportedOperationException
{

	/** Initializes a new instance of the NotSupportedException class.
	 *
	 */
	public NotSupportedException()
	{
		// Derives from UnsupportedOperationException, so it carries no error code and has no
		// getInnerException.
		super("Specified method is not supported.");
	}

	/** Initializes a new instance of the NotSupportedException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public NotSupportedException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the NotSupportedException class with a specified error message and a reference to the inner exception that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public NotSupportedException(String message, Exception innerException)
	{
		// The cause must be this package's Exception type. It is passed straight to the JDK
		// constructor.
		super(message, innerException);
	}
}
