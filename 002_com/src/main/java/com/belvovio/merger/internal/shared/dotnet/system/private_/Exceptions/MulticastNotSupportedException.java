/*
 * Final SystemException signalling that an operation cannot run with the given delegates, with a
 * default or custom message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public final class MulticastNotSupportedException extends SystemException {

    public MulticastNotSupportedException() {
        super("This operation cannot be performed with the specified delagates.");
    }

    public MulticastNotSupportedException(String message) {
        super(message);
    }
}
