// Stands in for the Words engine's UnsupportedFileFormatException (content that is not a
// word-processing format this engine reads or writes). Thrown by this stand-in's Document for
// content Apache POI does not recognise and for formats no served package reads or writes.
package com.belvovio.merger.internal.c.a.w;

public class UnsupportedFileFormatException extends RuntimeException {
    public UnsupportedFileFormatException(String message) { super(message); }
}
