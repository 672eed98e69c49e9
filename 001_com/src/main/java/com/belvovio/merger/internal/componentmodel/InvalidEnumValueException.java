/*
 * Argument exception for an int that is not valid for an enum type. The three-argument constructor
 * builds its own message and also passes the argument name on to the base exception. The other
 * constructors pass through a fixed default message, a given message, or a message together with a
 * cause.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemType;

public class InvalidEnumValueException extends ArgumentException2 {

    private static final String invalidEnumMessage = "The value of argument '{0}' ({1}) is invalid for Enum type '{2}'.";

    public InvalidEnumValueException() {
        super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
    }

    public InvalidEnumValueException(String message) {
        super(message);
    }

    public InvalidEnumValueException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidEnumValueException(String argumentName, int invalidValue, SystemType enumClass) {
        // Placeholders {0}, {1} and {2} take the argument name, the invalid value and the enum
        // type, in that order.
        super(StringHelper.format(invalidEnumMessage, new Object[] {argumentName, invalidValue,
                enumClass}), argumentName);
    }

}
