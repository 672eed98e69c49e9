/*
 * Declares the colorant modes Cmyk, Rgb and Lab as int constants 1 to 3 and registers the same
 * names and values with Enum at class initialization, so both lists must change together.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.system.Enum;

public final class ColorMode extends Enum {
    public static final int Cmyk = 1;
    public static final int Rgb = 2;
    public static final int Lab = 3;

    private ColorMode() {
    }

    static {
        Enum.register(new ModeEnumDefinition());
    }

    private static final class ModeEnumDefinition extends Enum.SimpleEnum {
        ModeEnumDefinition() {
            super(ColorMode.class, Integer.class);

            addConstant("Cmyk", 1L);
            addConstant("Rgb", 2L);
            addConstant("Lab", 3L);
        }
    }

}
