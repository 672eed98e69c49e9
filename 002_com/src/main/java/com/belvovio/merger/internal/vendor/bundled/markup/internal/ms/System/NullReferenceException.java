/*
 * Extends the JDK NullPointerException, which has no cause constructor, so the two-argument form
 * sets the cause with initCause and getInnerException returns it; no hResult is kept.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class NullReferenceException extends NullPointerException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }
    public NullReferenceException(String message) {
        super(message);
    }
    public NullReferenceException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }
    public Throwable getInnerException() {
        return getCause();
    }
}
