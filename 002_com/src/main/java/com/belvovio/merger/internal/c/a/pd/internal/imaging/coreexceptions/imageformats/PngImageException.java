/*
 * Reports PNG image errors; it extends the internal Exceptions.Exception directly, not
 * ImageException, so handlers of ImageException miss it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class PngImageException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {
    public PngImageException(String message) {
        super(message);
    }

    public PngImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
