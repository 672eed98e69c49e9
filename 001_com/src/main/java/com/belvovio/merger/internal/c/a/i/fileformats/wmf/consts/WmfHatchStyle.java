/*
 * Six short hatch-style codes from 0 to 5 are registered with Short.class, so the Enum base
 * receives them as short values.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfHatchStyle extends Enum {
    public static final short Horizontal = 0;
    public static final short Vertical = 1;
    public static final short Fdiagonal = 2;
    public static final short Bdiagonal = 3;
    public static final short Cross = 4;
    public static final short Diagcross = 5;

    private WmfHatchStyle() {
    }

    private static final class WmfHatchStyleRegistrar extends Enum.SimpleEnum {
        WmfHatchStyleRegistrar() {
            // Short.class matches the short fields, and the longs added below are widened copies
            // of those fields.
            super(WmfHatchStyle.class, Short.class);
            addConstant("Horizontal", 0L);
            addConstant("Vertical", 1L);
            addConstant("Fdiagonal", 2L);
            addConstant("Bdiagonal", 3L);
            addConstant("Cross", 4L);
            // Diagcross at 5 is the highest value, so codes above 5 have no member.
            addConstant("Diagcross", 5L);
        }
    }

    static {
        register(new WmfHatchStyleRegistrar());
    }
}
