/*
 * Reports JPEG errors as an ImageException subtype, with or without a wrapped cause, and serves as
 * a base for other JPEG errors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;

public class JpegException extends ImageException {

    public JpegException(String message) {
        super(message);
    }

    public JpegException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
