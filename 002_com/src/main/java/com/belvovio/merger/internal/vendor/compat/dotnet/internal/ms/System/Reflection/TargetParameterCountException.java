/*
 * ApplicationException subtype for a call whose parameter count does not match the expected count.
 * Only the no-argument form supplies a fixed default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Reflection;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ApplicationException;

public class TargetParameterCountException extends ApplicationException {


    public TargetParameterCountException() {
        super("Number of parameters specified does not match the expected number.");
    }

    public TargetParameterCountException(String s) {
        super(s);
    }

    public TargetParameterCountException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
