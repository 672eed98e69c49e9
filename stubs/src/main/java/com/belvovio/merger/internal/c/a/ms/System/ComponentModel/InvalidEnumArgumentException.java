// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System.ComponentModel;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;

/** .NET InvalidEnumArgumentException (unchecked). */
public class InvalidEnumArgumentException extends ArgumentException {
    public InvalidEnumArgumentException(String message) {
        super(message);
    }
}
