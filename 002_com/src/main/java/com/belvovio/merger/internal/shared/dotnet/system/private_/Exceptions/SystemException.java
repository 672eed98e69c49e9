/*
 * Base for most exceptions in this package. Each constructor passes its arguments to Exception and
 * then sets the same fixed code through setErrorCode, so every instance carries that HResult.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class SystemException extends Exception {

    public SystemException() {
        super("System error.");
        super.setErrorCode(0x80131501);
    }

    public SystemException(String message) {
        super(message);
        super.setErrorCode(0x80131501);
    }

    public SystemException(String message, Throwable innerException) {
        super(message, innerException);
        super.setErrorCode(0x80131501);
    }

    public SystemException(Throwable innerException) {
        super(innerException);
        super.setErrorCode(0x80131501);
    }
}
