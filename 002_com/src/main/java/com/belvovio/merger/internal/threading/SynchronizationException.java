/*
 * An unchecked-style SystemException for synchronization errors, with a fixed default message or a
 * caller-supplied one.
 */
package com.belvovio.merger.internal.threading;

import com.belvovio.merger.internal.c.a.s.exceptions.SystemException;

public class SynchronizationException extends SystemException {
    public SynchronizationException() {
        super("Object synchronization method was called from an unsynchronized block of code.");
    }

    public SynchronizationException( String message) {
        super(message);
    }
}
