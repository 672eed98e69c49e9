/*
 * Extends UnsupportedOperationException rather than SystemException, so it has no HResult and
 * Java's unsupported-operation handlers catch it.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class NotSupportedException extends UnsupportedOperationException {

    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
