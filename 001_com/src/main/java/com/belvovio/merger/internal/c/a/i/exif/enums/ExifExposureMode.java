/*
 * Defines exposure-mode codes 0 to 2 as int constants and, on class initialization, passes a
 * Constants table holding the same name and value pairs to register.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifExposureMode extends Enum {
    public static final int Auto = 0;
    public static final int Manual = 1;
    public static final int AutoBracket = 2;

    static {
        register(new Constants());
    }

    private ExifExposureMode() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifExposureMode.class, Integer.class);
            // Each value is passed as a long literal, although the fields are int.
            addConstant("Auto", 0L);
            addConstant("Manual", 1L);
            addConstant("AutoBracket", 2L);
        }
    }
}
