/*
 * Unchecked exception with an optional message and no stored cause.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.compression.zlib;

public class ZlibException extends RuntimeException
{
    public ZlibException()
    {
    }

    public ZlibException(String message)
    {
        super(message);
    }

}
