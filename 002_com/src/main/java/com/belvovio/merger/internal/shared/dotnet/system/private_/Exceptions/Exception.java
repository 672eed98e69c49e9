/*
 * Unchecked root of the package's exception hierarchy, built on RuntimeException. It exposes the
 * cause as the inner exception and stores an HResult code written through setErrorCode. Its
 * toString joins the class, the message, any inner exception and each stack frame using
 * Environment.lineSeparator.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

import com.belvovio.merger.internal.shared.dotnet.system.private_.reflection.TypeCaster;

public class Exception extends RuntimeException {

    /**
     * Written only through setHResult; SystemException sets it in every constructor.
     */
    int hResult;

    public Exception() {
        super("Exception of type System.Exception was thrown.");
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public Exception(Throwable cause) {
        super(cause);
    }

    public Throwable getInnerException() {
        return getCause();
    }

    public Type getType() {
        return TypeCaster.getTypeOf(getClass());
    }

    protected void setErrorCode(int value) {
        setHResult(value);
    }

    protected void setHResult(int value) {
        hResult = value;
    }

    @Override
    public String toString() {
        String message = getMessage();
        String value;
        // Class.toString prefixes "class ", so message "Bad" gives "class ...Exception: Bad"; a
        // null or empty message leaves only the class part.
        if (message != null && message.length() > 0) {
            value = getClass().toString() + ": " + message;
        } else {
            value = getClass().toString();
        }

        if (getCause() != null) {
            value += " ---> " + getCause().toString() + Environment.lineSeparator + "   --- End of inner exception stack trace ---";
        }

        // Each frame is appended on its own line after the message and any inner-exception marker.
        if (getStackTrace() != null && getStackTrace().length > 0) {
            for (StackTraceElement traceElem : getStackTrace()) {
                value += Environment.lineSeparator + traceElem.toString();
            }
        }
        return value;
    }
}
