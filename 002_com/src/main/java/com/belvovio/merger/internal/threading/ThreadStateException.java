/*
 * A SystemException carrying a thread-state error. Its default message is fixed, and the second
 * constructor accepts a custom one.
 */
package com.belvovio.merger.internal.threading;

import com.belvovio.merger.internal.c.a.s.exceptions.SystemException;
import com.belvovio.merger.internal.c.a.s.ms.System.IgnoreAttribute;

@IgnoreAttribute
public class ThreadStateException extends SystemException {
    public ThreadStateException() {
        super("Thread State Error");
    }

    public ThreadStateException(String message) {
        super(message);
    }
}
