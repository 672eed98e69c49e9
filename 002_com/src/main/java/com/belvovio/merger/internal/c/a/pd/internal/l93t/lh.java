/*
 * Defines five integer constants, 0 to 4, and registers them with l4v under the names None,
 * Organizer, Extractor, Converter and Form. The private constructor keeps the class from being
 * instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.l93t;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4v;

public final class lh extends l4v {
    public static final int lI = 0;
    public static final int lf = 1;
    public static final int lj = 2;
    public static final int lt = 3;
    public static final int lb = 4;
    static {
        register(new l4v.lb(lh.class, Integer.class) {
            {
                lI("None", 0L);
                lI("Organizer", 1L);
                lI("Extractor", 2L);
                lI("Converter", 3L);
                lI("Form", 4L);
            }
        });
    }

    private lh() {
    }
}
