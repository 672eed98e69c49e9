package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * The exception that is thrown when an error occurs during exception occured
 * in compressor .
 */
@ExceptionMarker
public class CompressorException extends FrameworkException {

    /**
     * A framework-level error raised for compressor failures.
     */
    public CompressorException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause for chained reporting.
     */
    public CompressorException(String message, Throwable cause) {
        super(message, cause);
    }

}
