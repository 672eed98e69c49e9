/*
 * SystemException for an index outside array bounds, with a fixed default message; the other
 * constructors forward message and cause unchanged.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }
    public IndexOutOfRangeException(String message) {
        super(message);
    }
    public IndexOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
