/*
 * Binds the method attribute, with default "align", to a table that maps align to 1 and stretch to
 * 2. The EnumAttribute base reads it through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class TextPathMethod extends EnumAttribute {
    /**
     * Filled once statically and shared.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("align", (int) 1);
        VALUES.addItem("stretch", (int) 2);
    }

    public TextPathMethod(SVGElement ownerNode) {
        super(ownerNode, "method", "align");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return TextPathMethod.VALUES;
    }
}
