/*
 * Holds the resolution unit codes PxPerInch 1 and PxPerCm 2, and registers each with its name when
 * the class loads.
 */
package com.belvovio.merger.internal.c.a.cad.internal.imaging.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.cad.internal.imaging.f.a_2;

public final class ResolutionUnit extends a_2 {
    public static final int PxPerInch = 1;
    public static final int PxPerCm = 2;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private ResolutionUnit() {

    }

    static {
        register(new a_2.e(ResolutionUnit.class, Integer.class) {
            {
                addConstant("PxPerInch", 1L);
                addConstant("PxPerCm", 2L);
            }
        });
    }
}
