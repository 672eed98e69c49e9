/*
 * Guards the entry of a core service by throwing ArgumentNullException for a null stream or
 * options before any work starts.
 */
package com.belvovio.merger.core.common;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

/**
 * Checks the inputs of a core service.
 */
public final class InputValidator
{
	private InputValidator()
	{
	}

	public static void validate(Object options)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}
	}

	/**
	 * The stream is checked first, so when both are null the exception names "stream".
	 */
	public static void validate(java.io.InputStream stream, Object options)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		validate(options);
	}
}
