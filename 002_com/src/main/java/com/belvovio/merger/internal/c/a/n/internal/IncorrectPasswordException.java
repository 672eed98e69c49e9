package com.belvovio.merger.internal.c.a.n.internal;

/**
 Represents incorrect password exception.
 */
public class IncorrectPasswordException extends com.belvovio.merger.internal.c.a.n.system.exceptions.Exception
{
	/**
	 Creates new exception object with message.
	 @param message Exception message.
	 */
	IncorrectPasswordException(String message)
	{
		// Constructors are package-private, so only this package creates it. The distinct type
		// lets callers tell a wrong password from damaged input.
		super(message);
	}

	/**
	 Creates an exception object.
	 @param message An exception message.
	 @param innerException An inner exception instance.
	 */
	IncorrectPasswordException(String message, com.belvovio.merger.internal.c.a.n.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/**
	 Creates exception object.
	 */
	IncorrectPasswordException()
	{
		super();
	}
}
