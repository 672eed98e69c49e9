/*
 * Holds the two altitude-reference codes, 0 and 1, as byte constants and registers a Byte-typed
 * table of the same names and values when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifGPSAltitudeRef extends Enum {
    public static final byte AboveSeaLevel = 0;
    public static final byte BelowSeaLevel = 1;

    static {
        register(new Constants());
    }

    private ExifGPSAltitudeRef() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifGPSAltitudeRef.class, Byte.class);
            addConstant("AboveSeaLevel", 0L);
            addConstant("BelowSeaLevel", 1L);
        }
    }
}
