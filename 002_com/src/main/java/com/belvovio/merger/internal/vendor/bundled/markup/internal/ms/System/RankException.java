/*
 * SystemException for a wrong number of array dimensions; besides the message forms it can wrap a
 * bare cause, in which case RuntimeException derives the message from that cause.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class RankException extends SystemException {
    public RankException() {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }
    public RankException(String message) {
        super(message);
    }
    public RankException(String message, Throwable cause) {
        super(message, cause);
    }
    public RankException(Throwable cause) {
        super(cause);
    }
}
