/*
 * Unchecked counterpart of CMSException: it stores an optional underlying Exception that
 * getUnderlyingException and getCause both return, null for the message-only constructor.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cms;

public class CMSRuntimeException
    extends RuntimeException
{
	Exception	underlyingException;

    public CMSRuntimeException(String msg)
	{
		super(msg);
	}

    public CMSRuntimeException(String msg, Exception e)
	{
		super(msg);

		underlyingException = e;
	}

	public Exception getUnderlyingException()
	{
		return underlyingException;
	}

    @Override
    public Throwable getCause()
	{
		return underlyingException;
	}




}
