// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET InvalidOperationException (unchecked). */
public class InvalidOperationException extends SystemException {
    public InvalidOperationException(String message) {
        super(message);
    }
}
