// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.SystemException (unchecked). */
public class SystemException extends Exception {
    public SystemException() {
        super();
    }

    public SystemException(String message) {
        super(message);
    }

    public SystemException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
