package com.belvovio.merger.internal.bundled.lib.security.internal.bouncycastle.crypto.internal;

/**
 * this exception is thrown if a buffer that is meant to have output copied into it turns out to be too short, or if we've been given
 * insufficient input. In general this exception will get thrown rather than an ArrayOutOfBounds exception.
 */
public class OutputLengthException
        extends DataLengthException {
    /**
     * base constructor.
     *
     * @param msg the message to be carried with the exception.
     */
    public OutputLengthException(String msg) {
        super(msg);
    }
}
