/*
 * Authentication error on SystemException; the no-argument form supplies a default message, and
 * the others forward the message and cause.
 */
package com.belvovio.merger.internal.c.a.e.system.exceptions;

public class AuthenticationException extends SystemException {
    public AuthenticationException() {
        super("Authentication exception.");
    }

    public AuthenticationException(String message) {
        super(message);
    }

    public AuthenticationException(String message, java.lang.Exception ex) {
        super(message, ex);
    }
}
