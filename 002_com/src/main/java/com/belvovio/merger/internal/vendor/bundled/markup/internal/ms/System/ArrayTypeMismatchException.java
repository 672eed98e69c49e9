/*
 * SystemException with a fixed default message; the other constructors forward a message and
 * optional cause to SystemException, which also records its fixed error code.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ArrayTypeMismatchException extends SystemException {
    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }
    public ArrayTypeMismatchException(String message) {
        super(message);
    }
    public ArrayTypeMismatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
