/*
 * Models the element whose DOM name is SVGFEMorphologyElement. It keeps one final attribute object
 * for each of its attributes, and each public getter returns that object's animated view cast to a
 * public animated type. All eight attribute objects take this element as their owner and are
 * created once per element. Field initializers create x and y, and the constructor creates the
 * other six. A single radius object backs two getters, one per axis, and the operator object backs
 * an enumeration getter alongside three integer codes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgvalues.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.svgvalues.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGFEMorphologyElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "T:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement")
public class SVGFEMorphologyElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * This object reads the attribute named "in" and has no default value. It backs getIn1, whose
     * DOM name is in1 and not in.
     */
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.@in")
    private final SVGStringAttribute in;
    /**
     * The HotkeyPrefix is built from this element alone, with no attribute name or default passed
     * here. getOperator casts its animated value to SVGAnimatedEnumeration.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.@operator")
    @Documented
    private final HotkeyPrefix operator;
    /**
     * The three public codes are 0 for unknown, 1 for erode and 2 for dilate, all distinct. As
     * compile-time constants they are inlined into calling classes, so changing a value means
     * recompiling those callers.
     */
    @DOMNameAttribute("SVG_MORPHOLOGY_OPERATOR_DILATE")
    @Api
    @ApiType
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.SVG_MORPHOLOGY_OPERATOR_DILATE")
    public static final int SVG_MORPHOLOGY_OPERATOR_DILATE = 2;
    @DOMNameAttribute("SVG_MORPHOLOGY_OPERATOR_ERODE")
    @Api
    @ApiType
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.SVG_MORPHOLOGY_OPERATOR_ERODE")
    public static final int SVG_MORPHOLOGY_OPERATOR_ERODE = 1;
    @DOMNameAttribute("SVG_MORPHOLOGY_OPERATOR_UNKNOWN")
    @Api
    @ApiType
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.SVG_MORPHOLOGY_OPERATOR_UNKNOWN")
    public static final int SVG_MORPHOLOGY_OPERATOR_UNKNOWN = 0;
    /**
     * Width and height are created in the constructor with the default "100%", while x and y
     * default to "0%".
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.height")
    @Documented
    private final SVGLengthAttribute height;
    /**
     * One FrameDimensionIds object supplies both axes: getRadiusX reads getAnimatedX and
     * getRadiusY reads getAnimatedY. Replacing it would affect both getters together.
     */
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.radius")
    private final FrameDimensionIds radius;
    /**
     * This object is built with only the name "result" and no default value, like in.
     */
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.result")
    private final SVGStringAttribute result;
    @Constant
    @Documented
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.width")
    private final SVGLengthAttribute width;
    /**
     * x and y use field initializers, which Java runs after super(domName, document) returns and
     * before the first statement of the constructor body. This creates them ahead of the six
     * constructor-built attributes.
     */
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.x")
    @Documented
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.y")
    @Documented
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    /**
     * Corresponds to attribute height on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast is checked at run time. If height's animated value is not an SVGAnimatedLength,
        // a ClassCastException is thrown and nothing is returned; every getter here behaves the
        // same way with its own target type.
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    /**
     * Corresponds to attribute in on the given element.
     */
    @DOMNameAttribute(name = "in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.In1")
    public final SVGAnimatedString getIn1() {
        // The getter is exposed under the DOM name in1, but it reads the attribute object created
        // for "in".
        return (SVGAnimatedString) in.getAnimatedValue();
    }

    /**
     * Corresponds to attribute operator on the given element.
     */
    @DOMNameAttribute(name = "operator")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.Operator")
    public final SVGAnimatedEnumeration getOperator() {
        // The result is typed as an enumeration, so callers compare it against codes such as the
        // three constants above.
        return (SVGAnimatedEnumeration) operator.getAnimatedValue();
    }

    /**
     * Corresponds to attribute radius on the given element.
     */
    @DOMNameAttribute(name = "radiusX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.RadiusX")
    public final SVGAnimatedNumber getRadiusX() {
        // This getter and getRadiusY query the same radius object, each for its own axis.
        return (SVGAnimatedNumber) radius.getAnimatedX();
    }

    /**
     * Corresponds to attribute radius on the given element.
     */
    @DOMNameAttribute(name = "radiusY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.RadiusY")
    public final SVGAnimatedNumber getRadiusY() {
        return (SVGAnimatedNumber) radius.getAnimatedY();
    }

    /**
     * Corresponds to attribute result on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.Result")
    public final SVGAnimatedString getResult() {
        return (SVGAnimatedString) result.getAnimatedValue();
    }

    /**
     * Corresponds to attribute width on the given element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.Width")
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
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.X")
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
    @DocReference(enabled = true, source = "origin", summary = "", remarks = "", example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    /**
     * This internal constructor builds the element for a DOM name and its owning Document2. Java
     * requires the base constructor to run first, so every attribute object created here receives
     * an element whose SVGElement part is already set up.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Filters.SVGFEMorphologyElement.#ctor(DOMName,Document)")
    public SVGFEMorphologyElement(DOMName domName, Document2 document) {
        super(domName, document);
        // The attributes are created in this order: width, height, result, in, operator, radius.
        // Each field is final, so it is assigned exactly once here and never replaced.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
        // Unlike the string and length attributes, operator and radius take only the owning
        // element, with no name or default.
        this.operator = new HotkeyPrefix(this);
        this.radius = new FrameDimensionIds(this);
    }
}
