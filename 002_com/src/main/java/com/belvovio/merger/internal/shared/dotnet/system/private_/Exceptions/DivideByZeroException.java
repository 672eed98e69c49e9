/*
 * Extends this package's ArithmeticException, and so java.lang.ArithmeticException, with a fixed
 * divide-by-zero message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class DivideByZeroException extends ArithmeticException {

    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }
}
