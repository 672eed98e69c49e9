/*
 * Defines byte codes 0 to 9 for a proportion category. When the class initializes, it registers
 * the same name and value pairs with EnumBase, naming Byte.class as the value type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PanoseProportion extends EnumBase {
    public static final byte PAN_ANY = 0;
    public static final byte PAN_NO_FIT = 1;
    public static final byte PAN_PROP_OLD_STYLE = 2;
    public static final byte PAN_PROP_MODERN = 3;
    public static final byte PAN_PROP_EVEN_WIDTH = 4;
    public static final byte PAN_PROP_EXPANDED = 5;
    public static final byte PAN_PROP_CONDENSED = 6;
    public static final byte PAN_PROP_VERY_EXPANDED = 7;
    public static final byte PAN_PROP_VERY_CONDENSED = 8;
    public static final byte PAN_PROP_MONOSPACED = 9;

    static {
        // Reading a field such as PAN_PROP_MODERN does not run this block, because static final
        // primitives set to constants are compile-time constants that Java copies into the code
        // that uses them; only initializing the class itself triggers this registration.
        EnumBase.register(new PanoseProportionRegistrar());
    }

    private PanoseProportion() {
    }

    /**
     * Each addConstant name and long value must match a public field, so a new field also needs a
     * line here.
     */
    private static final class PanoseProportionRegistrar
            extends ModeScore {
        PanoseProportionRegistrar() {
            super(PanoseProportion.class, Byte.class);
            this.addConstant("PAN_ANY", 0L);
            this.addConstant("PAN_NO_FIT", 1L);
            this.addConstant("PAN_PROP_OLD_STYLE", 2L);
            this.addConstant("PAN_PROP_MODERN", 3L);
            this.addConstant("PAN_PROP_EVEN_WIDTH", 4L);
            this.addConstant("PAN_PROP_EXPANDED", 5L);
            this.addConstant("PAN_PROP_CONDENSED", 6L);
            this.addConstant("PAN_PROP_VERY_EXPANDED", 7L);
            this.addConstant("PAN_PROP_VERY_CONDENSED", 8L);
            this.addConstant("PAN_PROP_MONOSPACED", 9L);
        }
    }
}
