/*
 * Signals a key missing from a dictionary. It builds on SystemException: the no-argument form
 * supplies a fixed default message, and the other forms pass the text and cause through unchanged.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Collections.Generic;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.SystemException;

public class KeyNotFoundException extends SystemException {
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }

    public KeyNotFoundException(String s) {
        super(s);
    }

    public KeyNotFoundException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
