/*
 * Defines seven int codes for units of measure and registers each with EnumBase under a display
 * name when the class is first initialized, so the values can also be handled by name.
 */
package com.belvovio.merger.internal.pd.internal.imaging.internal.settings;

import com.belvovio.merger.internal.core.base.pd.internal.lang.EnumBase;

public final class MeasureUnit extends EnumBase {

    public static final int WORLD = 0;

    public static final int DISPLAY = 1;

    public static final int PIXEL = 2;

    public static final int POINT = 3;

    public static final int INCH = 4;

    public static final int DOCUMENT = 5;

    public static final int MILLIMETER = 6;

    static {
        // Only constants added here are registered, so a new unit needs both a field above and a
        // matching addConstant call.
        EnumBase.register(new EnumBase.ModeScore(MeasureUnit.class, Integer.class) {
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
}
