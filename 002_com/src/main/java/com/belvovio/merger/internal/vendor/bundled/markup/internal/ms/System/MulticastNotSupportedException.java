/*
 * Final SystemException with a fixed default message; its cause-taking constructor accepts only
 * this package's Exception type, which it forwards unchanged.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public final class MulticastNotSupportedException extends SystemException {
    public MulticastNotSupportedException() {
        super("This operation cannot be performed with the specified delagates.");
    }

    public MulticastNotSupportedException(String message) {
        super(message);
    }

    public MulticastNotSupportedException(String message, Exception cause) {
        super(message, cause);
    }
}
