// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET IndexOutOfRangeException (unchecked). */
public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException(String message) {
        super(message);
    }
}
