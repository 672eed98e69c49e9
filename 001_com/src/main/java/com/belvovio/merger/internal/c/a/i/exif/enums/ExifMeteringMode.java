/*
 * Defines metering-mode codes 0 to 6, plus 255, as int constants and registers a matching
 * name-to-value table when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifMeteringMode extends Enum {
    public static final int Unknown = 0;
    public static final int Average = 1;
    public static final int Centerweightedaverage = 2;
    public static final int Spot = 3;
    public static final int MultiSpot = 4;
    public static final int MultiSegment = 5;
    public static final int Partial = 6;
    /**
     * Other sits at 255, leaving 7 to 254 unnamed.
     */
    public static final int Other = 255;

    static {
        register(new Constants());
    }

    private ExifMeteringMode() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifMeteringMode.class, Integer.class);
            // Each entry mirrors a field above with its value written as a long, so add or change
            // both together.
            addConstant("Unknown", 0L);
            addConstant("Average", 1L);
            addConstant("Centerweightedaverage", 2L);
            addConstant("Spot", 3L);
            addConstant("MultiSpot", 4L);
            addConstant("MultiSegment", 5L);
            addConstant("Partial", 6L);
            addConstant("Other", 255L);
        }
    }
}
