/*
 * IOException variant whose getCause returns a privately stored cause; the two-argument
 * constructor sets it, and the message-only one leaves it null.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cert;

import java.io.IOException;

public class CertIOException extends IOException
{
    @Override
    public Throwable getCause()
	{
		return cause;
	}

    private Throwable cause;

    public CertIOException(String message, Throwable cause)
	{
		super(message);

		this.cause = cause;
	}

	public CertIOException(String message)
	{
		super(message);
	}



}
