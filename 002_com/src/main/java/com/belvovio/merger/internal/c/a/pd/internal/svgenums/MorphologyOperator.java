/*
 * Binds the filter operator attribute, with default "erode", to a table that maps erode to 1 and
 * dilate to 2. The table is built once statically and given to the EnumAttribute base through
 * getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class MorphologyOperator extends EnumAttribute {
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("erode", (int) 1);
        VALUES.addItem("dilate", (int) 2);
    }

    public MorphologyOperator(SVGElement ownerNode) {
        super(ownerNode, "operator", "erode");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return MorphologyOperator.VALUES;
    }
}
