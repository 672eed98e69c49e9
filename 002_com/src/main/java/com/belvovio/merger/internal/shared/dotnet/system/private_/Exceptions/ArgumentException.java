/*
 * SystemException for bad arguments that can record the offending parameter's name and report it
 * on its own line after the message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ArgumentException extends SystemException {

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

    /**
     * Takes the message first and the parameter name second; some subclasses take them in the
     * reverse order.
     */
    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    @Override
    public String getMessage() {
        // With name "count" and message "Bad", this returns "Bad\nParameter name: count"; a null
        // or empty name leaves the message unchanged.
        if (paramName != null && paramName.length() > 0) {
            return super.getMessage() + "\n" + StringHelper.format("Parameter name: {0}", new Object[]{paramName});
        }
        return super.getMessage();
    }
}
