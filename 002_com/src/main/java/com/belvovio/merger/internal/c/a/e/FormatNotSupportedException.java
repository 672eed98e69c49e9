/*
 * Exception type whose no-argument, message and message-with-cause constructors pass directly to
 * the base class.
 */
package com.belvovio.merger.internal.c.a.e;

public class FormatNotSupportedException extends AsposeException
{
	public FormatNotSupportedException()
	{
	}

	public FormatNotSupportedException(String message)
	{
		super(message);
	}

	public FormatNotSupportedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
