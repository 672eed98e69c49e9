/*
 * Unchecked root of this package's exception types: it wraps RuntimeException, adds an integer
 * hResult that subclasses set through setErrorCode, and exposes the cause as getInnerException.
 * toString builds a multi-line report from the class, message, cause and each stack frame.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

import com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.runtime.TypeResolver;

public class Exception extends RuntimeException
{
    /**
     * Package-private error code; it stays 0 unless a subclass calls setErrorCode, as
     * SystemException does in each constructor.
     */
    int hResult;

    public Exception()
    {
        super("Exception of type System.Exception was thrown.");
    }
    public Exception(String message)
    {
        super(message);
    }
    public Exception(String message, Throwable cause)
    {
        super(message, cause);
    }

    public Exception(Throwable cause)
    {
        super(cause);
    }

    public Throwable getInnerException()
    {
        return getCause();
    }

    public ClassType getType()
    {
        return TypeResolver.getType(getClass());
    }

    protected void setErrorCode(int errorCode)
    {
        this.setHResult(errorCode);
    }

    protected int getHResult()
    {
        return this.hResult;
    }

    protected void setHResult(int hResult)
    {
        this.hResult = hResult;
    }

    public String toString()
    {
        String newLine = EnvironmentInfo.NewLine;


        String message = getMessage();
        String result;
        // An empty message is treated like null, so only the class text is printed.
        if (message != null && message.length() > 0)
        {
            result = getClass().toString() + ": " + message;
        }
        else
        {
            result = getClass().toString();
        }
        if (getCause() != null)
        {
            result += " ---> " + getCause().toString() + newLine + "   --- End of inner exception stack trace ---";
        }
        // Each stack frame is appended on its own line after EnvironmentInfo.NewLine, so the
        // result grows with stack depth.
        if (getStackTrace() != null && getStackTrace().length > 0)
        {
            for (StackTraceElement t : getStackTrace())
            {
                result += newLine + t.toString();
            }
        }
        return result;
    }
}
