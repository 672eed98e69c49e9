/*
 * An unchecked exception for invalid profiles, unlike its ApplicationException siblings.
 */
package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

/**
 * Invalid profile.
 */
public class IccInvalidProfileException extends RuntimeException {
    /**
     * With no argument, the message stays null.
     */
    public IccInvalidProfileException() {
        super();
    }

    public IccInvalidProfileException(String message) {
        super(message);
    }
}
