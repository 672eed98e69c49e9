/*
 * Byte codes 0 to 11 for a weight category. Class initialization registers a registrar that lists
 * the same twelve name and value pairs with Byte.class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PanoseWeight extends EnumBase {
    public static final byte PAN_ANY = 0;
    public static final byte PAN_NO_FIT = 1;
    public static final byte PAN_WEIGHT_VERY_LIGHT = 2;
    public static final byte PAN_WEIGHT_LIGHT = 3;
    public static final byte PAN_WEIGHT_THIN = 4;
    public static final byte PAN_WEIGHT_BOOK = 5;
    public static final byte PAN_WEIGHT_MEDIUM = 6;
    public static final byte PAN_WEIGHT_DEMI = 7;
    public static final byte PAN_WEIGHT_BOLD = 8;
    public static final byte PAN_WEIGHT_HEAVY = 9;
    public static final byte PAN_WEIGHT_BLACK = 10;
    /**
     * PAN_WEIGHT_NORD, at 11, is the highest code; the fields run without gaps from 0.
     */
    public static final byte PAN_WEIGHT_NORD = 11;

    static {
        // Reading a constant such as PAN_WEIGHT_BOLD does not run this, because compile-time
        // constants do not initialize the class.
        EnumBase.register(new PanoseWeightRegistrar());
    }

    private PanoseWeight() {
    }

    private static final class PanoseWeightRegistrar
            extends ModeScore {
        /**
         * The first two entries, PAN_ANY 0 and PAN_NO_FIT 1, share their names and values with the
         * other Panose classes here, so 0 and 1 carry the same names in all of them.
         */
        PanoseWeightRegistrar() {
            super(PanoseWeight.class, Byte.class);
            this.addConstant("PAN_ANY", 0L);
            this.addConstant("PAN_NO_FIT", 1L);
            this.addConstant("PAN_WEIGHT_VERY_LIGHT", 2L);
            this.addConstant("PAN_WEIGHT_LIGHT", 3L);
            this.addConstant("PAN_WEIGHT_THIN", 4L);
            this.addConstant("PAN_WEIGHT_BOOK", 5L);
            this.addConstant("PAN_WEIGHT_MEDIUM", 6L);
            this.addConstant("PAN_WEIGHT_DEMI", 7L);
            this.addConstant("PAN_WEIGHT_BOLD", 8L);
            this.addConstant("PAN_WEIGHT_HEAVY", 9L);
            this.addConstant("PAN_WEIGHT_BLACK", 10L);
            this.addConstant("PAN_WEIGHT_NORD", 11L);
        }
    }
}
