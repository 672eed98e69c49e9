package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when an invalid Uniform Resource Identifier (URI) is detected.
 *
 */
public class UriFormatException extends FormatException
{

	/** Initializes a new instance of the UriFormatException class with default properties.
	 *
	 */
	public UriFormatException()
	{
	}

	/** Initializes a new instance of the UriFormatException class with a specified error message.
	 *
	 * @param message A string that describes the error.
	 */
	public UriFormatException(String message)
	{
		// Gets FormatException's error code. The no-argument constructor falls back to
		// FormatException's default text.
		super(message);
	}

	/** Initializes a new instance of the UriFormatException class with a specified error message and a reference to the inner exception that
	 is the cause of this exception.
	 *
	 * @param message A string that describes the error.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null reference,
	 the current exception is raised in a catch block that handles the inner exception.
	 */
	public UriFormatException(String message, Throwable innerException)
	{
		// The cause is returned by getInnerException.
		super(message, innerException);
	}
}
