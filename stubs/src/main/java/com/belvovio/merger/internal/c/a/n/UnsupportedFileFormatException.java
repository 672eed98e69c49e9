// Stands in for the Note engine's UnsupportedFileFormatException. Plain: no served package reads or writes OneNote
// files; this stand-in's Document throws it where the engine would.
package com.belvovio.merger.internal.c.a.n;

public class UnsupportedFileFormatException extends RuntimeException {
    public UnsupportedFileFormatException(String message) { super(message); }
}
