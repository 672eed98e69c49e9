/*
 * Six byte font-family constants, 0 to 5, are registered with Byte.class as their value type, so
 * the Enum base gets byte-sized values.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfFamilyFont extends Enum {
    public static final byte Dontcare = 0;
    public static final byte Roman = 1;
    public static final byte Swiss = 2;
    public static final byte Modern = 3;
    public static final byte Script = 4;
    public static final byte Decorative = 5;

    /**
     * Private constructor keeps the class a constant holder.
     */
    private WmfFamilyFont() {
    }

    private static final class WmfFamilyFontRegistrar extends Enum.SimpleEnum {
        WmfFamilyFontRegistrar() {
            super(WmfFamilyFont.class, Byte.class);
            // Dontcare is 0, so a byte left at its default compares equal to it.
            addConstant("Dontcare", 0L);
            addConstant("Roman", 1L);
            addConstant("Swiss", 2L);
            addConstant("Modern", 3L);
            addConstant("Script", 4L);
            addConstant("Decorative", 5L);
        }
    }

    static {
        register(new WmfFamilyFontRegistrar());
    }
}
