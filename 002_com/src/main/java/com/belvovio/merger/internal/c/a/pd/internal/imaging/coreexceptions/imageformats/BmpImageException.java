/*
 * Reports BMP image errors as a subtype of ImageException, so a handler of ImageException catches
 * it too; both constructors only forward their arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class BmpImageException extends ImageException {

    public BmpImageException(String message) {
        super(message);
    }

    public BmpImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
