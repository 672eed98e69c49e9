/*
 * Checked exception that keeps its cause in a private field read back by getCause; the
 * message-only constructor leaves that field null.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cert;

public class CertException extends Exception
{
    private Throwable cause;

    public CertException(String message, Throwable cause)
	{
		super(message);

		this.cause = cause;
	}

	public CertException(String message)
	{
		super(message);
	}


    @Override
    public Throwable getCause()
    {
        return cause;
    }

}
