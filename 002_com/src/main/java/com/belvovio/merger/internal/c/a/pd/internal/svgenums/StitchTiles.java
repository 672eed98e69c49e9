/*
 * Binds stitchTiles, with default "noStitch", to a table that maps stitch to 1 and noStitch to 2.
 * The EnumAttribute base reads it through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class StitchTiles extends EnumAttribute {
    /**
     * Filled once statically and shared.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("stitch", (int) 1);
        VALUES.addItem("noStitch", (int) 2);
    }

    public StitchTiles(SVGElement ownerNode) {
        super(ownerNode, "stitchTiles", "noStitch");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return StitchTiles.VALUES;
    }
}
