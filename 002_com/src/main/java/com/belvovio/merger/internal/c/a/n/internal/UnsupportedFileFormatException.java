package com.belvovio.merger.internal.c.a.n.internal;

/**
 Unsupported file format exception.
 */
public class UnsupportedFileFormatException extends com.belvovio.merger.internal.c.a.n.system.exceptions.Exception
{
	/**
	 Creates new exception object with message.
	 @param message Exception message.
	 */
	UnsupportedFileFormatException(String message)
	{
		// Constructors are package-private, so only this package creates it. Callers can catch
		// unrecognised input formats apart from other errors.
		super(message);
	}

	/**
	 Creates an exception object.
	 @param message An exception message.
	 @param innerException An inner exception instance.
	 */
	UnsupportedFileFormatException(String message, com.belvovio.merger.internal.c.a.n.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/**
	 Creates exception object.
	 */
	UnsupportedFileFormatException()
	{
		super();
	}
}
