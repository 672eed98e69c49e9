/*
 * Three int color-space identifiers are registered by name through a SimpleEnum registrar. One is
 * 0 and two are large positive constants.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfLogicalColorSpaceEnum extends Enum {
    public static final int LCS_CALIBRATED_RGB = 0;
    /**
     * Both large values are below Integer.MAX_VALUE (2147483647), so they fit in int, and the
     * matching longs below must be kept identical.
     */
    public static final int LCS_sRGB = 1934772034;
    public static final int LCS_WINDOWS_COLOR_SPACE = 1466527264;

    private WmfLogicalColorSpaceEnum() {
    }

    private static final class WmfLogicalColorSpaceEnumRegistrar extends Enum.SimpleEnum {
        WmfLogicalColorSpaceEnumRegistrar() {
            super(WmfLogicalColorSpaceEnum.class, Integer.class);
            addConstant("LCS_CALIBRATED_RGB", 0L);
            addConstant("LCS_sRGB", 1934772034L);
            addConstant("LCS_WINDOWS_COLOR_SPACE", 1466527264L);
        }
    }

    static {
        register(new WmfLogicalColorSpaceEnumRegistrar());
    }
}
