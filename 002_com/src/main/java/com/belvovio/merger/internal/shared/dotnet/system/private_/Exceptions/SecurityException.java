/*
 * SystemException for security errors, with a generic default message or a caller's message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class SecurityException extends SystemException {

    public SecurityException() {
        super("Security error.");
    }

    public SecurityException(String message) {
        super(message);
    }
}
