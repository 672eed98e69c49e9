/*
 * Binds spreadMethod, with default "pad", to a table that maps pad, reflect and repeat to 1, 2 and
 * 3. The table is built once statically and given to the EnumAttribute base through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class SpreadMethod extends EnumAttribute {
    /**
     * Shared by all instances.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("pad", (int) 1);
        VALUES.addItem("reflect", (int) 2);
        VALUES.addItem("repeat", (int) 3);
    }

    public SpreadMethod(SVGElement ownerNode) {
        super(ownerNode, "spreadMethod", "pad");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return SpreadMethod.VALUES;
    }
}
