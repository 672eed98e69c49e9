package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during exception occured
 * during loading image .
 */
@ExceptionMarker
public class ImageLoadException extends ImageException
{
    /**
     * An ImageException subtype, so handlers that catch ImageException also catch load failures.
     */
    public ImageLoadException(String message) {
        super(message);
    }
    
    public ImageLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
