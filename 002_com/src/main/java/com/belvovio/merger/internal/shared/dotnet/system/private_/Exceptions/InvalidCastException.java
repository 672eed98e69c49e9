/*
 * Extends ClassCastException rather than SystemException, so it carries no HResult and standard
 * cast handlers catch it.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class InvalidCastException extends ClassCastException {

    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String message) {
        super(message);
    }
}
