/*
 * Three int color-usage constants, 0 to 2, are registered with the Enum base under their exact
 * field names when the class initializes.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfColorUsageEnum extends Enum {
    public static final int DIB_RGB_COLORS = 0;
    public static final int DIB_PAL_COLORS = 1;
    public static final int DIB_PAL_INDICES = 2;

    /**
     * Not instantiable; callers use the static fields.
     */
    private WmfColorUsageEnum() {
    }

    private static final class WmfColorUsageEnumRegistrar extends Enum.SimpleEnum {
        WmfColorUsageEnumRegistrar() {
            super(WmfColorUsageEnum.class, Integer.class);
            // Unlike the @Flags types, this class registers through SimpleEnum, and its values 0,
            // 1 and 2 are not distinct bits, since 0 has none.
            addConstant("DIB_RGB_COLORS", 0L);
            addConstant("DIB_PAL_COLORS", 1L);
            addConstant("DIB_PAL_INDICES", 2L);
        }
    }

    static {
        register(new WmfColorUsageEnumRegistrar());
    }
}
