/*
 * IOException that keeps its cause in its own field and reports it through getCause. When built
 * with only a message, that field stays null, so getCause returns null.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.mime;

import java.io.IOException;

/**
 * Mime IO Exception
 */
public class MimeIOException
        extends IOException {
    private Throwable cause;

    /**
     * Constructor
     *
     * @param message String
     * @param cause   Throwable
     */
    public MimeIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public MimeIOException(String message) {
        super(message);
    }

    public Throwable getCause() {
        return cause;
    }
}
