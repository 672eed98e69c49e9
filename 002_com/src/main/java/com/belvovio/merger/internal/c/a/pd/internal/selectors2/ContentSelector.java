/*
 * Matches when the style sheet's content is neither null nor empty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.selectors2;

import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public class ContentSelector extends Selector {

    @Override
    public boolean matches(SvgRenderContext ctx) {
        return ctx.getStyleSheet().getContent() != null && !ctx.getStyleSheet().getContent().isEmpty();
    }
}
