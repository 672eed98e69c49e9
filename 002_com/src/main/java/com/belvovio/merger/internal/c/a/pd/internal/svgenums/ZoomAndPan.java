/*
 * Binds zoomAndPan, with default "magnify", to a table that maps disable to 1 and magnify to 2.
 * The class extends AttributeBase rather than EnumAttribute and overrides its getValues to supply
 * the table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.AttributeBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class ZoomAndPan extends AttributeBase {
    /**
     * Filled once statically and shared by all instances.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("disable", (int) 1);
        VALUES.addItem("magnify", (int) 2);
    }

    public ZoomAndPan(SVGElement ownerNode) {
        super(ownerNode, "zoomAndPan", "magnify");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return ZoomAndPan.VALUES;
    }
}
