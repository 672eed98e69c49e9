// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.SystemException;

/** .NET System.IO.IOException (unchecked). */
public class IOException extends SystemException {
    public IOException(String message) {
        super(message);
    }

    public IOException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
