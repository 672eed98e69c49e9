// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.RuntimeException.
package com.belvovio.merger.internal.c.a.ms.System.Collections.Generic;

import com.belvovio.merger.internal.c.a.ms.System.SystemException;

/** .NET KeyNotFoundException (unchecked). */
public class KeyNotFoundException extends SystemException {
    public KeyNotFoundException(String message) {
        super(message);
    }
}
