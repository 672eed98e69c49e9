// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET ArgumentNullException (unchecked). */
public class ArgumentNullException extends ArgumentException {
    /**
     * The single string is handed to ArgumentException as the message, unlike .NET, where the
     * one-string ArgumentNullException constructor takes the parameter name and builds the message
     * itself; a call such as new ArgumentNullException("array") puts the name in the message slot
     * here.
     */
    public ArgumentNullException(String message) {
        super(message);
    }
}
