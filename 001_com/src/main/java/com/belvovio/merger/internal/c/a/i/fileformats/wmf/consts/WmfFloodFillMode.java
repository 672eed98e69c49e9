/*
 * Two int flood-fill constants, 0 and 1, are registered by name with the Enum base in the static
 * block.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfFloodFillMode extends Enum {
    public static final int FloodFillBorder = 0;
    public static final int FloodFillSurface = 1;

    private WmfFloodFillMode() {
    }

    private static final class WmfFloodFillModeRegistrar extends Enum.SimpleEnum {
        WmfFloodFillModeRegistrar() {
            super(WmfFloodFillMode.class, Integer.class);
            // Only 0 and 1 are registered, so any other int has no name in this type.
            addConstant("FloodFillBorder", 0L);
            addConstant("FloodFillSurface", 1L);
        }
    }

    static {
        register(new WmfFloodFillModeRegistrar());
    }
}
