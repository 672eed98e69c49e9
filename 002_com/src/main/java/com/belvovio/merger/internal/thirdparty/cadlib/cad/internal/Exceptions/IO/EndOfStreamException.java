package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.IO;

/**
 * The exception that is thrown when reading is attempted past the end of a stream.
 */
public class EndOfStreamException extends IOException {

    /**
     * Unchecked, because its IOException is this package's SystemException subclass.
     */
    public EndOfStreamException() {
        super("Attempted to read past the end of the stream.");
    }

    public EndOfStreamException(String message) {
        super(message);
    }
}
