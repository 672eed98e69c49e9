/*
 * IOException that stores its cause in its own field and returns it from getCause, instead of
 * passing it to the superclass constructor.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

import java.io.IOException;

public class StreamException extends IOException {
    private final Throwable cause;

    public StreamException(String s) {
        this(s, null);
    }

    public StreamException(String s, Throwable th) {
        super(s);
        this.cause = th;
    }

    public Throwable getCause() {
        return this.cause;
    }
}
