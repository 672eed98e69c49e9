package com.belvovio.merger.internal.c.a.i.coreexceptions;

/**
 Represents a data mismatch error.
 */
public class DataMissmatchError extends com.belvovio.merger.internal.c.a.i.internal.Exceptions.Exception
{
	/**
	 Initializes new instance of {@link DataMissmatchError} class.

	 @param message The error message that explains the reason for the exception.
	 */
	public DataMissmatchError(String message)
	{
		// The message goes unchanged to the base exception and is the only detail this error
		// carries.
		super(message);
	}
}
