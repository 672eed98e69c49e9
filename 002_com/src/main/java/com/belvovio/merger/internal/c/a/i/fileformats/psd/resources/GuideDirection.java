/*
 * Holds byte codes for guide direction, Vertical 0 and Horizontal 1, and registers both names with
 * Byte as the value type when the class loads.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.i.system.b_2;

public final class GuideDirection extends b_2 {
    public static final byte Vertical = (byte) 0;
    public static final byte Horizontal = (byte) 1;

    private GuideDirection() {

    }

    static {
        register(new b_2.e(GuideDirection.class, Byte.class) {
            {
                addConstant("Vertical", 0L);
                addConstant("Horizontal", 1L);
            }
        });
    }
}
