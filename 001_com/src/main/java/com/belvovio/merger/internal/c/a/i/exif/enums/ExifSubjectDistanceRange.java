/*
 * Gives subject-distance-range codes 0 to 3 int constants and registers a matching Integer-typed
 * name-to-value table when the class is initialized.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifSubjectDistanceRange extends Enum {
    /**
     * Unknown is 0 here, and Macro, CloseView and DistantView follow in order from 1 to 3.
     */
    public static final int Unknown = 0;
    public static final int Macro = 1;
    public static final int CloseView = 2;
    public static final int DistantView = 3;

    static {
        register(new Constants());
    }

    private ExifSubjectDistanceRange() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifSubjectDistanceRange.class, Integer.class);
            addConstant("Unknown", 0L);
            addConstant("Macro", 1L);
            addConstant("CloseView", 2L);
            addConstant("DistantView", 3L);
        }
    }
}
