/*
 * Declares seven short constants, 0, 1, 4, 8, 16, 24 and 32. When the class loads, it registers
 * each name and value with Enum.register through a SimpleEnum bound to DibBitCount and Short.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.apsbuilder.dib;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class DibBitCount extends Enum {
    /**
     * The number in each name is a position, not the value: BIT_COUNT_2 holds 4 and BIT_COUNT_6
     * holds 32.
     */
    public static final short BIT_COUNT_0 = 0; // 0x0000
    public static final short BIT_COUNT_1 = 1; // 0x0001
    public static final short BIT_COUNT_2 = 4; // 0x0004
    public static final short BIT_COUNT_3 = 8; // 0x0008
    public static final short BIT_COUNT_4 = 16; // 0x0010
    public static final short BIT_COUNT_5 = 24; // 0x0018
    public static final short BIT_COUNT_6 = 32; // 0x0020

    private DibBitCount() {
    }

    static {
        Enum.register(new SimpleEnum(DibBitCount.class, Short.class) {
            {
                // Each short is widened to long for addConstant, and values up to 32 come through
                // unchanged.
                addConstant("BIT_COUNT_0", (long) BIT_COUNT_0);
                addConstant("BIT_COUNT_1", (long) BIT_COUNT_1);
                addConstant("BIT_COUNT_2", (long) BIT_COUNT_2);
                addConstant("BIT_COUNT_3", (long) BIT_COUNT_3);
                addConstant("BIT_COUNT_4", (long) BIT_COUNT_4);
                addConstant("BIT_COUNT_5", (long) BIT_COUNT_5);
                addConstant("BIT_COUNT_6", (long) BIT_COUNT_6);
            }
        });
    }
}
