/*
 * Exposes SVGUnitTypes to scripts as a holder of three numeric constants, with no properties or
 * methods and no parent name override.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlbindings;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.jsproperties.PropertyRegistry;

public class SvgUnitTypesBinding extends ElementBinding2<Integer> {
    public SvgUnitTypesBinding(BrowsingContext context) {
        super(context);
    }

    @Override
    public String getElementName() {
        return "SVGUnitTypes";
    }

    @Override
    protected void defineProperties(PropertyRegistry registry) {
        // Constants are built with createNumber from doubles 0.0, 1.0 and 2.0.
        registry.defineConstant("SVG_UNIT_TYPE_UNKNOWN", createNumber(0.0));
        registry.defineConstant("SVG_UNIT_TYPE_USERSPACEONUSE", createNumber(1.0));
        registry.defineConstant("SVG_UNIT_TYPE_OBJECTBOUNDINGBOX", createNumber(2.0));
    }
}
