/*
 * IOException subtype that reports its cause from its own private field rather than the inherited
 * one.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.asn1;

import java.io.IOException;

public class ASN1Exception
    extends IOException
{
    private Throwable cause;


    @Override
    public Throwable getCause()
    {
        return cause;
    }

}
