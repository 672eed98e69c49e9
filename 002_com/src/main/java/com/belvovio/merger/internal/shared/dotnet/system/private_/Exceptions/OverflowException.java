/*
 * Extends this package's ArithmeticException, and so java.lang.ArithmeticException, with a fixed
 * overflow message by default.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class OverflowException extends ArithmeticException {

    public OverflowException() {
        super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException(String message) {
        super(message);
    }
}
