/*
 * Three-valued setting as int constants 0 to 2, registered with EnumBase under No, Yes and Default
 * so names and numbers can be mapped both ways.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class TriState extends EnumBase {
    public static final int no = 0;
    public static final int yes = 1;
    public static final int defaultValue = 2;

    static {
        // Each registered long value must match its int constant above.
        register(new EnumBase.Registration(TriState.class, Integer.class) {
            {
                addConstant("No", 0L);
                addConstant("Yes", 1L);
                addConstant("Default", 2L);
            }
        });
    }

}
