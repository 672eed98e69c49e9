/*
 * Narrows PSD errors to bad arguments; being a PsdImageException, it is also caught by handlers of
 * that class or of ImageException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class PsdImageArgumentException extends PsdImageException {

    public PsdImageArgumentException(String message) {
        super(message);
    }

    public PsdImageArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
