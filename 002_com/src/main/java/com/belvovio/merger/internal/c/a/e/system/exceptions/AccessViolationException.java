/*
 * Access-violation error built on SystemException; the no-argument constructor supplies a fixed
 * default message, and the others pass the message and cause to the base.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class AccessViolationException extends SystemException {
    public AccessViolationException() {
        super("Attempted to read or write protected memory. This is often an indication that other memory is corrupt.");
    }

    public AccessViolationException(String message) {
        super(message);
    }

    public AccessViolationException(String message, Throwable cause) {
        super(message, cause);
    }

}
