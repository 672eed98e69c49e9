// Stands in for the Words engine's FileCorruptedException (a document of a known format that
// cannot be read). Thrown by this stand-in's Document when Apache POI fails to parse the file.
package com.belvovio.merger.internal.c.a.w;

public class FileCorruptedException extends RuntimeException {
    public FileCorruptedException(String message) { super(message); }
    public FileCorruptedException(String message, Throwable cause) { super(message, cause); }
}
