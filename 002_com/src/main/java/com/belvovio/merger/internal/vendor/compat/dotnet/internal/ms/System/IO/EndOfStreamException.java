/*
 * IOException subtype for reading beyond a stream's end. The no-argument form supplies a fixed
 * default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.IO;

public class EndOfStreamException extends IOException {

    public EndOfStreamException() {
        super("Attempted to read past the end of the stream.");
    }

    public EndOfStreamException(String s) {
        super(s);
    }

    public EndOfStreamException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
