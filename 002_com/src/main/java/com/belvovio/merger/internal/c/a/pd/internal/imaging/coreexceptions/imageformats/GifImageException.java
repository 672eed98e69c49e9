/*
 * Reports GIF image errors as a subtype of ImageException, so a handler of ImageException catches
 * it too; both constructors only forward their arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class GifImageException extends ImageException
{
    public GifImageException(String message) {
        super(message);
    }

    public GifImageException(String message, Throwable innerException) {
        super(message, innerException);
    }

}
