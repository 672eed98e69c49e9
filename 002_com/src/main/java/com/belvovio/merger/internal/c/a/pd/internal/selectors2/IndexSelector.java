/*
 * Matches when a value computed from the render context equals a fixed index.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.functions.PropertyGetter;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class IndexSelector extends Selector {
    private final PropertyGetter<SvgRenderContext, Integer> map;
    private final int index;

    public IndexSelector(PropertyGetter<SvgRenderContext, Integer> map, int index) {
        this.index = index;
        this.map = map;
    }

    @Override
    public boolean matches(SvgRenderContext ctx) {
        // A getter that yields null makes intValue throw a NullPointerException instead of
        // returning false.
        return map.get(ctx).intValue() == index;
    }
}
