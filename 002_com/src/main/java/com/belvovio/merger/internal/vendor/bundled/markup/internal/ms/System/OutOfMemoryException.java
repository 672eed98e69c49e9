/*
 * Extends the JDK OutOfMemoryError, an Error rather than an Exception, so ordinary Exception catch
 * blocks miss it; the two-argument form attaches its cause with initCause.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class OutOfMemoryException extends OutOfMemoryError {
    public OutOfMemoryException() {
        super("There was not enough memory to continue the execution of the program");
    }
    public OutOfMemoryException(String message) {
        super(message);
    }
    public OutOfMemoryException(String message, Throwable cause) {
        super(message);
        super.initCause(cause);
    }
    public Throwable getInnerException() {
        return getCause();
    }
}
