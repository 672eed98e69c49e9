/*
 * ApplicationException subtype for invoking an invalid target. The no-argument form supplies a
 * fixed default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Reflection;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ApplicationException;

public class TargetException extends ApplicationException {
    public TargetException() {
        super("attempt to invoke an invalid target");
    }

    public TargetException(String s) {
        super(s);
    }

    public TargetException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
