// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET ArgumentNullException (unchecked). */
public class ArgumentNullException extends ArgumentException {
    public ArgumentNullException() {
        super();
    }

    public ArgumentNullException(String message) {
        super(message);
    }

    public ArgumentNullException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
