/*
 * Describes everything a property resolver can read while it computes an SVG style value: the
 * owning document and element, the drawing factory, the font, the horizontal and vertical
 * resolutions, the view CSS, and both an SVG-typed and a generic style declaration. It joins the
 * style-resolving and rendering contexts into one type. Contexts link upward through
 * getParentContext, so a resolver can step out to an enclosing context. The glyph, the
 * in-text-element flag and the rendering options have setters, so they are mutable state that
 * every resolver given the same context shares.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgstyles;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ISVGStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IViewCSS;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Resolution;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.DrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Font;
import com.belvovio.merger.internal.c.a.pd.internal.svgrendering.IRenderingContext;
import com.belvovio.merger.internal.c.a.pd.internal.layout2.GraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.RedefinedProperty;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext")
public interface IPropertyResolvingContext extends IStyleResolvingContext, IRenderingContext {
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Document")
    Document2 getDocument();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.DrFactory")
    DrawingFactory getDrFactory();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Element")
    Element getElement();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Font")
    Font getFont();

    /**
     * The glyph outline is paired with setGlyph below, so a caller can place a path here for
     * resolvers to read and replace it later.
     */
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Glyph")
    GraphicsPath getGlyph();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Glyph")
    void setGlyph(GraphicsPath glyph);

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.HorizontalResolution")
    Resolution getHorizontalResolution();

    /**
     * This flag can be changed through setInTextElement, which marks the context as being inside a
     * text element; every resolver that uses this context sees the change.
     */
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.InTextElement")
    boolean isInTextElement();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.InTextElement")
    void setInTextElement(boolean inTextElement);

    /**
     * Options can be replaced through setOptions, so what a later getOptions call returns depends
     * on the last value set.
     */
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Options")
    RenderingOptions getOptions();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Options")
    void setOptions(RenderingOptions renderingOptions);

    /**
     * Narrows the parent to this same interface, so code can walk a chain of property-resolving
     * contexts without casting.
     */
    @PropertyMarker
    @RedefinedProperty
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.ParentContext")
    IPropertyResolvingContext getParentContext();

    /**
     * Returns the style as the SVG-specific declaration type, while getStyleDeclaration returns
     * the generic CSS declaration; the two are separate accessors on the same context.
     */
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.Style")
    ISVGStyleDeclaration getStyle();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.StyleDeclaration")
    ICSSStyleDeclaration getStyleDeclaration();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.VerticalResolution")
    Resolution getVerticalResolution();

    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.ViewCSS")
    IViewCSS getViewCSS();

    // The base interface's parent accessor delegates to the typed parent context.
    @Override
    @PropertyMarker
    @RedefinedProperty
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Styles.IPropertyResolvingContext.ParentContext")
    default IStyleResolvingContext getParentContextBase() {
        // Implementers supply only getParentContext, and this default makes the base accessor
        // return that same object.
        return getParentContext();
    }
}
