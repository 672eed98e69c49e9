/*
 * MemberAccessException for method access with a fixed default message; unlike
 * FieldAccessException, its cause may be any Throwable.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class MethodAccessException extends MemberAccessException {
    public MethodAccessException() {
        super("Cannot access method.");
    }

    public MethodAccessException(String message) {
        super(message);
    }


    public MethodAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
