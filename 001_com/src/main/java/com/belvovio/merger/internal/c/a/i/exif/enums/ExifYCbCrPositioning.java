/*
 * Defines the two positioning codes, 1 for Centered and 2 for CoSited, as int constants and
 * registers a matching Integer-typed table when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifYCbCrPositioning extends Enum {
    public static final int Centered = 1;
    public static final int CoSited = 2;

    static {
        register(new Constants());
    }

    private ExifYCbCrPositioning() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifYCbCrPositioning.class, Integer.class);
            addConstant("Centered", 1L);
            addConstant("CoSited", 2L);
        }
    }
}
