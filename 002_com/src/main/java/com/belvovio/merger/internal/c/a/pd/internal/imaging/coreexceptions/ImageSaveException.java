package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during saving an image.
 */
@ExceptionMarker
public class ImageSaveException extends ImageException
{
    /**
     * An ImageException subtype, so handlers that catch ImageException also catch save failures.
     */
    public ImageSaveException(String message) {
        super(message);
    }
    
    public ImageSaveException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
