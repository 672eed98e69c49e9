/*
 * Declares eleven int brush-style constants from 0 to 10 and registers them with the Enum base
 * through a nested SimpleEnum registrar at class initialization. The field value and the
 * registered long value stay identical for each name.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfBrushStyle extends Enum {
    public static final int Solid = 0;
    public static final int Null = 1;
    public static final int Hatched = 2;
    public static final int Pattern = 3;
    public static final int Indexed = 4;
    public static final int Dibpattern = 5;
    public static final int Dibpatternpt = 6;
    public static final int Pattern8X8 = 7;
    public static final int Dibpattern8X8 = 8;
    public static final int Monopattern = 9;
    public static final int Gradient = 10;

    /**
     * Private constructor, because the type is a constant holder only.
     */
    private WmfBrushStyle() {
    }

    private static final class WmfBrushStyleRegistrar extends Enum.SimpleEnum {
        WmfBrushStyleRegistrar() {
            super(WmfBrushStyle.class, Integer.class);
            // Solid is the only member with value 0, so an int field left at its default of zero
            // equals Solid.
            addConstant("Solid", 0L);
            addConstant("Null", 1L);
            addConstant("Hatched", 2L);
            addConstant("Pattern", 3L);
            addConstant("Indexed", 4L);
            addConstant("Dibpattern", 5L);
            addConstant("Dibpatternpt", 6L);
            addConstant("Pattern8X8", 7L);
            addConstant("Dibpattern8X8", 8L);
            addConstant("Monopattern", 9L);
            addConstant("Gradient", 10L);
        }
    }

    static {
        // One call hands over the whole registrar, so every constant added in its constructor is
        // included.
        register(new WmfBrushStyleRegistrar());
    }
}
