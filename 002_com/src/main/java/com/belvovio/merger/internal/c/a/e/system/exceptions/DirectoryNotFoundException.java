/*
 * Missing-directory error on IOException; the no-argument form gives a default message, and the
 * others forward the message and cause.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class DirectoryNotFoundException extends IOException {
    public DirectoryNotFoundException() {
        super("Attempted to access a path that is not on the disk.");
    }

    public DirectoryNotFoundException(String message) {
        super(message);
    }

    public DirectoryNotFoundException(String message, Throwable ex) {
        super(message, ex);
    }
}
