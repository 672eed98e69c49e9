/*
 * Unchecked base exception that can be built with or without a message.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto.internal;

public class RuntimeCryptoException
        extends RuntimeException {
    public RuntimeCryptoException() {
    }

    public RuntimeCryptoException(String s) {
        super(s);
    }
}
