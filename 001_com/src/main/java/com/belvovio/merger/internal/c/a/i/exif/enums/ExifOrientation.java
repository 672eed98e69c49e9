/*
 * Gives the eight orientation codes, numbered 1 to 8, int constants and registers a table of the
 * same names and values when the class is first initialized.
 */
package com.belvovio.merger.internal.c.a.i.exif.enums;

import com.belvovio.merger.internal.external.library.imaging.system.Enum;

public final class ExifOrientation extends Enum {
    /**
     * Numbering starts at 1, not 0, so 0 has no named orientation.
     */
    public static final int TopLeft = 1;
    public static final int TopRight = 2;
    public static final int BottomRight = 3;
    public static final int BottomLeft = 4;
    public static final int LeftTop = 5;
    public static final int RightTop = 6;
    public static final int RightBottom = 7;
    public static final int LeftBottom = 8;

    static {
        register(new Constants());
    }

    private ExifOrientation() {
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            // The table is typed Integer and lists all eight codes in field order.
            super(ExifOrientation.class, Integer.class);
            addConstant("TopLeft", 1L);
            addConstant("TopRight", 2L);
            addConstant("BottomRight", 3L);
            addConstant("BottomLeft", 4L);
            addConstant("LeftTop", 5L);
            addConstant("RightTop", 6L);
            addConstant("RightBottom", 7L);
            addConstant("LeftBottom", 8L);
        }
    }
}
