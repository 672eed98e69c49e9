/*
 * Subclass of java.lang.ArithmeticException rather than SystemException, so it has no HResult and
 * plain Java arithmetic handlers catch it.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ArithmeticException extends java.lang.ArithmeticException {

    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticException(String message) {
        super(message);
    }
}
