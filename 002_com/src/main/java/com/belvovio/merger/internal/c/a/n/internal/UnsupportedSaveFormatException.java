package com.belvovio.merger.internal.c.a.n.internal;

/**
 * Signals a requested save format that is not handled. Constructors are package-private, so only
 * this package can raise it.
 */
public class UnsupportedSaveFormatException extends com.belvovio.merger.internal.c.a.n.system.exceptions.Exception
{
	/**
	 Creates new exception object with message.

	 @param message Exception message.
	 */
	UnsupportedSaveFormatException(String message)
	{
		super(message);
	}

	/**
	 Creates an exception object.
	 @param message An exception message.
	 @param innerException An inner exception instance.
	 */
	UnsupportedSaveFormatException(String message, com.belvovio.merger.internal.c.a.n.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/**
	 Creates exception object.
	 */
	UnsupportedSaveFormatException()
	{
		super();
	}
}
