/*
 * Exception type with plain, cause-carrying and formatted-message constructors; the varargs form
 * builds its message with StringUtilities.format before passing it on.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;

public class ExchangeException extends AsposeException
{
	public ExchangeException()
	{
	}

	public ExchangeException(String message)
	{
		super(message);
	}

	public ExchangeException(String message, Object... args)
	{
		this(StringUtilities.format(message, args));
	}

	public ExchangeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
