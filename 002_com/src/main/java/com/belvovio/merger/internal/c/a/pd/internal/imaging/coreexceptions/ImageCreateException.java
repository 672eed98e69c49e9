package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during creating an image.
 */
@ExceptionMarker
public class ImageCreateException extends ImageException
{
    /**
     * An ImageException subtype, so handlers that catch ImageException also catch creation
     * failures.
     */
    public ImageCreateException(String message) {
        super(message);
    }
    
    public ImageCreateException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
