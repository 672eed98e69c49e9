/*
 * FormatException subtype for cookie errors. The no-argument constructor passes nothing up, so its
 * message comes from FormatException's own default constructor.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Net;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.FormatException;

public class CookieException extends FormatException {
    public CookieException() {
    }

    public CookieException(String message) {
        super(message);
    }

    public CookieException(String message, com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }
}
