package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an array with the wrong number of dimensions is passed to a method.
 *
 */
public class RankException extends SystemException
{

	/** Initializes a new instance of the RankException class.
	 *
	 */
	public RankException()
	{
		// Fixed default text.
		super("Attempted to operate on an array with the incorrect number of dimensions.");
	}

	/** Initializes a new instance of the RankException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public RankException(String message)
	{
		// Message only. The error code comes from SystemException.
		super(message);
	}

	/** Initializes a new instance of the RankException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public RankException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}

	/** Initializes a new instance of the RankException class with a reference to the inner exception that is the cause of this exception.
	 *
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public RankException(Throwable innerException)
	{
		// No message is given, so the text comes from the cause's toString, or is null when the
		// cause is null.
		super(innerException);
	}
}
