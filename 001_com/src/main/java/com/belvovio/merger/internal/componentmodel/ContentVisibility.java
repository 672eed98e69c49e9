/*
 * Three content visibility values as int constants 0 to 2, registered with EnumBase under Hidden,
 * Visible and Content so names and numbers can be mapped both ways.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class ContentVisibility extends EnumBase {
    public static final int hidden = 0;
    public static final int visible = 1;
    public static final int content = 2;

    static {
        // Each registered long value must match its int constant above.
        register(new EnumBase.Registration(ContentVisibility.class, Integer.class) {
            {
                addConstant("Hidden", 0L);
                addConstant("Visible", 1L);
                addConstant("Content", 2L);
            }
        });
    }
}
