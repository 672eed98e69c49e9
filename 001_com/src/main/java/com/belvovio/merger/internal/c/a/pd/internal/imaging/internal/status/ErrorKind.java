/*
 * Defines integer error kinds for no error, out of memory and system error. When the class is
 * first initialized, it registers a descriptor that links each value to a display name, with
 * Integer as the value type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.status;

import com.belvovio.merger.internal.c.a.pd.internal.l68f.EnumBase;

/**
 * Represents error types
 */
public final class ErrorKind extends EnumBase
{
    /**
     * No error.
     */
    public static final int NONE = 0;

    /**
     * Out of memory error.
     */
    public static final int OUT_OF_MEMORY = 1;

    /**
     * System error.
     */
    public static final int SYSTEM_ERROR = 2;

    /**
     * Private, so the class is never instantiated; callers use the int constants directly.
     */
    private ErrorKind() {
    }

    static {
        EnumBase.register(new ErrorKindDescriptor());
    }

    private static final class ErrorKindDescriptor extends EnumBase.Descriptor
    {
        ErrorKindDescriptor()
        {
            super(ErrorKind.class, Integer.class);
            addConstant("None", NONE);
            addConstant("OutOfMemoryError", OUT_OF_MEMORY);
            addConstant("SystemError", SYSTEM_ERROR);
        }
    }
}
