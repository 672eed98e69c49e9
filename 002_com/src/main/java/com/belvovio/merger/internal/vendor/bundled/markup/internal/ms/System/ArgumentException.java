/*
 * SystemException that can also record the name of the offending parameter, which getMessage
 * appends on its own line after the base message.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ArgumentException extends SystemException {
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable cause) {
        super(message, cause);
        this.paramName = paramName;
    }

    public String getMessage() {
        // A null or empty parameter name leaves the message unchanged; for example, message "Bad"
        // with paramName "x" yields "Bad", a newline, then the line StringOps.format builds from
        // "x".
        if (this.paramName == null || this.paramName.length() <= 0) {
            return super.getMessage();
        } else {
            return super.getMessage() + "\n" + StringOps.format("Parameter name: {0}", this.paramName);
        }
    }

    public String getParamName() {
        return this.paramName;
    }
}
