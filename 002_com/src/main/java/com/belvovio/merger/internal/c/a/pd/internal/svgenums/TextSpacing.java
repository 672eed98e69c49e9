/*
 * Binds the spacing attribute, with default "exact", to a table that maps auto to 1 and exact to
 * 2. The EnumAttribute base reads it through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class TextSpacing extends EnumAttribute {
    /**
     * Filled once statically and shared.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("auto", (int) 1);
        VALUES.addItem("exact", (int) 2);
    }

    public TextSpacing(SVGElement ownerNode) {
        super(ownerNode, "spacing", "exact");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return TextSpacing.VALUES;
    }
}
