/*
 * Unchecked RuntimeStreamException subtype that is built from a message only.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class OperatorNotReadyException extends RuntimeStreamException {
    public OperatorNotReadyException(String s) {
        super(s);
    }
}
