/*
 * SystemException for input in an invalid format, with a fixed default message or a caller's
 * message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class FormatException extends SystemException {

    public FormatException() {
        super("One of the identified items was in an invalid format.");
    }

    public FormatException(String message) {
        super(message);
    }
}
