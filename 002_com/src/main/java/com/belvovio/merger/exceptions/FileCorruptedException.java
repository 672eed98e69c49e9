package com.belvovio.merger.exceptions;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Exception thrown when attempt to load corrupted or damaged file.
 */
public class FileCorruptedException extends BelvoVioMergerException {

    /**
     * Create new Exception instance.
     * @param fileName File corrupted or damaged file name.
     */
    @Public
    public FileCorruptedException(String fileName) {
        // The {0} placeholder is replaced with the file name.
        super(StringExtensions.format("Could not load file '{0}', file is corrupted or damaged.", fileName));
    }
}
