/*
 * Names the two white-balance codes, 0 and 1, as int constants and registers a Constants table
 * with the same pairs when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifWhiteBalance extends Enum {
    public static final int Auto = 0;
    public static final int Manual = 1;

    static {
        register(new Constants());
    }

    private ExifWhiteBalance() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExifWhiteBalance.class, Integer.class);
            addConstant("Auto", 0L);
            addConstant("Manual", 1L);
        }
    }
}
