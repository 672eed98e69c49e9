/*
 * Defines four int stretch-mode constants numbered 1 to 4, with no zero member, and registers each
 * name and value with the Enum base in a static initializer.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class StretchMode extends Enum {
    public static final int BlackOnWhite = 1;
    public static final int WhiteOnBlack = 2;
    public static final int ColorOnColor = 3;
    public static final int HalfTone = 4;

    private StretchMode() {
    }

    private static final class StretchModeRegistrar extends Enum.SimpleEnum {
        /**
         * Integer.class matches the int type of the fields, and the values added below must match
         * the fields above one for one.
         */
        StretchModeRegistrar() {
            super(StretchMode.class, Integer.class);
            addConstant("BlackOnWhite", 1L);
            addConstant("WhiteOnBlack", 2L);
            addConstant("ColorOnColor", 3L);
            addConstant("HalfTone", 4L);
        }
    }

    static {
        register(new StretchModeRegistrar());
    }
}
