// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET ArgumentOutOfRangeException (unchecked). */
public class ArgumentOutOfRangeException extends ArgumentException {
    /**
     * The one-string form passes its argument on as the message, unlike .NET, where this
     * constructor takes the parameter name; the two-argument form below takes a message and inner
     * exception, as .NET's does.
     */
    public ArgumentOutOfRangeException(String message) {
        super(message);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
