package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.helpers.StringUtilities;

/**
 * 
 * The exception that is thrown when the value of an argument is outside the
 * allowable range of values as defined by the invoked method.
 */
public class ArgumentOutOfRangeException extends ArgumentException {
    /**
     * Set only by the three-argument constructor. While it is null, getMessage adds nothing.
     */
    private Object actualValue;

    public ArgumentOutOfRangeException() {
        super("Specified argument was out of the range of valid values.");
    }

    /**
     * 
     * Initializes a new instance of the ArgumentOutOfRangeException class with the
     * name of the parameter that caused this exception.
     * 
     * @param paramName The name of the parameter that caused the current exception.
     */
    public ArgumentOutOfRangeException(String paramName) {
        super("Specified argument was out of the range of valid values.", paramName);
    }

    /**
     * 
     * Initializes a new instance of the ArgumentOutOfRangeException class with the
     * error message and a reference to the inner exception that is the cause of
     * this exception.
     * 
     * @param message      A message that describes the error.
     * @param innerEx      The exception that is the cause of the current exception.
     */
    public ArgumentOutOfRangeException(String message, Throwable innerEx) {
        super(message, innerEx);
    }

    /**
     * 
     * Initializes a new instance of the ArgumentOutOfRangeException class with the
     * parameter name and the error message.
     * 
     * @param paramName The name of the parameter that caused the current exception.
     * @param message   A message that describes the error.
     */
    public ArgumentOutOfRangeException(String paramName, String message) {
        // paramName comes first and is swapped for the base class. ThrowHelper calls it as
        // ("value", text), so "value" is the name.
        super(message, paramName);
    }

    /**
     * 
     * Initializes a new instance of the ArgumentOutOfRangeException class.
     * 
     * @param paramName   The name of the parameter that caused the current
     *                    exception
     * @param actualValue The value of the argument that caused this
     *                    exception
     * @param message     error message that explains the reason for the exception
     */
    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    /**
     * 
     * Gets the error message that describes this exception and also references the
     * actual argument value, if a non-null value is set.
     */
    @Override
    public String getMessage() {
        // Example: paramName "value", message "Too small" and actualValue 3 give "Too
        // small\nParameter name: value\nActual value was 3.".
        String m, baseMsg;

        baseMsg = super.getMessage();
        if (this.actualValue == null) {
            return baseMsg;
        } else {
            m = StringUtilities.format("Actual value was {0}.", new Object[]{this.actualValue});
            // The base message can be null when a null message was passed. Only the actual-value
            // line is returned then.
            if (super.getMessage() == null) {
                return m;
            }
            return super.getMessage() + "\n" + m;
        }
    }
}
