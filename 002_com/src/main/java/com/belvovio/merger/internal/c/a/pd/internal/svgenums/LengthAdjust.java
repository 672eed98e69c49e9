/*
 * Binds the lengthAdjust attribute, with default "spacing", to a table that maps spacing to 1 and
 * spacingAndGlyphs to 2. The EnumAttribute base reads the table through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class LengthAdjust extends EnumAttribute {
    /**
     * Filled once at class load and shared by all instances.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("spacing", (int) 1);
        VALUES.addItem("spacingAndGlyphs", (int) 2);
    }

    public LengthAdjust(SVGElement ownerNode) {
        super(ownerNode, "lengthAdjust", "spacing");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return LengthAdjust.VALUES;
    }
}
