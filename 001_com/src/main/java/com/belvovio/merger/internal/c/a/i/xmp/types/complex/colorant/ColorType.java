/*
 * Declares the colorant types Process (1) and Spot (2) as int constants and registers matching
 * names and values with Enum at class initialization, so both lists must stay in step.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.system.Enum;

public final class ColorType extends Enum {
    public static final int Process = 1;
    public static final int Spot = 2;

    private ColorType() {
    }

    static {
        Enum.register(new TypeEnumDefinition());
    }

    private static final class TypeEnumDefinition extends Enum.SimpleEnum {
        TypeEnumDefinition() {
            super(ColorType.class, Integer.class);

            addConstant("Process", 1L);
            addConstant("Spot", 2L);
        }
    }

}
