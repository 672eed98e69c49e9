/*
 * Marks deflate compression failures as its own subtype of CompressorException, so handlers of
 * that base type also catch it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.compressors;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.CompressorException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

@ExceptionMarker
public class DeflateCompressorException extends CompressorException {

    public DeflateCompressorException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so its stack trace travels with the new message.
     */
    public DeflateCompressorException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
