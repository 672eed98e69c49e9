/*
 * Exception type whose no-argument, message and message-with-cause constructors pass straight to
 * the base class.
 */
package com.belvovio.merger.internal.c.a.e;

public class FetchTimeoutException extends AsposeException
{
	public FetchTimeoutException()
	{
	}

	public FetchTimeoutException(String message)
	{
		super(message);
	}

	public FetchTimeoutException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
