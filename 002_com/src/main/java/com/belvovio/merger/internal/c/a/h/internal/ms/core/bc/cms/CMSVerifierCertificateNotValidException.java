/*
 * Message-only CMSException subtype, so getUnderlyingException and getCause return null for it.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.cms;

public class CMSVerifierCertificateNotValidException
    extends CMSException
{
    public CMSVerifierCertificateNotValidException(String msg)
	{
		super(msg);
	}
}
