/*
 * Root of the runtime exception hierarchy here. It keeps an integer error code for subclasses and
 * renders a multi-line text of class, message, cause and stack frames.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.Environment;

/**
 * Represents errors that occur during application execution.
 */
public class Exception extends java.lang.RuntimeException {

    /**
     * Error code written through setErrorCode or setHResult; SystemException stores a fixed value
     * in it.
     */
    int _HResult;

    public Exception() {
        super("Exception of type System.Exception was thrown.");
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    protected void setErrorCode(int hr) {
        setHResult(hr);
    }

    protected void setHResult(int value) {
        _HResult = value;
    }

    @Override
    public String toString() {
        String message = getMessage();
        // Class.toString yields the word "class" followed by the fully qualified name.
        String className = getClass().toString();
        String text;
        if (message != null && message.length() > 0) {
            text = className + ": " + message;
        } else {
            text = className;
        }

        // The cause's full toString is embedded, followed by an end marker line.
        if (getCause() != null) {
            text += " ---> " + getCause().toString() + Environment.NEW_LINE
                    + "   " + "--- End of inner exception stack trace ---";
        }

        if (getStackTrace() != null && getStackTrace().length > 0) {
            for (StackTraceElement traceElement : getStackTrace()) {
                text += Environment.NEW_LINE + traceElement.toString();
            }
        }

        return text;
    }
}
