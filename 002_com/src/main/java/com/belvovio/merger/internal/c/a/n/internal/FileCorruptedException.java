package com.belvovio.merger.internal.c.a.n.internal;

/**
 Represents corrupted file exception.
 */
public class FileCorruptedException extends com.belvovio.merger.internal.c.a.n.system.exceptions.Exception
{
	/**
	 Creates new exception object with message.
	 @param message Exception message.
	 */
	FileCorruptedException(String message)
	{
		// Constructors are package-private, so only code in this package can create this
		// exception. Callers can catch the type on its own.
		super(message);
	}

	/**
	 Creates an exception object.
	 @param message An exception message.
	 @param innerException An inner exception instance.
	 */
	FileCorruptedException(String message, com.belvovio.merger.internal.c.a.n.system.exceptions.Exception innerException)
	{
		// Keeps the underlying failure alongside the message when corruption is detected while
		// handling another exception.
		super(message, innerException);
	}

	/**
	 Creates exception object.
	 */
	FileCorruptedException()
	{
		super();
	}
}
