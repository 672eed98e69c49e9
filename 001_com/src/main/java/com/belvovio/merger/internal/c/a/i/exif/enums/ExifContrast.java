/*
 * Names the contrast codes 0, 1 and 2 as int constants and registers a Constants table with the
 * same names and values when the class loads.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifContrast extends Enum {
    public static final int Normal = 0;
    public static final int Low = 1;
    public static final int High = 2;

    static {
        register(new Constants());
    }

    private ExifContrast() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            // Integer.class declares the value type of the table.
            super(ExifContrast.class, Integer.class);
            addConstant("Normal", 0L);
            addConstant("Low", 1L);
            addConstant("High", 2L);
        }
    }
}
