/*
 * CMSException subtype carrying only a message, so its cause is null.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cms;

public class CMSSignerDigestMismatchException
    extends CMSException
{
    public CMSSignerDigestMismatchException(String msg)
	{
		super(msg);
	}
}
