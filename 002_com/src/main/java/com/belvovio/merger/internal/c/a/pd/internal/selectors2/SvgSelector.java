/*
 * Looks up the style registered for the element's id through the StyleFactory service of the
 * element's document. It matches on that style's viewBox, display mode and visibility mode.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.styling2.StyleFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssstyle.CssStyle;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class SvgSelector extends Selector {

    @Override
    public boolean matches(SvgRenderContext ctx) {
        // The factory comes from the document's service context, so that context must have a
        // StyleFactory registered.
        StyleFactory styleFactory = ctx.getElement().nodeDocument.getContext().getService(StyleFactory.class);
        CssStyle attribute = (CssStyle) styleFactory.getStyle(StringExtensions.format("#{0}", new Object[]{ctx.getElement().getId()}), ctx.getElement().nodeDocument);
        // Because && binds tighter than ||, visibility mode 2 alone is enough to match, while
        // viewBox only counts together with display mode 2.
        return attribute.getProperty("viewBox") != null && attribute.getDisplayMode() == 2 || attribute.getVisibilityMode() == 2;
    }
}
