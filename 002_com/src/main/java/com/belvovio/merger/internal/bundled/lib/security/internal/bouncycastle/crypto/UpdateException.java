/*
 * Unchecked RuntimeStreamException subtype with a message and an optional cause.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class UpdateException extends RuntimeStreamException {
    public UpdateException(String s) {
        super(s);
    }

    public UpdateException(String s, Throwable th) {
        super(s, th);
    }
}
