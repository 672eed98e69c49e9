/*
 * SystemException for a method or operation with no implementation; it takes a default message, a
 * custom one, or a message with an inner exception.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class NotImplementedException extends SystemException {

    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
