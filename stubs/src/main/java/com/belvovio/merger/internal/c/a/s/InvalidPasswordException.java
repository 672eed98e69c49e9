// Stand-in for the Slides engine's InvalidPasswordException (internal.c.a.s.InvalidPasswordException).
// Thrown by the POI-backed Presentation when an encrypted file is opened without or with a wrong password.
package com.belvovio.merger.internal.c.a.s;

public class InvalidPasswordException extends RuntimeException {
    public InvalidPasswordException(String message) {
        super(message);
    }

    public InvalidPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
