/*
 * Binds the markerUnits attribute, with default "strokeWidth", to a table that maps strokeWidth to
 * 2 and userSpaceOnUse to 1. The base class reads it through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class MarkerUnits extends EnumAttribute {
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        // The entries are added in a different order from their numbers; the numbers are the
        // values, not the order.
        VALUES.addItem("strokeWidth", (int) 2);
        VALUES.addItem("userSpaceOnUse", (int) 1);
    }

    public MarkerUnits(SVGElement ownerNode) {
        super(ownerNode, "markerUnits", "strokeWidth");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return MarkerUnits.VALUES;
    }
}
