/*
 * Binds xChannelSelector, with default "A", to a table that maps the channel letters R, G, B and A
 * to 1 through 4, so the default stands for 4. The table is built once statically and given to the
 * EnumAttribute base through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

/**
 Indicates which channel from in2 to use to offset the pixels
 */
public class XChannelSelector extends EnumAttribute {
    /**
     * Shared by every instance; the keys are single uppercase letters.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("R", (int) 1);
        VALUES.addItem("G", (int) 2);
        VALUES.addItem("B", (int) 3);
        VALUES.addItem("A", (int) 4);
    }

    public XChannelSelector(SVGElement ownerNode) {
        super(ownerNode, "xChannelSelector", "A");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return XChannelSelector.VALUES;
    }
}
