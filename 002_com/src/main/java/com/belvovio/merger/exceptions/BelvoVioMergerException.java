/*
 * Root of the library's exceptions, built on the internal Exception type. Subclasses such as
 * FileCorruptedException and PasswordRequiredException put the file name into a fixed message.
 * getException lets callers bring any caught exception into this hierarchy and passes subclasses
 * through unchanged.
 */
package com.belvovio.merger.exceptions;

import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.utils.common.Public;

/**
 * Base type for the library's exceptions.
 */
public class BelvoVioMergerException extends com.belvovio.merger.internal.c.a.ms.System.Exception {

    /**
     * Create new Exception instance.
     * @param message Exception Message.
     */
    @Public
    public BelvoVioMergerException(final String message) {
        super(message);
    }

    /**
     * Create new Exception instance.
     * @param message Exception Message.
     * @param throwable Exception cause Exception.
     */
    @Public
    public BelvoVioMergerException(final String message, final Exception throwable) {
        // The cause is typed as Exception, so getException can pass any exception it wraps
        // straight through.
        super(message, throwable);
    }

    /**
     * Maps general Exception to BelvoVioMergerException.
     * @param ex exception to map.
     * @return mapped exception or passed exception if it is already mapped.
     */
    @Public
    public static Exception getException(final Exception ex) {
        // Subclasses count as already mapped and are returned unchanged. Any other exception is
        // wrapped, with its message copied and the original kept as the cause.
        return Operators.is(ex, BelvoVioMergerException.class) ?
                ex :
                new BelvoVioMergerException(ex.getMessage(), ex);
    }
}
