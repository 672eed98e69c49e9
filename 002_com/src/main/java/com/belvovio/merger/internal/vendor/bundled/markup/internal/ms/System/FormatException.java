/*
 * SystemException with a fixed default message about an invalid format; the other constructors
 * forward a message and optional cause.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class FormatException extends SystemException {
    public FormatException() {
        super("One of the identified items was in an invalid format.");
    }
    public FormatException(String message) {
        super(message);
    }
    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
