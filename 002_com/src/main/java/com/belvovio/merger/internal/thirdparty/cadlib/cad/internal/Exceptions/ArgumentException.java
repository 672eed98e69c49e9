/*
 * Signals an invalid argument and can carry the offending parameter's name, which getMessage adds
 * to the base message on its own line.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.StringFormatter;

/**
 * The exception that is thrown when one of the arguments provided to a method is not valid.
 */
public class ArgumentException extends SystemException {

    /**
     * Set only by the (message, paramName) constructor; when it is null or empty, getMessage adds
     * no parameter line.
     */
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    /**
     * For message "Bad" and paramName "x", this returns "Bad" followed by a line reading
     * "Parameter name: x".
     */
    @Override
    public String getMessage() {
        if (this.paramName != null && this.paramName.length() > 0) {
            return super.getMessage() + "\n" + StringFormatter.format("Parameter name: {0}", new Object[]{this.paramName});
        }

        return super.getMessage();
    }
}
