/*
 * Defines the four rendering intent codes as int constants numbered 0 to 3, plus an Undefined
 * marker, and registers their names with Enum so that a value can be mapped back to its name.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

public final class RenderingIntent extends Enum {

    public static final int Perceptual = 0x00000000;
    public static final int RelativeColorimetric = 0x00000001;
    public static final int Saturation = 0x00000002;
    public static final int AbsoluteColorimetric = 0x00000003;
    /**
     * Undefined lies far outside 0 to 3, so it cannot collide with a real intent.
     */
    public static final int Undefined = 0x3F3F3F3F;

    static {
        Enum.register(new SimpleEnum(RenderingIntent.class, Integer.class) {
            {
                addConstant("Perceptual", Perceptual);
                addConstant("RelativeColorimetric", RelativeColorimetric);
                addConstant("Saturation", Saturation);
                addConstant("AbsoluteColorimetric", AbsoluteColorimetric);
                addConstant("Undefined", Undefined);
            }
        });

    }

    private RenderingIntent() {
    }
}
