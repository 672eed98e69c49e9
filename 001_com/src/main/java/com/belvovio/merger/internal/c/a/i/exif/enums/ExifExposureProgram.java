/*
 * Lists exposure-program codes 0 through 8 as int constants, one per value with no gaps, and
 * registers a Constants table with identical names and numbers when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifExposureProgram extends Enum {
    public static final int Notdefined = 0;
    public static final int Manual = 1;
    public static final int Auto = 2;
    public static final int Aperturepriority = 3;
    public static final int Shutterpriority = 4;
    public static final int Creativeprogram = 5;
    public static final int Actionprogram = 6;
    public static final int Portraitmode = 7;
    public static final int Landscapemode = 8;

    static {
        register(new Constants());
    }

    private ExifExposureProgram() {
    }

    /**
     * The table is built once, in the static block above, and its super call ties it to
     * ExifExposureProgram with Integer as the value type.
     */
    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifExposureProgram.class, Integer.class);
            // Names keep the fields' exact spelling, such as Notdefined and Aperturepriority, so
            // renaming a field means changing its string too.
            addConstant("Notdefined", 0L);
            addConstant("Manual", 1L);
            addConstant("Auto", 2L);
            addConstant("Aperturepriority", 3L);
            addConstant("Shutterpriority", 4L);
            addConstant("Creativeprogram", 5L);
            addConstant("Actionprogram", 6L);
            addConstant("Portraitmode", 7L);
            addConstant("Landscapemode", 8L);
        }
    }
}
