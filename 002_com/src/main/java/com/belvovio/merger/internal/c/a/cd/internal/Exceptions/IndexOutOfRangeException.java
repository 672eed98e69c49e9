package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an attempt is made to access an element of an array or collection with an index that is outside
 * its bounds.
 *
 */
public class IndexOutOfRangeException extends SystemException
{

	/** Initializes a new instance of the IndexOutOfRangeException class.
	 *
	 */
	public IndexOutOfRangeException()
	{
		// Derives from SystemException, not java.lang.IndexOutOfBoundsException, so catch blocks
		// for the JDK type do not catch it.
		super("Index was outside the bounds of the array.");
	}

	/** Initializes a new instance of the IndexOutOfRangeException class with a specified error message.
	 *
	 * @param message The error message that explains the reason for the exception.
	 */
	public IndexOutOfRangeException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the IndexOutOfRangeException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public IndexOutOfRangeException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}
}
