/*
 * Extends the JDK ClassCastException, which has no cause constructor, so the two-argument form
 * attaches the cause with initCause and getInnerException returns it.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class InvalidCastException extends ClassCastException {
    public InvalidCastException() {
        super("Specified cast is not valid.");
    }
    public InvalidCastException(String message) {
        super(message);
    }
    public InvalidCastException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }
    public Throwable getInnerException() {
        return getCause();
    }
}
