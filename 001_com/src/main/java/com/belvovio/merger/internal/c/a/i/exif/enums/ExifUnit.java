/*
 * Defines unit codes 1 to 3 as int constants and registers a table of the same names and values
 * when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifUnit extends Enum {
    /**
     * None is 1, not 0, so a zero value has no name here.
     */
    public static final int None = 1;
    public static final int Inch = 2;
    public static final int Cm = 3;

    static {
        register(new Constants());
    }

    private ExifUnit() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifUnit.class, Integer.class);
            addConstant("None", 1L);
            addConstant("Inch", 2L);
            addConstant("Cm", 3L);
        }
    }
}
