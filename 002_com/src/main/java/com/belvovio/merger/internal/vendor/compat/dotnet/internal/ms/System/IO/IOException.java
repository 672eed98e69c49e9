/*
 * Base exception for the I/O types in this package, built on SystemException. Only the no-argument
 * form supplies a fixed default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.IO;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.SystemException;

public class IOException extends SystemException {

    public IOException() {
        super("I/O error occurred.");
    }

    public IOException(String s) {
        super(s);
    }

    public IOException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
