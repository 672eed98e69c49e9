/*
 * Cryptographic error on SystemException; the no-argument form uses GENERIC_ERROR.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.helpers.StringUtilities;

public class CryptographicException extends SystemException {
    private static String GENERIC_ERROR = "Error occurred during a cryptographic operation.";

    public CryptographicException() {
        super(GENERIC_ERROR);
    }

    public CryptographicException(int dwErrorCode) {
    }

    public CryptographicException(String message) {
        super(message);
    }

    public CryptographicException(String message, Throwable ex) {
        super(message, ex);
    }

    /**
     * Builds the message by formatting format with insert as its only argument, so a {0}
     * placeholder in format receives insert.
     */
    public CryptographicException(String format, String insert) {
        super(StringUtilities.format(format, new Object[]{insert}));
    }
}
