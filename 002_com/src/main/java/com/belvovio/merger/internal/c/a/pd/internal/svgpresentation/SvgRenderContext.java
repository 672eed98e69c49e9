/*
 * Declares what SVG property parsing reads from a context: the owning document, its view CSS, the
 * current element and its style declaration, paint context, resolutions and rendering options.
 * Setters exist for the layout-root flag, rendering options and clip region, so those values can
 * change after the context is made, and getParentContext links contexts into a chain.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgpresentation;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CssStyleContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IViewCSS;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.StyleSheetContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Resolution;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.color.PaintContext;
import com.belvovio.merger.internal.c.a.pd.internal.clipping.ClipRegion;

public interface SvgRenderContext extends CssStyleContext {

    SvgRenderContext getParentContext();

    DocumentNode getDocument();

    IViewCSS getViewCss();

    Element getElement();

    ICSSStyleDeclaration getStyle();

    PaintContext getPaintContext();

    boolean isLayoutRoot();

    void setLayoutRoot(boolean value);

    StyleSheetContext getStyleSheet();

    RenderingOptions getRenderingOptions();

    void setRenderingOptions(RenderingOptions value);

    Resolution getResolution();

    Resolution getTargetResolution();

    ClipRegion getClipRegion();

    void setClipRegion(ClipRegion value);
}
