/*
 * Thrown by FileFormatUtil.detectCompoundDocument, wrapping the runtime error, when a stream with
 * a compound header cannot be loaded.
 */
package com.belvovio.merger.internal.c.a.e;

public class FileCorruptedException extends AsposeException
{
	public FileCorruptedException()
	{
	}

	public FileCorruptedException(String message)
	{
		super(message);
	}

	public FileCorruptedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
