/*
 * Defines saturation codes 0 to 2 as int constants and registers a Constants table of the same
 * names and numbers when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifSaturation extends Enum {
    /**
     * These are the same names and numbers as ExifContrast, but the table is bound to
     * ExifSaturation.class as a separate type.
     */
    public static final int Normal = 0;
    public static final int Low = 1;
    public static final int High = 2;

    static {
        register(new Constants());
    }

    private ExifSaturation() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifSaturation.class, Integer.class);
            addConstant("Normal", 0L);
            addConstant("Low", 1L);
            addConstant("High", 2L);
        }
    }
}
