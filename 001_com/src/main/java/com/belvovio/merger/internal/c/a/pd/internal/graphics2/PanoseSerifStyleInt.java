/*
 * Holds the same sixteen serif-style names and values, 0 to 15, as PanoseSerifStyleByte, but as
 * int fields. When the class initializes, its static block registers a registrar that repeats each
 * name with its value as a long and names Integer.class as the value type. Only the field type and
 * the boxed class differ between the two, so edits must be made to both.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PanoseSerifStyleInt extends EnumBase {
    public static final int PAN_ANY = 0;
    public static final int PAN_NO_FIT = 1;
    public static final int PAN_SERIF_COVE = 2;
    public static final int PAN_SERIF_OBTUSE_COVE = 3;
    public static final int PAN_SERIF_SQUARE_COVE = 4;
    public static final int PAN_SERIF_OBTUSE_SQUARE_COVE = 5;
    public static final int PAN_SERIF_SQUARE = 6;
    public static final int PAN_SERIF_THIN = 7;
    public static final int PAN_SERIF_BONE = 8;
    public static final int PAN_SERIF_EXAGGERATED = 9;
    public static final int PAN_SERIF_TRIANGLE = 10;
    public static final int PAN_SERIF_NORMAL_SANS = 11;
    public static final int PAN_SERIF_OBTUSE_SANS = 12;
    public static final int PAN_SERIF_PERP_SANS = 13;
    public static final int PAN_SERIF_FLARED = 14;
    public static final int PAN_SERIF_ROUNDED = 15;

    static {
        // Registration happens at class initialization, not when a constant is read, because the
        // fields are compile-time constants copied into their users.
        EnumBase.register(new PanoseSerifStyleIntRegistrar());
    }

    /**
     * No instances can be made; the class exists for its constants and as the key given to the
     * registrar.
     */
    private PanoseSerifStyleInt() {
    }

    private static final class PanoseSerifStyleIntRegistrar
            extends ModeScore {
        PanoseSerifStyleIntRegistrar() {
            // Integer.class pairs with the int fields; for example PAN_SERIF_ROUNDED is 15 as a
            // field and 15L here, and the two are equal.
            super(PanoseSerifStyleInt.class, Integer.class);
            this.addConstant("PAN_ANY", 0L);
            this.addConstant("PAN_NO_FIT", 1L);
            this.addConstant("PAN_SERIF_COVE", 2L);
            this.addConstant("PAN_SERIF_OBTUSE_COVE", 3L);
            this.addConstant("PAN_SERIF_SQUARE_COVE", 4L);
            this.addConstant("PAN_SERIF_OBTUSE_SQUARE_COVE", 5L);
            this.addConstant("PAN_SERIF_SQUARE", 6L);
            this.addConstant("PAN_SERIF_THIN", 7L);
            this.addConstant("PAN_SERIF_BONE", 8L);
            this.addConstant("PAN_SERIF_EXAGGERATED", 9L);
            this.addConstant("PAN_SERIF_TRIANGLE", 10L);
            this.addConstant("PAN_SERIF_NORMAL_SANS", 11L);
            this.addConstant("PAN_SERIF_OBTUSE_SANS", 12L);
            this.addConstant("PAN_SERIF_PERP_SANS", 13L);
            this.addConstant("PAN_SERIF_FLARED", 14L);
            this.addConstant("PAN_SERIF_ROUNDED", 15L);
        }
    }
}
