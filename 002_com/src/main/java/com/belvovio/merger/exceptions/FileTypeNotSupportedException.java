package com.belvovio.merger.exceptions;

import com.belvovio.merger.utils.common.Public;

/**
 * Exception thrown when attempt to load/save unsupported or unknown file/format.
 */
public class FileTypeNotSupportedException extends com.belvovio.merger.internal.c.a.ms.System.Exception {

    /**
     * Create new Exception instance.
     * @param message Exception message.
     */
    @Public
    public FileTypeNotSupportedException(String message) {
        // This extends the base exception type directly, not BelvoVioMergerException, so
        // getException wraps it.
        super(message);
    }
}
