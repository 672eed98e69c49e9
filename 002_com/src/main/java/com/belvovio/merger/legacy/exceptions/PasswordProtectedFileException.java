package com.belvovio.merger.legacy.exceptions;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Exception thrown when attempt to load password protected file without password.
 */
public class PasswordProtectedFileException extends BelvoVioMergerException {

    /**
     * Creates new Exception instance.
     * @param fileName Password protected file name.
     */
    @Public
    public PasswordProtectedFileException(String fileName) {
        // Raised when no password was given. InvalidPasswordException covers a password that was
        // given but is wrong.
        super(formatMessage(fileName));
    }

    private static String formatMessage(String fileName) {
        // The {0} placeholder is replaced with the name of the encrypted file.
        String message = "Unable to open encrypted file '{0}'. Please provide password.";
        return StringExtensions.isNullOrEmpty(message) ?
                "PasswordProtectedFileException" :
                StringExtensions.format(message, fileName);
    }
}
