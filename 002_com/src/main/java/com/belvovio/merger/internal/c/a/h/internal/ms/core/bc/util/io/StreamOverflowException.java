/*
 * IOException subtype that carries only a message and no cause.
 */
package com.belvovio.merger.internal.c.a.h.internal.ms.core.bc.util.io;

import java.io.IOException;

public class StreamOverflowException
    extends IOException
{
    public StreamOverflowException(String message)
	{
		super(message);
	}
}
