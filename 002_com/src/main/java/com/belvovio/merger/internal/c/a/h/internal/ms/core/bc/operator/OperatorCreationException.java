/*
 * OperatorException subtype whose constructors pass the message and optional cause straight to the
 * parent, which stores the cause.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.operator;

public class OperatorCreationException
    extends OperatorException
{
    public OperatorCreationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public OperatorCreationException(String message)
	{
		super(message);
	}
}
