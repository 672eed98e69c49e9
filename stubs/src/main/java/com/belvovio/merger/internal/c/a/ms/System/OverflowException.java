// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET OverflowException (unchecked). */
public class OverflowException extends SystemException {
    public OverflowException(String message) {
        super(message);
    }
}
