/*
 * Models an SVG tile filter primitive as a DOM element that carries only the standard
 * filter-primitive attributes plus one input reference. Each attribute is an attribute object
 * bound to this element: x and y are created at declaration with default 0%, and width, height,
 * result and in are created in the constructor. Every getter returns the matching attribute's
 * animated value cast to the exposed animated type. No other state is kept.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;

@DOMNameAttribute(name = "SVGFETileElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Filters.SVGFETileElement")
public class SVGFETileElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * Backs the in attribute with no default; it is published as in1 through getIn1.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.@in")
    private final SVGStringAttribute in;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.height")
    private final SVGLengthAttribute height;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.result")
    private final SVGStringAttribute result;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.width")
    private final SVGLengthAttribute width;

    /**
     * Created at declaration, so after the superclass constructor but before the constructor body;
     * x and y both default to 0%.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.y")
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast assumes getAnimatedValue returns an SVGAnimatedLength; another type would throw
        // ClassCastException.
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    @DOMNameAttribute(name = "in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.In1")
    public final SVGAnimatedString getIn1() {
        // Reads the attribute named in although the exposed property name is in1.
        return (SVGAnimatedString) in.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.Result")
    public final SVGAnimatedString getResult() {
        return (SVGAnimatedString) result.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Filters.SVGFETileElement.#ctor(DOMName,Document)")
    public SVGFETileElement(DOMName domName, Document2 ownerDocument) {
        // The superclass must be initialized before the attribute objects below receive this.
        super(domName, ownerDocument);
        // With the 100% defaults for width and height and 0% for x and y, an element that sets
        // none of them reports a region starting at 0% and spanning 100% in both directions.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        // result and in are created without a default string, unlike the four length attributes.
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
    }
}
