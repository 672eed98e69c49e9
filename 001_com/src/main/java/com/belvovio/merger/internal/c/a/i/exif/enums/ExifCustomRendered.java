/*
 * Gives the two rendering codes, 0 and 1, int constants, and the static initializer registers a
 * table that maps the same names to the same numbers.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifCustomRendered extends Enum {
    public static final int NormalProcess = 0;
    public static final int CustomProcess = 1;

    static {
        register(new Constants());
    }

    /**
     * Private, so no instance can be made.
     */
    private ExifCustomRendered() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifCustomRendered.class, Integer.class);
            addConstant("NormalProcess", 0L);
            addConstant("CustomProcess", 1L);
        }
    }
}
