/*
 * Checked exception with a message and an optional cause, both passed straight to Exception.
 */
package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto;

public class InvalidWrappingException extends Exception {
    public InvalidWrappingException(String s) {
        super(s);
    }

    public InvalidWrappingException(String s, Throwable th) {
        super(s, th);
    }
}
