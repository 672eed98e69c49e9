/*
 * Binds the type attribute, with default "turbulence", to a table that maps fractalNoise to 1 and
 * turbulence to 2. The EnumAttribute base reads it through getValues.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.EnumAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

public class TurbulenceType extends EnumAttribute {
    /**
     * Built once in the static initializer.
     */
    private static final Dictionary2<String, Integer> VALUES;

    static {
        VALUES = new Dictionary2<String, Integer>();
        VALUES.addItem("fractalNoise", (int) 1);
        VALUES.addItem("turbulence", (int) 2);
    }

    public TurbulenceType(SVGElement ownerNode) {
        super(ownerNode, "type", "turbulence");
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return TurbulenceType.VALUES;
    }
}
