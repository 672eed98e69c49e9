// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET ObjectDisposedException (unchecked). */
public class ObjectDisposedException extends InvalidOperationException {
    /**
     * Takes the message itself; .NET's one-string constructor takes the object name.
     */
    public ObjectDisposedException(String message) {
        super(message);
    }
}
