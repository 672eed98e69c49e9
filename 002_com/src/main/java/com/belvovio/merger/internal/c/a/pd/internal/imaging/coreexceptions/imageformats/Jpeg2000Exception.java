/*
 * Reports JPEG 2000 errors as an ImageException subtype, with or without a wrapped cause; both
 * constructors only forward their arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;

/**
 * Jpeg2000 specific exception
 */
public class Jpeg2000Exception extends ImageException {

    public Jpeg2000Exception(String message) {
        super(message);
    }

    public Jpeg2000Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

}
