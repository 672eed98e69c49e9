/*
 * Passes on the stream an operation wrote into, giving callers the one place where the result
 * stream is handed back.
 */
package com.belvovio.merger.core.common.streams;

import java.io.OutputStream;

/**
 * Helpers for the streams the core services return.
 */
public final class StreamHelper
{
	private StreamHelper()
	{
	}

	/**
	 * The result stream of an operation. Every operation writes into a ByteArrayOutputStream,
	 * which callers read the bytes of, so the stream is passed on as it is.
	 */
	public static OutputStream toResultStream(OutputStream stream)
	{
		return stream;
	}
}
