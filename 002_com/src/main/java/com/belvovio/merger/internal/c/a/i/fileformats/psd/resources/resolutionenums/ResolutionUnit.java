/*
 * Holds resolution unit codes PxPerInch 1 and PxPerCm 2, and registers both names with Integer as
 * the value type when the class loads.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.i.system.b_2;

public final class ResolutionUnit extends b_2 {
    public static final int PxPerInch = 1;
    public static final int PxPerCm = 2;

    private ResolutionUnit() {

    }

    static {
        register(new b_2.e(ResolutionUnit.class, Integer.class) {
            {
                addConstant("PxPerInch", 1L);
                addConstant("PxPerCm", 2L);
            }
        });
    }
}
