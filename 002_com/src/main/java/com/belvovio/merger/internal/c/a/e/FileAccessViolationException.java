/*
 * I/O exception whose no-argument constructor uses a fixed message and whose message constructor
 * places the given text into a fixed format string; the cause-carrying constructor passes its
 * message on unchanged.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.mail.core.internal.common.StringUtilities;
import com.belvovio.merger.internal.bundled.mail.core.system.exceptions.IOException;

public class FileAccessViolationException extends IOException
{
	public FileAccessViolationException()
	{
		super(zbit.a(new byte[]{}));
	}

	public FileAccessViolationException(String message)
	{
		super(StringUtilities.format(zbit.a(new byte[]{}), new Object[]{message}));
	}

	public FileAccessViolationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
