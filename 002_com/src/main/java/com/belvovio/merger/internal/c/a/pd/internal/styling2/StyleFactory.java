/*
 * Service contract for style lookups. It resolves the style for a selector string within a
 * document, and a box value from CSS text given a render context and font size.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styling2;

import com.belvovio.merger.internal.c.a.pd.internal.color.CssBoxValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IService;
import com.belvovio.merger.internal.c.a.pd.internal.cssstyle.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.svgpresentation.SvgRenderContext;

public interface StyleFactory extends IService {
    /**
     * The selectors in this document pass "#" followed by the element id.
     */
    CssProperty getStyle(String selector, DocumentNode element);

    CssBoxValue getBoxValue(String css, SvgRenderContext context, float fontSize);
}
