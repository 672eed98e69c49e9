package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when the time allotted for a process or operation has expired.
 *
 */
public class TimeoutException extends SystemException
{

	/** Initializes a new instance of the TimeoutException class with default properties.
	 *
	 */
	public TimeoutException()
	{
		super("timeout");
		// Overwrites the code set by SystemException. The last setErrorCode call wins.
		super.setErrorCode(0x80131505);
	}

	/** Initializes a new instance of the TimeoutException class.
	 *
	 * @param message A message that describes the error.
	 */
	public TimeoutException(String message)
	{
		super(message);
		super.setErrorCode(0x80131505);
	}

	/** Initializes a new instance of the TimeoutException class with a specified error message and a reference to the inner exception
	 that is the cause of this exception.
	 *
	 * @param message A message that describes the error.
	 * @param cause The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public TimeoutException(String message, Exception cause)
	{
		// The cause must be this package's Exception type.
		super(message, cause);
		super.setErrorCode(0x80131505);
	}
}
