/*
 * Unchecked base exception whose message and optional cause are handed to RuntimeException.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class RuntimeStreamException extends RuntimeException {
    public RuntimeStreamException(String s) {
        super(s);
    }

    public RuntimeStreamException(String s, Throwable th) {
        super(s, th);
    }
}
