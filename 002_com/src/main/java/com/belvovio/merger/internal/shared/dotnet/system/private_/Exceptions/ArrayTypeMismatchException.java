/*
 * SystemException for accessing an array element as an incompatible type, with a fixed default
 * message or a caller's message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ArrayTypeMismatchException extends SystemException {

    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }
}
