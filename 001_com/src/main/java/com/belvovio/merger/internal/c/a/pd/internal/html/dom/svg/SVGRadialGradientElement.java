/*
 * Models a radial gradient element as six length attributes, cx, cy, r, fx, fy and fr, each held
 * in its own SVGLengthAttribute bound to this element, plus a flag that marks the element as never
 * rendered. Each public getter reads its attribute's current value and casts it to
 * SVGAnimatedLength, so callers go through these getters and never reach the attribute objects.
 * cx, cy and r are built by field initializers, fx, fy and fr in the constructor body, and all six
 * exist once construction finishes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DOMNameAttribute(name = "SVGRadialGradientElement")
@com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "T:Aspose.Html.Dom.Svg.SVGRadialGradientElement")
public class SVGRadialGradientElement extends SVGGradientElement
{
    /**
     * Built with the name "cx" and the text "50%", the same text used for cy and r; fx and fy
     * instead get "0" and fr gets "0%".
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.cx")
    private final SVGLengthAttribute cx = new SVGLengthAttribute(this, "cx", "50%");

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.cy")
    private final SVGLengthAttribute cy = new SVGLengthAttribute(this, "cy", "50%");

    /**
     * Declared without an initializer, so as a final field it must be assigned exactly once in the
     * constructor; the same holds for fx and fy.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.fr")
    private final SVGLengthAttribute fr;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.fx")
    private final SVGLengthAttribute fx;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.fy")
    private final SVGLengthAttribute fy;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRadialGradientElement.r")
    private final SVGLengthAttribute r = new SVGLengthAttribute(this, "r", "50%");

    @DOMNameAttribute(name = "cx")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.Cx")
    public final SVGAnimatedLength getCx()
    {
        // The cast succeeds only when getValue returns an SVGAnimatedLength or null; any other
        // type throws ClassCastException here, and the five getters below use the same pattern.
        return (SVGAnimatedLength) cx.getValue();
    }

    @DOMNameAttribute(name = "cy")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.Cy")
    public final SVGAnimatedLength getCy()
    {
        return (SVGAnimatedLength) cy.getValue();
    }

    @DOMNameAttribute(name = "fr")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.Fr")
    public final SVGAnimatedLength getFr()
    {
        return (SVGAnimatedLength) fr.getValue();
    }

    @DOMNameAttribute(name = "fx")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.Fx")
    public final SVGAnimatedLength getFx()
    {
        return (SVGAnimatedLength) fx.getValue();
    }

    @DOMNameAttribute(name = "fy")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.Fy")
    public final SVGAnimatedLength getFy()
    {
        return (SVGAnimatedLength) fy.getValue();
    }

    @DOMNameAttribute(name = "r")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRadialGradientElement.R")
    public final SVGAnimatedLength getR()
    {
        return (SVGAnimatedLength) r.getValue();
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGRadialGradientElement.#ctor(DOMName,Document)")
    public SVGRadialGradientElement(DOMName name, Document2 document)
    {
        // Java runs the field initializers for cx, cy and r right after this call returns, so
        // while super(...) runs all six length fields are still null.
        super(name, document);

        // Created after both the superclass constructor and the field initializers, so each
        // attribute is bound to an element whose base part is already set up.
        fx = new SVGLengthAttribute(this, "fx", "0");
        fy = new SVGLengthAttribute(this, "fy", "0");
        fr = new SVGLengthAttribute(this, "fr", "0%");

        // The flag is set last, after every attribute exists; NEVER_RENDERED goes onto the flags
        // object obtained for this element, unlike the script element, which builds its own flags
        // and installs them with setFlags.
        Node.Flags layout = Node.FlagsAccessor.getFlags(this);

        layout.set(Node.Flags.NEVER_RENDERED, true);
    }
}
