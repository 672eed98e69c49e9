/*
 * Reports PSD image errors as a subtype of ImageException and serves as the base for the other PSD
 * errors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class PsdImageException extends ImageException {

    public PsdImageException(String message) {
        super(message);
    }

    public PsdImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
