/*
 * Adds an optional actual value to the argument exception. It is reported after the base message
 * and any parameter-name line.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.StringFormatter;

/**
 * The exception that is thrown when the value of an argument is outside the allowable range of values as defined by the invoked method.
 */
public class ArgumentOutOfRangeException extends ArgumentException {
    /**
     * Set only by the three-argument constructor; when it is null, getMessage returns the
     * inherited text unchanged.
     */
    private Object actualValue;

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
    }

    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        if (actualValue == null) {
            return super.getMessage();
        } else {
            // Example: message "Too big", paramName "i" and value 7 give three lines: "Too big",
            // "Parameter name: i", "Actual value was 7.".
            String msg = StringFormatter.format("Actual value was {0}.", new Object[]{actualValue});
            // The base message can be null when a null message is passed with an inner exception,
            // so the value line then stands alone.
            if (super.getMessage() == null) {
                return msg;
            } else {
                return super.getMessage() + "\n" + msg;
            }
        }
    }
}
