/*
 * Names twenty-one light-source codes as int constants and registers a Constants table holding the
 * same pairs during class initialization.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifLightSource extends Enum {
    public static final int Unknown = 0;
    public static final int Daylight = 1;
    public static final int Fluorescent = 2;
    public static final int Tungsten = 3;
    public static final int Flash = 4;
    /**
     * Numbering jumps from 4 to 9 and from 15 to 17, so 5 to 8 and 16 have no named code.
     */
    public static final int Fineweather = 9;
    public static final int Cloudyweather = 10;
    public static final int Shade = 11;
    public static final int DaylightFluorescent = 12;
    public static final int DayWhiteFluorescent = 13;
    public static final int CoolWhiteFluorescent = 14;
    public static final int WhiteFluorescent = 15;
    public static final int StandardlightA = 17;
    public static final int StandardlightB = 18;
    public static final int StandardlightC = 19;
    public static final int D55 = 20;
    public static final int D65 = 21;
    public static final int D75 = 22;
    /**
     * D50 takes 23, after D75 at 22, so compare these codes by number, not by name.
     */
    public static final int D50 = 23;
    public static final int ISOstudiotungsten = 24;
    /**
     * Otherlightsource is 255, well past the contiguous range that ends at 24.
     */
    public static final int Otherlightsource = 255;

    static {
        register(new Constants());
    }

    private ExifLightSource() {
    }

    /**
     * Built once by the static block, where each addConstant call pairs a field name with its
     * value as a long; the list must cover every field above to keep the table complete.
     */
    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifLightSource.class, Integer.class);
            addConstant("Unknown", 0L);
            addConstant("Daylight", 1L);
            addConstant("Fluorescent", 2L);
            addConstant("Tungsten", 3L);
            addConstant("Flash", 4L);
            addConstant("Fineweather", 9L);
            addConstant("Cloudyweather", 10L);
            addConstant("Shade", 11L);
            addConstant("DaylightFluorescent", 12L);
            addConstant("DayWhiteFluorescent", 13L);
            addConstant("CoolWhiteFluorescent", 14L);
            addConstant("WhiteFluorescent", 15L);
            addConstant("StandardlightA", 17L);
            addConstant("StandardlightB", 18L);
            addConstant("StandardlightC", 19L);
            addConstant("D55", 20L);
            addConstant("D65", 21L);
            addConstant("D75", 22L);
            addConstant("D50", 23L);
            addConstant("ISOstudiotungsten", 24L);
            addConstant("Otherlightsource", 255L);
        }
    }
}
