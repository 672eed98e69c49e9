package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

/**
 * Represents an Svg image error.
 */
public class SvgImageException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {
    /**
     * Extends Exceptions.Exception directly, not ImageException.
     */
    public SvgImageException(String message) {
        super(message);
    }

    public SvgImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
