/*
 * ArgumentException whose default text reports a null value; the single-string constructor takes a
 * parameter name rather than a message, and the two-string one takes the name first, the reverse
 * of the parent's order.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ArgumentNullException extends ArgumentException {
    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    public ArgumentNullException(String message, Throwable cause) {
        super(message, cause);
    }

    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
