/*
 * Int codes 1 to 5 for ways of combining regions, registered with EnumBase under Integer.class
 * when the class initializes; no constant uses 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class RegionCombineMode extends EnumBase {
    public static final int RGN_AND = 1;
    public static final int RGN_OR = 2;
    public static final int RGN_XOR = 3;
    public static final int RGN_DIFF = 4;
    public static final int RGN_COPY = 5;

    static {
        EnumBase.register(new RegionCombineModeRegistrar());
    }

    private RegionCombineMode() {
    }

    private static final class RegionCombineModeRegistrar
            extends ModeScore {
        /**
         * Each of the five addConstant calls repeats a field's name and value, so adding a mode
         * means adding both a field and a call here.
         */
        RegionCombineModeRegistrar() {
            super(RegionCombineMode.class, Integer.class);
            this.addConstant("RGN_AND", 1L);
            this.addConstant("RGN_OR", 2L);
            this.addConstant("RGN_XOR", 3L);
            this.addConstant("RGN_DIFF", 4L);
            this.addConstant("RGN_COPY", 5L);
        }
    }
}
