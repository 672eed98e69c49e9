/*
 * Serves as the base for image errors; the load, save, create and license exceptions extend it.
 * Both constructors pass the message and the optional inner cause straight to the imaging
 * Exception base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * Base class for all image specific exceptions
 */
@ExceptionMarker
public class ImageException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    public ImageException(final String message) {
        super(message);
    }
    
    public ImageException(final String message, final Throwable innerException) {
        super(message, innerException);
    }
}
