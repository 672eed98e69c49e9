/*
 * Checked exception wrapping an optional underlying Exception, which getUnderlyingException and
 * getCause both return; it stays null when only a message is given.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cms;

public class CMSException
    extends Exception
{
	Exception	underlyingException;

    public CMSException(String msg) {
        super(msg);
    }

    public CMSException(String msg, Exception e)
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
