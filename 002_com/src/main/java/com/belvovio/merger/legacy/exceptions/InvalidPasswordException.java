package com.belvovio.merger.legacy.exceptions;

import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.utils.common.Public;

/**
 * Exception thrown when attempt to load password protected file with invalid password.
 */
public class InvalidPasswordException extends BelvoVioMergerException {

    /**
     * Creates new Exception instance.
     * @param fileName Password protected file name.
     */
    @Public
    public InvalidPasswordException(String fileName) {
        // The file name goes into the message text only, and the message is fixed at construction.
        super(formatMessage(fileName));
    }

    private static String formatMessage(String fileName) {
        // The {0} placeholder is replaced with the file name that could not be decrypted.
        String message = "Unable to decrypt file '{0}'. Password is invalid.";
        return StringExtensions.isNullOrEmpty(message) ?
                "InvalidPasswordException" :
                StringExtensions.format(message, fileName);
    }
}
