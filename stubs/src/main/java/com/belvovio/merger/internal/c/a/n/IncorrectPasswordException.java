// Stands in for the Note engine's IncorrectPasswordException. Plain: no served package reads or writes OneNote
// files; this stand-in's Document throws it where the engine would.
package com.belvovio.merger.internal.c.a.n;

public class IncorrectPasswordException extends RuntimeException {
    public IncorrectPasswordException(String message) { super(message); }
}
