/*
 * Models the element whose DOM name is SVGFEOffsetElement. It holds eight final attribute objects:
 * two string attributes (in, result), two number attributes (dx, dy) and four length attributes
 * (x, y, width, height). Each getter returns its attribute object's animated view, cast to the
 * matching public animated type. Field initializers create x and y, the constructor creates the
 * rest, and every object takes this element as owner.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGFEOffsetElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "T:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement")
public class SVGFEOffsetElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * This object reads the attribute "in" with no default value and backs getIn1, whose DOM name
     * is in1.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.@in")
    @Documented
    private final SVGStringAttribute in;
    /**
     * dx and dy are independent number attributes created without a default value, and each is
     * read through its own getter.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.dx")
    @Documented
    private final SVGNumberAttribute dx;
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.dy")
    private final SVGNumberAttribute dy;
    /**
     * Width and height default to "100%" and x and y to "0%", matching the morphology element.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.height")
    @Documented
    private final SVGLengthAttribute height;
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.result")
    @Documented
    private final SVGStringAttribute result;
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.width")
    @Documented
    private final SVGLengthAttribute width;
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");
    /**
     * Like x, this field is initialized after super(domName, document) returns and before the
     * constructor body runs.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.y")
    @Documented
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    /**
     * Corresponds to attribute dx on the given element.
     */
    @DOMNameAttribute(name = "dx")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Dx")
    public final SVGAnimatedNumber getDx() {
        // The cast is checked at run time: if dx's animated value is not an SVGAnimatedNumber, a
        // ClassCastException is thrown. The other getters behave the same way with their own
        // target types.
        return (SVGAnimatedNumber) dx.getAnimatedValue();
    }

    /**
     * Corresponds to attribute dy on the given element.
     */
    @DOMNameAttribute(name = "dy")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Dy")
    public final SVGAnimatedNumber getDy() {
        return (SVGAnimatedNumber) dy.getAnimatedValue();
    }

    /**
     * Corresponds to attribute height on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Height")
    public final SVGAnimatedLength getHeight() {
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    /**
     * Corresponds to attribute in on the given element.
     */
    @DOMNameAttribute(name = "in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.In1")
    public final SVGAnimatedString getIn1() {
        // The getter is exposed as in1 but reads the attribute object named "in".
        return (SVGAnimatedString) in.getAnimatedValue();
    }

    /**
     * Corresponds to attribute result on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Result")
    public final SVGAnimatedString getResult() {
        // The getter reads the attribute object built with only the name "result".
        return (SVGAnimatedString) result.getAnimatedValue();
    }

    /**
     * Corresponds to attribute width on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getAnimatedValue();
    }

    /**
     * Corresponds to attribute x on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getAnimatedValue();
    }

    /**
     * Corresponds to attribute y on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    /**
     * This internal constructor binds the element to a DOM name and its owning Document2. The base
     * constructor must run first, so each attribute below is created with an already initialized
     * SVGElement as owner.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Filters.SVGFEOffsetElement.#ctor(DOMName,Document)")
    public SVGFEOffsetElement(DOMName domName, Document2 document) {
        super(domName, document);
        // The attributes are created in this order: width, height, result, in, dx, dy. All are
        // final and assigned exactly once, so their identity stays fixed for the element's
        // lifetime.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
        // dx and dy are created last, as number attributes that take a name but no default
        // argument, unlike the length attributes above.
        this.dx = new SVGNumberAttribute(this, "dx");
        this.dy = new SVGNumberAttribute(this, "dy");
    }
}
