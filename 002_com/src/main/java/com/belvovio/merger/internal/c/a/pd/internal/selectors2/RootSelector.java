/*
 * Matches an element that has no parent element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class RootSelector extends Selector {

    @Override
    public boolean matches(SvgRenderContext ctx) {
        return ctx.getElement().getParentElement() == null;
    }

}
