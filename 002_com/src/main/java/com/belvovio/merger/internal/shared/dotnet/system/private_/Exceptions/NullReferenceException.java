/*
 * NullPointerException subtype with a default null-reference message, outside the SystemException
 * hierarchy.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class NullReferenceException extends NullPointerException {

    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable cause) {
        // NullPointerException has no message-and-cause constructor, so the cause is attached with
        // initCause right after construction.
        super(message);
        super.initCause(cause);
    }
}
