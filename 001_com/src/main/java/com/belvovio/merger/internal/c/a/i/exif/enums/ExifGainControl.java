/*
 * Defines gain-control codes 0 to 4 as int constants and registers a table of the same names and
 * numbers when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifGainControl extends Enum {
    public static final int None = 0;
    public static final int LowGainUp = 1;
    public static final int HighGainUp = 2;
    public static final int LowGainDown = 3;
    public static final int HighGainDown = 4;

    static {
        register(new Constants());
    }

    private ExifGainControl() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifGainControl.class, Integer.class);
            // None is 0 here, while in ExifUnit None is 1, so the same name can carry different
            // numbers across these classes.
            addConstant("None", 0L);
            addConstant("LowGainUp", 1L);
            addConstant("HighGainUp", 2L);
            addConstant("LowGainDown", 3L);
            addConstant("HighGainDown", 4L);
        }
    }
}
