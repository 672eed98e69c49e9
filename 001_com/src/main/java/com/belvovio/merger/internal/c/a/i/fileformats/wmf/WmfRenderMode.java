/*
 * Holds four int constants, 0 to 3, and on class load registers each name with the same value
 * through a nested registrar, so the Enum base receives every name paired with its number.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfRenderMode
        extends Enum {
    public static final int WmfRecordsOnly = 0;
    public static final int EmbeddedEmfOnly = 1;
    public static final int Both = 2;
    public static final int Auto = 3;

    /**
     * Private, so the class is never instantiated and only carries constants.
     */
    private WmfRenderMode() {
    }

    private static final class WmfRenderModeRegistrar
            extends Enum.SimpleEnum {
        WmfRenderModeRegistrar() {
            super(WmfRenderMode.class, Integer.class);
            // These long literals repeat the field values by hand, so a changed field needs the
            // same change here.
            addConstant("WmfRecordsOnly", 0L);
            addConstant("EmbeddedEmfOnly", 1L);
            addConstant("Both", 2L);
            addConstant("Auto", 3L);
        }
    }

    static {
        register(new WmfRenderModeRegistrar());
    }
}
