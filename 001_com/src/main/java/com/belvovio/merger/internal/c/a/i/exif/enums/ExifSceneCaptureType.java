/*
 * Names scene-capture codes 0 to 3 as int constants and registers a name-to-value table during
 * class initialization.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifSceneCaptureType extends Enum {
    public static final int Standard = 0;
    public static final int Landscape = 1;
    public static final int Portrait = 2;
    public static final int NightScene = 3;

    static {
        register(new Constants());
    }

    private ExifSceneCaptureType() {
    }

    /**
     * Its super call binds the table to ExifSceneCaptureType with Integer values, and each
     * addConstant repeats one field.
     */
    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifSceneCaptureType.class, Integer.class);
            addConstant("Standard", 0L);
            addConstant("Landscape", 1L);
            addConstant("Portrait", 2L);
            addConstant("NightScene", 3L);
        }
    }
}
