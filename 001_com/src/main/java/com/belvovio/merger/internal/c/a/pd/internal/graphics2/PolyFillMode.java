/*
 * Two int fill-mode codes, ALTERNATE 1 and WINDING 2, registered with EnumBase under Integer.class
 * when the class initializes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.graphics2;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumBase;

public final class PolyFillMode extends EnumBase {
    public static final int ALTERNATE = 1;
    public static final int WINDING = 2;

    static {
        // Runs on class initialization, which reading ALTERNATE or WINDING alone does not cause.
        EnumBase.register(new PolyFillModeRegistrar());
    }

    private PolyFillMode() {
    }

    private static final class PolyFillModeRegistrar
            extends ModeScore {
        PolyFillModeRegistrar() {
            super(PolyFillMode.class, Integer.class);
            this.addConstant("ALTERNATE", 1L);
            this.addConstant("WINDING", 2L);
        }
    }
}
