/*
 * Binding direction values as int constants, registered with EnumBase under the names OneWay and
 * TwoWay so names and numbers can be mapped both ways.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class BindingDirection extends EnumBase {
    public static final int oneWay = 0;
    public static final int twoWay = 1;

    static {
        // The registered long values must stay equal to the int constants above.
        register(new EnumBase.Registration(BindingDirection.class, Integer.class) {
            {
                addConstant("OneWay", 0L);
                addConstant("TwoWay", 1L);
            }
        });
    }
}
