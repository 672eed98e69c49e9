package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an invalid attempt to access a private or protected field inside a class.
 *
 */
public class FieldAccessException extends MemberAccessException
{

	/** Initializes a new instance of the FieldAccessException class.
	 *
	 */
	public FieldAccessException()
	{
		// Fixed default text.
		super("The caller does not have permission to access this field.");
	}

	/** Initializes a new instance of the FieldAccessException class with a specified error message.
	 *
	 * @param message The error message that explains the reason for the exception.
	 */
	public FieldAccessException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the FieldAccessException class with a specified error message, and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public FieldAccessException(String message, Exception innerException)
	{
		// The cause must be this package's Exception type, not any Throwable.
		super(message, innerException);
	}
}
