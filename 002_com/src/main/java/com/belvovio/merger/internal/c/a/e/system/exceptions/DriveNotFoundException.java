/*
 * Unavailable-drive error on IOException; the no-argument form gives a default message, and the
 * others forward the message and cause.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class DriveNotFoundException extends IOException {
    public DriveNotFoundException() {
        super("Attempted to access a drive that is not available.");
    }

    public DriveNotFoundException(String message) {
        super(message);
    }

    public DriveNotFoundException(String message, Throwable ex) {
        super(message, ex);
    }
}
