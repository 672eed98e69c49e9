package com.belvovio.merger.internal.c.a.i.internal.units;

import com.belvovio.merger.internal.shaded.vendor.drawing.system.Enum;

/**
 * Enumeration for units of measure for graphics.
 */
public final class MeasureUnit extends Enum {
    /**
     * The values are consecutive from 0 and are the ints stored elsewhere as a unit.
     */
    public static final int WORLD     = 0;

    public static final int DISPLAY = 1;

    /**
     * The unit of measure is a device pixel.
     */
    public static final int PIXEL      = 2;

    /**
     * The unit of measure is a printer's point.
     */
    public static final int POINT      = 3;

    /**
     * The unit of measure is an inch.
     */
    public static final int INCH       = 4;

    /**
     * The unit of measure is a document unit.
     */
    public static final int DOCUMENT   = 5;

    /**
     * The unit of measure is millimeter.
     */
    public static final int MILLIMETER = 6;

    static {
        // Each constant gets its name only through this registration, so a constant added above
        // must also be added here.
        register(new SimpleEnum(MeasureUnit.class, Integer.class) {
            {
                addConstant("World", WORLD);
                addConstant("Display", DISPLAY);
                addConstant("Pixel", PIXEL);
                addConstant("Point", POINT);
                addConstant("Inch", INCH);
                addConstant("Document", DOCUMENT);
                addConstant("Millimeter", MILLIMETER);
            }
        });
    }
};
