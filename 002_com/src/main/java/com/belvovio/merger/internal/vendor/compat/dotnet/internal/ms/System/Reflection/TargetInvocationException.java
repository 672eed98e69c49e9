/*
 * ApplicationException for failures raised inside an invoked target. The no-argument constructor
 * and the cause-only constructor share the same default message.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Reflection;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ApplicationException;

public class TargetInvocationException extends ApplicationException {



    public TargetInvocationException() {
        super("Exception has been thrown by the target of an invocation.");
    }

    public TargetInvocationException(String s) {
        super(s);
    }

    /**
     * Wraps the cause but keeps the default text as its message, unlike the (String, Throwable)
     * form.
     */
    public TargetInvocationException(Throwable throwable) {
        super("Exception has been thrown by the target of an invocation.", throwable);
    }

    public TargetInvocationException(String s, Throwable throwable) {
        super(s, throwable);
    }

}
