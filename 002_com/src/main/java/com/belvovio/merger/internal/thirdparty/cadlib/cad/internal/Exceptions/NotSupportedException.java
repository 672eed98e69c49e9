package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

/**
 * The exception that is thrown when an invoked method is not supported, or when there is an attempt to read, seek, or write to a stream that does not support the invoked functionality.
 */
public class NotSupportedException extends java.lang.UnsupportedOperationException {

    /**
     * Extends UnsupportedOperationException, so code catching the JDK type for unsupported
     * operations also catches this.
     */
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
