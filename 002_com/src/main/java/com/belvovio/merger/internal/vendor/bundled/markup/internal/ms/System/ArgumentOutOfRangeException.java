/*
 * ArgumentException that can also hold the rejected value, which getMessage adds after the
 * inherited text, itself already extended with any parameter name.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ArgumentOutOfRangeException extends ArgumentException {
    private Object actualValue;

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
    }

    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    public ArgumentOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The parameter name comes first here, the reverse of ArgumentException's two-string
     * constructor.
     */
    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    public String getMessage() {
        // With no value recorded the inherited message is returned; otherwise the value line
        // follows it on a new line, or stands alone when the inherited message is null.
        if (this.actualValue == null) {
            return super.getMessage();
        } else {
            String actValue = StringOps.format("Actual value was {0}.", this.actualValue);
            if (super.getMessage() == null) {
                return actValue;
            } else {
                return super.getMessage() + "\n" + actValue;
            }
        }
    }
}
