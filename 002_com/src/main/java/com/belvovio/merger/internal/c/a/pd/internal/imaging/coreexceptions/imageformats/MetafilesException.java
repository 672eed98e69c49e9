/*
 * Reports metafile errors as an ImageException subtype, with or without a wrapped cause; both
 * constructors only forward their arguments.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.ImageException;

public class MetafilesException extends ImageException {

    public MetafilesException(String message) {
        super(message);
    }

    public MetafilesException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
