package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an attempt to dereference a null object reference.
 *
 */
public class NullReferenceException extends NullPointerException
{

	/** Initializes a new instance of the NullReferenceException class.
	 *
	 */
	public NullReferenceException()
	{
		// Derives from NullPointerException, so catch blocks for that type also catch it.
		super("Object reference not set to an instance of an object.");
	}

	/** Initializes a new instance of the NullReferenceException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public NullReferenceException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the NullReferenceException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public NullReferenceException(String message, Throwable innerException)
	{
		// NullPointerException has no cause constructor, so the cause is attached with initCause.
		super(message);
		super.initCause(innerException);
	}

	/**
	 * Mirrors Exception.getInnerException for this class outside that hierarchy.
	 */
	public Throwable getInnerException()
	{
		return getCause();
	}
}
