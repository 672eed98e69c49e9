/*
 * Models the SVG foreignObject element, a graphics element that places a rectangle given by x, y,
 * width and height. Each getter returns the animated value of a length property bound to this
 * element. x and y come from field initializers and width and height from the constructor; Java
 * runs both after super(...) returns. After the properties are built, the constructor marks the
 * node as holding foreign content.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.PublicApi;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;

@DOMNameAttribute(name = "SVGForeignObjectElement")
@PublicApi
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "T:Aspose.Html.Dom.Svg.SVGForeignObjectElement")
public class SVGForeignObjectElement extends SVGGraphicsElement {
    /**
     * Created in the constructor rather than inline, with the same fallback argument as width.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGForeignObjectElement.height")
    private final SVGLengthAttribute height;
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGForeignObjectElement.width")
    private final SVGLengthAttribute width;
    /**
     * Field initializers like this one run after the superclass constructor and before the
     * constructor body, so x and y already exist when width and height are created.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGForeignObjectElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", 1);
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGForeignObjectElement.y")
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", 1);

    /**
     * Returns the height property's animated value. Each call reads the property object again, so
     * the result tracks later attribute changes.
     */
    @DOMNameAttribute(name = "height")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGForeignObjectElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast assumes the length property object yields an SVGAnimatedLength.
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    @DOMNameAttribute(name = "width")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGForeignObjectElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getAnimatedValue();
    }

    @DOMNameAttribute(name = "x")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGForeignObjectElement.X")
    public final SVGAnimatedLength getX() {
        // Same read-and-cast pattern as the other three getters, using the x field set by its
        // initializer.
        return (SVGAnimatedLength) x.getAnimatedValue();
    }

    @DOMNameAttribute(name = "y")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGForeignObjectElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGForeignObjectElement.#ctor(DOMName,Document)")
    public SVGForeignObjectElement(DOMName domName, Document document) {
        super(domName, document);
        width = new SVGLengthAttribute(this, "width", 1);
        height = new SVGLengthAttribute(this, "height", 1);
        // marks this node as holding foreign (non-SVG) content
        Node.Flags.of(this).set(Node.Flag.ForeignContent, true);
    }
}
