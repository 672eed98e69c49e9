package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** Base class for system exceptions; sets the system error code.
 *
 */
public class SystemException extends Exception
{

	/** Initializes a new instance of the SystemException class.
	 *
	 */
	public SystemException()
	{
		super("System error.");
		// Every constructor sets this same code. Subclasses keep it unless they call setErrorCode
		// again, as TimeoutException does.
		super.setErrorCode(0x80131501);
	}

	/** Initializes a new instance of the SystemException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public SystemException(String message)
	{
		super(message);
		super.setErrorCode(0x80131501);
	}

	/** Initializes a new instance of the SystemException class with a specified error message and a reference to the inner exception that
	 is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public SystemException(String message, Throwable innerException)
	{
		super(message, innerException);
		super.setErrorCode(0x80131501);
	}

	public SystemException(Throwable innerException)
	{
		// With only a cause, the message is taken from the cause's toString.
		super(innerException);
		super.setErrorCode(0x80131501);
	}
}
