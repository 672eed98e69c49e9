package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when a security error is detected.
 */
public class SecurityException extends SystemException {

    /**
     * This is unrelated to java.lang.SecurityException, so catching the JDK type does not catch
     * it.
     */
    public SecurityException() {
        super("Security error.");
    }

    public SecurityException(String message) {
        super(message);
    }
}
