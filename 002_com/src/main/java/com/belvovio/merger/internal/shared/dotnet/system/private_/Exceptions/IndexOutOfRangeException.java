/*
 * SystemException for an index outside an array's bounds; it takes a default message, a caller's
 * message, or a message with an inner exception.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class IndexOutOfRangeException extends SystemException {

    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
