package com.belvovio.merger.internal.c.a.e.system.exceptions;

import com.belvovio.merger.internal.core.dotnet.framework.internal.helpers.StringUtilities;

/**
 * 
 * The exception that is thrown when one of the arguments provided to a method
 * is not valid.
 */
public class ArgumentException extends SystemException {
    /**
     * Null unless a paramName constructor ran. getMessage appends it only when it is non-empty.
     */
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable innerEx) {
        super(message, innerEx);
    }

    /**
     * Takes message first, then paramName. The subclasses' two-string constructors take paramName
     * first.
     */
    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable innerEx) {
        super(message, innerEx);

        this.paramName = paramName;
    }

    /**
     * 
     * Gets the error message and the name of the parameter that caused the
     * exception to be thrown.
     * 
     * @return A text string describing the ArgumentException.
     */
    @Override
    public String getMessage() {
        // If paramName is null or "", return the base message, otherwise, add
        // paramName to the end.
        if (paramName == null || paramName.length() <= 0) {
            return super.getMessage();
        }

        // Example: message "Bad" with paramName "key" gives "Bad\nParameter name: key".
        return super.getMessage() + "\n" + StringUtilities.format("Parameter name: {0}", new Object[]{paramName});
    }

    /**
     * 
     * @return Returns parameter name
     */
    public String getParamName() {
        return paramName;
    }
}
