/*
 * SystemException that is the parent of the field and method access exceptions; its constructors
 * forward message and cause to SystemException.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class MemberAccessException extends SystemException {
    public MemberAccessException() {
        super("Cannot access member.");
    }
    public MemberAccessException(String message) {
        super(message);
    }
    public MemberAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
