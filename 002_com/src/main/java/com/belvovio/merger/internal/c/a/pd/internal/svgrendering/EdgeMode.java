/*
 * Defines three edge-mode int constants and registers their names None, First and Last with
 * EnumBase as the values 0, 1 and 2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgrendering;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ManagedEnum;

@ManagedEnum
public final class EdgeMode extends EnumBase {

    public static final int NONE = 0;

    public static final int FIRST = 1;

    public static final int LAST = 2;

    /**
     * The private constructor means no instances are made; only the static constants are used.
     */
    private EdgeMode() {
    }

    static {
        // Runs once when the class loads; the registered numbers must match the int fields above.
        register(new Definition(EdgeMode.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("First", 1L);
                addConstant("Last", 2L);
            }
        });
    }
}
