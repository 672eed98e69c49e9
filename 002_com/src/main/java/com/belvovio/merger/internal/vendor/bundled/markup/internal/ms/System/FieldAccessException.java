/*
 * MemberAccessException for field access; its cause-taking constructor accepts only this package's
 * Exception, not any Throwable, and forwards it unchanged.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class FieldAccessException extends MemberAccessException {
    public FieldAccessException() {
        super("The caller does not have permission to access this field.");
    }

    public FieldAccessException(String message) {
        super(message);
    }

    public FieldAccessException(String message, Exception cause) {
        super(message, cause);
    }
}
