// Stands in for the Words engine's IncorrectPasswordException (encrypted document, missing or
// wrong password). Thrown by this stand-in's Document when Apache POI's Decryptor refuses the password.
package com.belvovio.merger.internal.c.a.w;

public class IncorrectPasswordException extends RuntimeException {
    public IncorrectPasswordException(String message) { super(message); }
}
