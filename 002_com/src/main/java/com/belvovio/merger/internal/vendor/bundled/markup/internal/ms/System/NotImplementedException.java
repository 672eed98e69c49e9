/*
 * SystemException for an unimplemented operation; the no-argument form supplies a default message
 * and the others forward message and cause unchanged.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class NotImplementedException extends SystemException {
    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable cause) {
        super(message, cause);
    }
}
