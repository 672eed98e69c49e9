/*
 * Models a rectangle element as six length attributes, x, y, width, height, rx and ry, each an
 * SVGLengthAttribute bound to this element, and marks the element as both a graphics element and a
 * basic shape. Each getter returns its attribute's current value cast to SVGAnimatedLength. x and
 * y come from field initializers, the other four from the constructor body, and the two flags are
 * set only after all six exist.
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

@DOMNameAttribute(name = "SVGRectElement")
@com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "T:Aspose.Html.Dom.Svg.SVGRectElement")
public class SVGRectElement extends SVGGeometryElement
{
    /**
     * height, rx, ry and width have no initializer, so the constructor must assign each exactly
     * once; leaving one out is a compile error for a final field.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.height")
    private final SVGLengthAttribute height;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.rx")
    private final SVGLengthAttribute rx;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.ry")
    private final SVGLengthAttribute ry;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.width")
    private final SVGLengthAttribute width;

    /**
     * Unlike the gradient's lengths, every rectangle length is built with the integer 1 as its
     * third argument rather than a text value; x and y are the two built here, right after
     * super(...) returns.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", 1);

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGRectElement.y")
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", 1);

    @DOMNameAttribute(name = "height")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.Height")
    public final SVGAnimatedLength getHeight()
    {
        // getValue's result is cast to SVGAnimatedLength; a value of another type makes this throw
        // ClassCastException, and the same holds for every getter in this class.
        return (SVGAnimatedLength) height.getValue();
    }

    @DOMNameAttribute(name = "rx")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.Rx")
    public final SVGAnimatedLength getRx()
    {
        return (SVGAnimatedLength) rx.getValue();
    }

    @DOMNameAttribute(name = "ry")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.Ry")
    public final SVGAnimatedLength getRy()
    {
        return (SVGAnimatedLength) ry.getValue();
    }

    @DOMNameAttribute(name = "width")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.Width")
    public final SVGAnimatedLength getWidth()
    {
        return (SVGAnimatedLength) width.getValue();
    }

    @DOMNameAttribute(name = "x")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.X")
    public final SVGAnimatedLength getX()
    {
        return (SVGAnimatedLength) x.getValue();
    }

    @DOMNameAttribute(name = "y")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGRectElement.Y")
    public final SVGAnimatedLength getY()
    {
        return (SVGAnimatedLength) y.getValue();
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGRectElement.#ctor(DOMName,Document)")
    public SVGRectElement(DOMName name, Document2 document)
    {
        // While the superclass constructor runs, all six length fields are still null, since both
        // the field initializers and the assignments below come after it.
        super(name, document);

        // Each attribute receives this, so it is tied to the rectangle being built, and each
        // rectangle gets its own new attribute objects.
        width = new SVGLengthAttribute(this, "width", 1);
        height = new SVGLengthAttribute(this, "height", 1);
        rx = new SVGLengthAttribute(this, "rx", 1);
        ry = new SVGLengthAttribute(this, "ry", 1);

        // The inner braces only scope the two set calls; both flags go onto the flags object
        // obtained for this element, after all attributes are in place.
        Node.Flags flags = Node.FlagsAccessor.getFlags(this);
        {
            flags.set(Node.Flags.GRAPHICS_ELEMENT, true);
            flags.set(Node.Flags.BASIC_SHAPE, true);
        }
    }
}
