/*
 * Exception that can carry an integer error code. The package-private constructor stores the code
 * and builds the message from one of two format strings, and the code is included only when it is
 * positive. The public message-only constructor passes code 0, so its message never includes a
 * code.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;

public class GoogleClientException extends AsposeException
{
	private int errorCode;

	public GoogleClientException(String message)
	{
		this(0, message);
	}

	GoogleClientException(int errorCode, String message)
	{
		this.errorCode = errorCode;
		setMessage(getErrorCode() > 0
				? StringUtilities.format(zbit.a(new byte[]{}), new Object[]{getErrorCode(), message})
				: StringUtilities.format(zbit.a(new byte[]{}), new Object[]{message}));
	}

	public GoogleClientException()
	{
	}

	public GoogleClientException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public GoogleClientException(Throwable cause)
	{
		super(cause);
	}

	public final int getErrorCode()
	{
		return errorCode;
	}
}
