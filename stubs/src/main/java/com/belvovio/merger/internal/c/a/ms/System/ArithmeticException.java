// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET ArithmeticException (unchecked). */
public class ArithmeticException extends SystemException {
    public ArithmeticException(String message) {
        super(message);
    }
}
