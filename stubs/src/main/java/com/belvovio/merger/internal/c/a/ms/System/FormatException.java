// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.FormatException (unchecked). */
public class FormatException extends SystemException {
    public FormatException(String message) {
        super(message);
    }
}
