// Stands in for the Note engine's FileCorruptedException. Plain: no served package reads or writes OneNote
// files; this stand-in's Document throws it where the engine would.
package com.belvovio.merger.internal.c.a.n;

public class FileCorruptedException extends RuntimeException {
    public FileCorruptedException(String message) { super(message); }
}
