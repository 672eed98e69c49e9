/*
 * IllegalStateException subtype whose getCause reads its own private cause field.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.util.encoders;

public class EncoderException
        extends IllegalStateException
{
    private Throwable cause;



    @Override
    public Throwable getCause()
    {
        return cause;
    }


}
