/*
 * Three render mode values as int constants 0 to 2, registered with EnumBase under Always, Never
 * and Advanced so names and numbers can be mapped both ways.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class RenderMode extends EnumBase {
    public static final int always = 0;
    public static final int never = 1;
    public static final int advanced = 2;

    static {
        // Each registered long value must match its int constant above.
        register(new EnumBase.Registration(RenderMode.class, Integer.class) {
            {
                addConstant("Always", 0L);
                addConstant("Never", 1L);
                addConstant("Advanced", 2L);
            }
        });
    }
}
