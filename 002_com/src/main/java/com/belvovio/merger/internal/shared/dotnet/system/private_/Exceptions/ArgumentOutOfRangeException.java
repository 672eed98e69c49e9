/*
 * ArgumentException for out-of-range arguments that can also record the offending value and report
 * it after the parameter-name line.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ArgumentOutOfRangeException extends ArgumentException {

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

    /**
     * The parameter name comes first here, the reverse of ArgumentException(message, paramName).
     */
    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    @Override
    public String getMessage() {
        // The parent's message already holds any parameter line, so name "index", value 7 and
        // message "Too big" give "Too big\nParameter name: index\nActual value was 7."; with no
        // value recorded, the parent's text is returned unchanged.
        if (actualValue == null) {
            return super.getMessage();
        }
        String aMsg = StringHelper.format("Actual value was {0}.", new Object[]{actualValue});
        if (super.getMessage() == null) {
            return aMsg;
        }
        return super.getMessage() + "\n" + aMsg;
    }
}
