package com.belvovio.merger.exceptions;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Exception thrown when attempt to load password protected file with invalid password.
 */
public class IncorrectPasswordException extends BelvoVioMergerException {

    /**
     * Create new Exception instance.
     * @param fileName Password protected file name.
     */
    @Public
    public IncorrectPasswordException(String fileName) {
        // The {0} placeholder is replaced with the file name.
        super(StringExtensions.format("Unable to decrypt file '{0}'. Password is invalid.", fileName));
    }
}
