/*
 * ArgumentException with a fixed null-value message by default; its one-string constructor takes a
 * parameter name, and its two-string constructor takes the name before the message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ArgumentNullException extends ArgumentException {

    public ArgumentNullException() {
        super("Value cannot be null.");
    }

    public ArgumentNullException(String paramName) {
        super("Value cannot be null.", paramName);
    }

    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }
}
