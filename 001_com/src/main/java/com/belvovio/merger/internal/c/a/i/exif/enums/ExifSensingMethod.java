/*
 * Defines sensing-method codes as int constants and registers a Constants table with the same
 * names and values when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifSensingMethod extends Enum {
    /**
     * Numbering starts at 1 and skips 6: Notdefined is 1, not 0, and nothing is named 6.
     */
    public static final int Notdefined = 1;
    public static final int OneChipColorArea = 2;
    public static final int TwoChipColorArea = 3;
    public static final int ThreeChipColorArea = 4;
    public static final int Colorsequentialarea = 5;
    public static final int Trilinearsensor = 7;
    public static final int Colorsequentiallinear = 8;

    static {
        register(new Constants());
    }

    private ExifSensingMethod() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifSensingMethod.class, Integer.class);
            // Entries follow the fields one for one, and a value added above but not here is left
            // out of the registered table.
            addConstant("Notdefined", 1L);
            addConstant("OneChipColorArea", 2L);
            addConstant("TwoChipColorArea", 3L);
            addConstant("ThreeChipColorArea", 4L);
            addConstant("Colorsequentialarea", 5L);
            addConstant("Trilinearsensor", 7L);
            addConstant("Colorsequentiallinear", 8L);
        }
    }
}
