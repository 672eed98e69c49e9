/*
 * Holds gradient style codes as int constants 0 to 6, and when the class initializes it registers
 * the same names and values with the Enum runtime through a SimpleEnum descriptor.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.opendocument.enums;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class OdGradientStyle extends Enum {
    public static final int Axial = 0;
    public static final int Ellipsoid = 1;
    public static final int Linear = 2;
    public static final int Radial = 3;
    public static final int Rectangle = 4;
    public static final int Square = 5;
    /**
     * None takes the highest code, 6, not 0.
     */
    public static final int None = 6;

    private OdGradientStyle() {
    }

    static {
        // Each name and long value added here mirrors a field above, so change both together.
        register(new SimpleEnum(OdGradientStyle.class, Integer.class) {
            {
                addConstant("Axial", 0L);
                addConstant("Ellipsoid", 1L);
                addConstant("Linear", 2L);
                addConstant("Radial", 3L);
                addConstant("Rectangle", 4L);
                addConstant("Square", 5L);
                addConstant("None", 6L);
            }
        });
    }
}
