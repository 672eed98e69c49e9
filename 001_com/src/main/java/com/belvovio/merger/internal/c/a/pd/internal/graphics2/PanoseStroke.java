/*
 * Byte codes 0 to 8 for a stroke category, registered with EnumBase under Byte.class when the
 * class initializes. The registrar repeats each field's name and value.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PanoseStroke extends EnumBase {
    public static final byte PAN_ANY = 0;
    public static final byte PAN_NO_FIT = 1;
    public static final byte PAN_STROKE_GRADUAL_DIAG = 2;
    public static final byte PAN_STROKE_GRADUAL_TRAN = 3;
    public static final byte PAN_STROKE_GRADUAL_VERT = 4;
    public static final byte PAN_STROKE_GRADUAL_HORZ = 5;
    public static final byte PAN_STROKE_RAPID_VERT = 6;
    public static final byte PAN_STROKE_RAPID_HORZ = 7;
    public static final byte PAN_STROKE_INSTANT_VERT = 8;

    static {
        // This only runs when the class is initialized; reading a constant field does not cause
        // that, since its value is copied in at compile time.
        EnumBase.register(new PanoseStrokeRegistrar());
    }

    private PanoseStroke() {
    }

    private static final class PanoseStrokeRegistrar
            extends ModeScore {
        /**
         * The nine addConstant calls track the nine fields one for one, in name and value; for
         * example, PAN_STROKE_INSTANT_VERT is 8 in both places.
         */
        PanoseStrokeRegistrar() {
            super(PanoseStroke.class, Byte.class);
            this.addConstant("PAN_ANY", 0L);
            this.addConstant("PAN_NO_FIT", 1L);
            this.addConstant("PAN_STROKE_GRADUAL_DIAG", 2L);
            this.addConstant("PAN_STROKE_GRADUAL_TRAN", 3L);
            this.addConstant("PAN_STROKE_GRADUAL_VERT", 4L);
            this.addConstant("PAN_STROKE_GRADUAL_HORZ", 5L);
            this.addConstant("PAN_STROKE_RAPID_VERT", 6L);
            this.addConstant("PAN_STROKE_RAPID_HORZ", 7L);
            this.addConstant("PAN_STROKE_INSTANT_VERT", 8L);
        }
    }
}
