/*
 * Matches when the style looked up for the element's id sets a viewBox property. Unlike
 * SvgSelector, it ignores the display and visibility modes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.styling2.StyleFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssstyle.CssStyle;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class ViewBoxSelector extends Selector {

    @Override
    public boolean matches(SvgRenderContext ctx) {
        StyleFactory styleFactory = ctx.getElement().nodeDocument.getContext().getService(StyleFactory.class);
        // The result is cast to CssStyle, so a factory that returns another CssProperty type
        // causes a ClassCastException.
        CssStyle attribute = (CssStyle) styleFactory.getStyle(StringExtensions.format("#{0}", new Object[]{ctx.getElement().getId()}), ctx.getElement().nodeDocument);
        return attribute.getProperty("viewBox") != null;
    }
}
