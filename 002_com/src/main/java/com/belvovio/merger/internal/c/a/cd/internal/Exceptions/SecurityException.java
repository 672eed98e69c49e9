package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when a security error is detected.
 *
 */
public class SecurityException extends SystemException
{

	/** Initializes a new instance of the SecurityException class with default properties.
	 *
	 */
	public SecurityException()
	{
		// Only message constructors exist here, so no cause can be attached.
		super("Security error.");
	}

	/** Initializes a new instance of the SecurityException class with a specified error message.
	 *
	 * @param message A message that describes the security problem.
	 */
	public SecurityException(String message)
	{
		super(message);
	}
}
