/*
 * Maps the keywords userSpaceOnUse and objectBoundingBox to 1 and 2 and hands that table to the
 * EnumAttribute base through getValues. Unlike its sibling classes, it takes the attribute name
 * and the default from the caller.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class GradientUnits extends EnumAttribute {
    /**
     * Built once in the static initializer and shared by every instance.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("userSpaceOnUse", (int) 1);
        VALUES.addItem("objectBoundingBox", (int) 2);
    }

    public GradientUnits(SVGElement ownerNode, String localName, String defaultValue) {
        super(ownerNode, localName, defaultValue);
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return GradientUnits.VALUES;
    }
}
