// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET NotSupportedException (unchecked). */
public class NotSupportedException extends SystemException {
    public NotSupportedException(String message) {
        super(message);
    }
}
