/*
 * Read-past-end error on IOException; the no-argument form gives a default message, and the others
 * forward the message and cause.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Attempted to read past the end of the stream.");
    }

    public EndOfStreamException(String message) {
        super(message);
    }

    public EndOfStreamException(String message, Throwable ex) {
        super(message, ex);
    }
}
