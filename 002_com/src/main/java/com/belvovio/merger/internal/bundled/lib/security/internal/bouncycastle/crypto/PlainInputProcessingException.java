/*
 * Checked StreamException subtype, and so an IOException, built with a message and optionally a
 * cause.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class PlainInputProcessingException extends StreamException {
    public PlainInputProcessingException(String s) {
        super(s);
    }

    public PlainInputProcessingException(String s, Throwable th) {
        super(s, th);
    }
}
