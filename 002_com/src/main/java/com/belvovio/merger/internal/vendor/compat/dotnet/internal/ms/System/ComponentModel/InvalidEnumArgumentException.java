/*
 * Argument exception for an integer value that does not fit an enum type. Besides the usual
 * message and cause forms, one constructor composes its message from the argument name, the value
 * and the enum type.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ComponentModel;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.EnumType;

public class InvalidEnumArgumentException extends ArgumentException {

    public InvalidEnumArgumentException() {
        super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
    }

    public InvalidEnumArgumentException(String s) {
        super(s);
    }

    public InvalidEnumArgumentException(String s, Throwable throwable) {
        super(s, throwable);
    }

    /**
     * The name s fills {0} and is also passed to ArgumentException as its second argument. For
     * example, s "mode" with value 7 gives "The value of argument 'mode' (7) is invalid for Enum
     * type '...'", with {2} taken from enumClass.
     */
    public InvalidEnumArgumentException(String s, int argumentValue, EnumType enumClass) {
        super(StringExtensions.format("The value of argument '{0}' ({1}) is invalid for Enum type '{2}'.", s, Integer.valueOf(argumentValue), enumClass),
                s);
    }
}
