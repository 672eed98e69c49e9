/*
 * SystemException subtype for a lookup that matched more than one candidate. The no-argument form
 * supplies a fixed default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Reflection;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.SystemException;

public class AmbiguousMatchException extends SystemException {

    public AmbiguousMatchException() {
        super("Ambiguous match found.");
    }

    public AmbiguousMatchException(String s) {
        super(s);
    }

    public AmbiguousMatchException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
