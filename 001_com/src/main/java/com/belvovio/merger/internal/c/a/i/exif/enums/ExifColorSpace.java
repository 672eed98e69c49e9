/*
 * Defines colour-space codes as int constants and registers a matching name-to-value table when
 * the class is initialized.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifColorSpace extends Enum {
    public static final int SRgb = 1;
    public static final int AdobeRgb = 2;
    public static final int Uncalibrated = 65535;

    static {
        register(new Constants());
    }

    private ExifColorSpace() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifColorSpace.class, Integer.class);
            // Each entry repeats a field above, so change both together.
            addConstant("SRgb", 1L);
            addConstant("AdobeRgb", 2L);
            addConstant("Uncalibrated", 65535L);
        }
    }
}
