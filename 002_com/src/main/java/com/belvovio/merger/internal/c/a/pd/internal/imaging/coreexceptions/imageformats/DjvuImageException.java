/*
 * Reports DjVu image errors as a subtype of ImageException, so a handler of ImageException catches
 * it too; both constructors only forward their arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class DjvuImageException extends ImageException {
    public DjvuImageException(String message) {
        super(message);
    }

    public DjvuImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
