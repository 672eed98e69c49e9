/*
 * Checked exception storing its cause in a private field that getCause reads back; the
 * message-only constructor leaves that field null.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.operator;

public class OperatorException
    extends Exception
{
    private Throwable cause;

    public OperatorException(String message, Throwable cause)
	{
		super(message);

		this.cause = cause;
	}

	public OperatorException(String message)
	{
		super(message);
	}


    @Override
    public Throwable getCause()
    {
        return cause;
    }


}
