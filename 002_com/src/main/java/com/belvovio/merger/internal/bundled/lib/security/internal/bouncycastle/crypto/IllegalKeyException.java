/*
 * Unchecked IllegalArgumentException subtype that carries only a message.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class IllegalKeyException extends IllegalArgumentException {
    public IllegalKeyException(String s) {
        super(s);
    }
}
