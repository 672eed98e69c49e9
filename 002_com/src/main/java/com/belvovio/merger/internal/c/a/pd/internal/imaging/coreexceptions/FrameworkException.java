/*
 * Serves as the base for framework errors such as stream-read, XMP and compressor failures. Both
 * constructors pass the message, and the optional inner cause, straight to the imaging Exception
 * base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * Base class for all framework specific exceptions
 */
@ExceptionMarker
public class FrameworkException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    public FrameworkException(final String message) {
        super(message);
    }
    
    public FrameworkException(final String message, final Throwable innerException) {
        super(message, innerException);
    }
}
