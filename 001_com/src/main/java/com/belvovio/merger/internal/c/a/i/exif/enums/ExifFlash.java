/*
 * Names fourteen flash codes as int constants and, on class initialization, registers a Constants
 * table that maps each name to the same number.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifFlash extends Enum {
    /**
     * The codes are sparse: only 0, 1, 5, 7, 9, 13, 15, 16, 20, 24, 25, 29, 31 and 32 are named,
     * so a value such as 3 has no constant here.
     */
    public static final int Noflash = 0;
    public static final int Fired = 1;
    public static final int FiredReturnLightNotDetected = 5;
    public static final int FiredReturnLightDetected = 7;
    public static final int YesCompulsory = 9;
    public static final int YesCompulsoryReturnLightNotDetected = 13;
    public static final int YesCompulsoryReturnLightDetected = 15;
    public static final int NoCompulsory = 16;
    public static final int NoDidNotFireReturnLightNotDetected = 20;
    public static final int NoAuto = 24;
    public static final int YesAuto = 25;
    public static final int YesAutoReturnLightNotDetected = 29;
    public static final int YesAutoReturnLightDetected = 31;
    /**
     * NoFlashFunction (32) and Noflash (0) are different codes despite their similar names.
     */
    public static final int NoFlashFunction = 32;

    static {
        register(new Constants());
    }

    private ExifFlash() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifFlash.class, Integer.class);
            // Entries must match the fields one for one, and a code added above without an entry
            // here is absent from the registered table.
            addConstant("Noflash", 0L);
            addConstant("Fired", 1L);
            addConstant("FiredReturnLightNotDetected", 5L);
            addConstant("FiredReturnLightDetected", 7L);
            addConstant("YesCompulsory", 9L);
            addConstant("YesCompulsoryReturnLightNotDetected", 13L);
            addConstant("YesCompulsoryReturnLightDetected", 15L);
            addConstant("NoCompulsory", 16L);
            addConstant("NoDidNotFireReturnLightNotDetected", 20L);
            addConstant("NoAuto", 24L);
            addConstant("YesAuto", 25L);
            addConstant("YesAutoReturnLightNotDetected", 29L);
            addConstant("YesAutoReturnLightDetected", 31L);
            addConstant("NoFlashFunction", 32L);
        }
    }
}
