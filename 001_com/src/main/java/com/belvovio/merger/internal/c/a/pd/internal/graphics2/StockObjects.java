/*
 * Int codes for stock brushes, pens, fonts and a palette, registered with EnumBase under
 * Integer.class when the class initializes. Each value is Integer.MIN_VALUE plus a small offset,
 * from WHITE_BRUSH at offset 0 to DC_PEN at offset 19, so every one is negative.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class StockObjects extends EnumBase {
    /**
     * Equals Integer.MIN_VALUE, the smallest int; adding 1 gives LTGRAY_BRUSH, -2147483647.
     */
    public static final int WHITE_BRUSH = -2147483648;
    public static final int LTGRAY_BRUSH = -2147483647;
    public static final int GRAY_BRUSH = -2147483646;
    public static final int DKGRAY_BRUSH = -2147483645;
    public static final int BLACK_BRUSH = -2147483644;
    public static final int NULL_BRUSH = -2147483643;
    public static final int WHITE_PEN = -2147483642;
    public static final int BLACK_PEN = -2147483641;
    /**
     * NULL_PEN is at offset 8 and OEM_FIXED_FONT at offset 10, so no constant here uses offset 9,
     * which is -2147483639.
     */
    public static final int NULL_PEN = -2147483640;
    public static final int OEM_FIXED_FONT = -2147483638;
    public static final int ANSI_FIXED_FONT = -2147483637;
    public static final int ANSI_VAR_FONT = -2147483636;
    public static final int SYSTEM_FONT = -2147483635;
    public static final int DEVICE_DEFAULT_FONT = -2147483634;
    public static final int DEFAULT_PALETTE = -2147483633;
    public static final int SYSTEM_FIXED_FONT = -2147483632;
    public static final int DEFAULT_GUI_FONT = -2147483631;
    public static final int DC_BRUSH = -2147483630;
    public static final int DC_PEN = -2147483629;

    static {
        // Registration waits for class initialization; reading any of these constant fields does
        // not trigger it.
        EnumBase.register(new StockObjectsRegistrar());
    }

    private StockObjects() {
    }

    private static final class StockObjectsRegistrar
            extends ModeScore {
        /**
         * The values are written as long literals such as -2147483648L; each lies within the int
         * range and equals its int field exactly, matching the Integer.class type given above.
         */
        StockObjectsRegistrar() {
            super(StockObjects.class, Integer.class);
            this.addConstant("WHITE_BRUSH", -2147483648L);
            this.addConstant("LTGRAY_BRUSH", -2147483647L);
            this.addConstant("GRAY_BRUSH", -2147483646L);
            this.addConstant("DKGRAY_BRUSH", -2147483645L);
            this.addConstant("BLACK_BRUSH", -2147483644L);
            this.addConstant("NULL_BRUSH", -2147483643L);
            this.addConstant("WHITE_PEN", -2147483642L);
            this.addConstant("BLACK_PEN", -2147483641L);
            this.addConstant("NULL_PEN", -2147483640L);
            this.addConstant("OEM_FIXED_FONT", -2147483638L);
            this.addConstant("ANSI_FIXED_FONT", -2147483637L);
            this.addConstant("ANSI_VAR_FONT", -2147483636L);
            this.addConstant("SYSTEM_FONT", -2147483635L);
            this.addConstant("DEVICE_DEFAULT_FONT", -2147483634L);
            this.addConstant("DEFAULT_PALETTE", -2147483633L);
            this.addConstant("SYSTEM_FIXED_FONT", -2147483632L);
            this.addConstant("DEFAULT_GUI_FONT", -2147483631L);
            this.addConstant("DC_BRUSH", -2147483630L);
            this.addConstant("DC_PEN", -2147483629L);
        }
    }
}
