/*
 * Unchecked RuntimeCryptoException subtype that can be built with or without a message.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto.internal;

public class MaxBytesExceededException
        extends RuntimeCryptoException {

    public MaxBytesExceededException() {
    }

    public MaxBytesExceededException(String s) {
        super(s);
    }

}
