package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when the format of an argument does not meet the parameter specifications of the invoked method.
 *
 */
public class FormatException extends SystemException
{

	/** Initializes a new instance of the FormatException class.
	 *
	 */
	public FormatException()
	{
		// Fixed default text. UriFormatException's no-argument constructor also reaches this line.
		super("One of the identified items was in an invalid format.");
	}

	/** Initializes a new instance of the FormatException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public FormatException(String message)
	{
		// Message only. The error code is still set by SystemException.
		super(message);
	}

	/** Initializes a new instance of the FormatException class with a specified error message and a reference to the inner exception that is
	 the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public FormatException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}
}
