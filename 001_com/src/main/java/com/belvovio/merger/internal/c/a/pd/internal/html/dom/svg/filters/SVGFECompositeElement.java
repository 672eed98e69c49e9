/*
 * Exposes the attributes of an SVG feComposite filter primitive as animated DOM values. Each
 * private final field pairs this element with one attribute name and, for most, a default string;
 * each public getter asks its field for the current value and casts it to the animated type its
 * signature promises. Most fields are created in the constructor body, while x and y come from
 * field initializers, which Java runs right after the superclass constructor and before that body,
 * so a getter reached before construction ends may find its field still null. The int constants
 * name the operator codes, from 0 for unknown to 6 for arithmetic, that the operator property is
 * documented to take.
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
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.EnumPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgfilterproperties.OperatorPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * The <feComposite> SVG filter primitive performs the combination of two input images pixel-wise in image space using
 * one of the Porter-Duff compositing operations:
 * over, in, atop, out, xor, or arithmetic. Additionally, a composite operation is available that performs a
 * plus operation with k1, k2, k3 and k4 coefficients to combine the
 * color channels on a per pixel basis for the two input images.
 */
@DOMNameAttribute(name = "SVGFECompositeElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(included = true, origin = "origin", remarks = "", summary = "",
        example = "", seeAlso = "", value = "T:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement")
public class SVGFECompositeElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes

{

    /**
     * Arithmetic operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_ARITHMETIC")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_ARITHMETIC")
    public static final int SVG_FECOMPOSITE_OPERATOR_ARITHMETIC = 6;
    /**
     * Atop operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_ATOP")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_ATOP")
    public static final int SVG_FECOMPOSITE_OPERATOR_ATOP = 4;
    /**
     * In operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_IN")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_IN")
    public static final int SVG_FECOMPOSITE_OPERATOR_IN = 2;
    /**
     * Out operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_OUT")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_OUT")
    public static final int SVG_FECOMPOSITE_OPERATOR_OUT = 3;
    /**
     * Over operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_OVER")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_OVER")
    public static final int SVG_FECOMPOSITE_OPERATOR_OVER = 1;
    /**
     * Unknown operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_UNKNOWN")
    public static final int SVG_FECOMPOSITE_OPERATOR_UNKNOWN = 0;
    /**
     * Xor operator type.
     */
    @DOMNameAttribute("SVG_FECOMPOSITE_OPERATOR_XOR")
    @Api
    @Documented
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.SVG_FECOMPOSITE_OPERATOR_XOR")
    public static final int SVG_FECOMPOSITE_OPERATOR_XOR = 5;
    /**
     * Binds the "height" attribute with default "100%"; assigned once in the constructor, and
     * getHeight reads it through getValue.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.heightPropertyMaker")
    private final SVGLengthAttribute heightPropertyMaker;
    /**
     * Bound to the attribute named "in", not "in1", even though its getter is exposed under the
     * DOM name in1; no default string is passed, unlike the length and number attributes.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.in1PropertyMaker")
    private final SVGStringAttribute in1PropertyMaker;
    /**
     * Bound to the "in2" attribute with no default string, the same two-argument form used for
     * "in" and "result".
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.in2PropertyMaker")
    private final SVGStringAttribute in2PropertyMaker;
    /**
     * Binds "k1" with default "0"; the other coefficients follow the same pattern with their own
     * names.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.k1PropertyMaker")
    private final SVGNumberAttribute k1PropertyMaker;
    /**
     * Binds "k2" with default "0".
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.k2PropertyMaker")
    private final SVGNumberAttribute k2PropertyMaker;
    /**
     * Binds "k3" with default "0".
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.k3PropertyMaker")
    private final SVGNumberAttribute k3PropertyMaker;
    /**
     * Binds "k4" with default "0".
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.k4PropertyMaker")
    private final SVGNumberAttribute k4PropertyMaker;
    /**
     * Declared with the general EnumPropertyMaker type, but the constructor stores an
     * OperatorPropertyMaker, which therefore extends it; that subclass receives only this element,
     * so no attribute name or default is passed here.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.operatorPropertyMaker")
    private final EnumPropertyMaker operatorPropertyMaker;
    /**
     * Bound to the "result" attribute with no default string.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.resultPropertyMaker")
    private final SVGStringAttribute resultPropertyMaker;
    /**
     * Binds the "width" attribute with default "100%", assigned in the constructor alongside
     * height.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.widthPropertyMaker")
    private final SVGLengthAttribute widthPropertyMaker;
    /**
     * Unlike most fields, created in its own initializer with default "0%"; that initializer runs
     * after super(...) returns and before the constructor body, so x exists before width and the
     * rest.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.xPropertyMaker")
    private final SVGLengthAttribute xPropertyMaker = new SVGLengthAttribute(this, "x", "0%");
    /**
     * Created the same way as x, with default "0%", and likewise ready before the constructor body
     * runs.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.yPropertyMaker")
    private final SVGLengthAttribute yPropertyMaker = new SVGLengthAttribute(this, "y", "0%");

    /**
     * Corresponds to attribute height on the given 'feComposite' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast assumes heightPropertyMaker yields an SVGAnimatedLength; any other type would
        // throw ClassCastException here.
        return (SVGAnimatedLength) heightPropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute in on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.In1")
    public final SVGAnimatedString getIn1() {
        // Returns the value of the "in" attribute, so a caller asking for in1 sees what the markup
        // wrote as in.
        return (SVGAnimatedString) in1PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute in2 on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "in2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.In2")
    public final SVGAnimatedString getIn2() {
        // Same path as getIn1 but for the second input, read from "in2".
        return (SVGAnimatedString) in2PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute k1 on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "k1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.K1")
    public final SVGAnimatedNumber getK1() {
        // Yields the animated k1 coefficient; with no k1 attribute its base is the "0" default
        // given in the constructor.
        return (SVGAnimatedNumber) k1PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute k2 on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "k2")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.K2")
    public final SVGAnimatedNumber getK2() {
        // Same pattern as getK1 for k2, also defaulting to "0".
        return (SVGAnimatedNumber) k2PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute k3 on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "k3")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.K3")
    public final SVGAnimatedNumber getK3() {
        // Same pattern as getK1 for k3, also defaulting to "0".
        return (SVGAnimatedNumber) k3PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute k4 on the given 'feComposite' element.
     */
    @DOMNameAttribute(name = "k4")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.K4")
    public final SVGAnimatedNumber getK4() {
        // Same pattern as getK1 for k4, also defaulting to "0".
        return (SVGAnimatedNumber) k4PropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute operator on the given 'feComposite' element. Takes one of the SVG_FECOMPOSITE_OPERATOR_*
     * constants defined on this interface.
     */
    @DOMNameAttribute(name = "operator")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.Operator")
    public final SVGAnimatedEnumeration getOperator() {
        // The cast assumes the operator maker yields an SVGAnimatedEnumeration, whose value is
        // documented to be one of the codes 0 to 6 declared above.
        return (SVGAnimatedEnumeration) operatorPropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute result on the given 'feComposite' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.Result")
    public final SVGAnimatedString getResult() {
        // Marked @Override like the width, height, x and y getters, so these five satisfy methods
        // from a supertype, while in1, in2, k1 to k4 and operator are specific to this element.
        return (SVGAnimatedString) resultPropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute width on the given 'feComposite' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.Width")
    public final SVGAnimatedLength getWidth() {
        // Reads the "width" field; its default "100%" applies when the attribute is not set.
        return (SVGAnimatedLength) widthPropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute x on the given 'feComposite' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.X")
    public final SVGAnimatedLength getX() {
        // Reads the field built by its initializer, which holds "0%" as its default.
        return (SVGAnimatedLength) xPropertyMaker.getValue();
    }

    /**
     * Corresponds to attribute y on the given 'feComposite' element.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(included = true, origin = "origin", remarks = "", summary = "",
            example = "", seeAlso = "", value = "P:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.Y")
    public final SVGAnimatedLength getY() {
        // Reads the y field, which is built like x with default "0%".
        return (SVGAnimatedLength) yPropertyMaker.getValue();
    }

    /**
     * Builds the element for a given DOM name and owning document, handing each property maker
     * this instance so it can read and write attributes on it.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Filters.SVGFECompositeElement.#ctor(DOMName,Document)")
    public SVGFECompositeElement(DOMName domName, Document2 document) {
        // Java requires the superclass constructor first; only after it returns do the x and y
        // initializers run, then the assignments below.
        super(domName, document);
        // Width and height default to "100%" while x and y default to "0%", so with none of them
        // set, SVG's filter primitive rules make the subregion start at the filter region's origin
        // and span all of it.
        this.widthPropertyMaker = new SVGLengthAttribute(this, "width", "100%");
        this.heightPropertyMaker = new SVGLengthAttribute(this, "height", "100%");
        this.resultPropertyMaker = new SVGStringAttribute(this, "result");
        // Uses the attribute name "in" for the field behind getIn1.
        this.in1PropertyMaker = new SVGStringAttribute(this, "in");
        this.in2PropertyMaker = new SVGStringAttribute(this, "in2");
        // Each coefficient defaults to "0"; under SVG's arithmetic formula k1*i1*i2 + k2*i1 +
        // k3*i2 + k4, leaving all four unset gives 0 for every channel, e.g. i1 = 0.5 and i2 = 0.8
        // still give 0.
        this.k1PropertyMaker = new SVGNumberAttribute(this, "k1", "0");
        this.k2PropertyMaker = new SVGNumberAttribute(this, "k2", "0");
        this.k3PropertyMaker = new SVGNumberAttribute(this, "k3", "0");
        this.k4PropertyMaker = new SVGNumberAttribute(this, "k4", "0");
        // Takes only this element, unlike the other makers, which also receive an attribute name.
        this.operatorPropertyMaker = new OperatorPropertyMaker(this);
    }
}
