package com.belvovio.merger.internal.c.a.n.internal;

/**
 Represents incorrect document structure exception.
 */
public class IncorrectDocumentStructureException extends com.belvovio.merger.internal.c.a.n.system.exceptions.Exception
{
	/**
	 Creates new exception object with message.
	 @param message Exception message.
	 */
	IncorrectDocumentStructureException(String message)
	{
		// Constructors are package-private, so only this package can raise it. Its own type lets
		// callers tell structure errors from other failures.
		super(message);
	}

	/**
	 Creates an exception object.
	 @param message An exception message.
	 @param innerException An inner exception instance.
	 */
	IncorrectDocumentStructureException(String message, com.belvovio.merger.internal.c.a.n.system.exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	/**
	 Creates exception object.
	 */
	IncorrectDocumentStructureException()
	{
		super();
	}
}
