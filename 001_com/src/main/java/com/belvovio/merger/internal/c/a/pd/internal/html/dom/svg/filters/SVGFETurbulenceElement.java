/*
 * Models the SVG feTurbulence filter primitive as a DOM element that holds one attribute object
 * per supported attribute. Each holder gets a back-reference to this element, and most also get an
 * attribute name and a default string. Every public getter delegates to one holder. Most call
 * getAnimatedValue; the two base-frequency getters read the X and Y parts of a single maker. The
 * holders for x and y are built by field initializers, and the rest are built in the constructor.
 * Both run once, after the superclass constructor, so the getters rely on that construction having
 * finished. Public int constants give codes for the stitch-type and turbulence-type enumerations,
 * with 0 for unknown in each.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGIntegerAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.BaseFrequencyPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.StitchTilesPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.TypePropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

/**
 * Corresponds to the «feTurbulence» element.
 */
@DOMNameAttribute(name = "SVGFETurbulenceElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, source = "origin", remarks = "", example = "", seeAlso = "", exception = "", docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement")
public class SVGFETurbulenceElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {

    /**
     * Length holder for the "x" attribute, defaulting to "0%". Because it is built in the field
     * initializer, Java creates it after the superclass constructor returns and before the
     * constructor body assigns the other holders.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");

    /**
     * Length holder for the "y" attribute, defaulting to "0%". Like x, it is built by a field
     * initializer, so it exists before width, height and the rest are assigned in the constructor.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.y")
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    /**
     * Length holder for "width", assigned in the constructor with default "100%". Being final with
     * no initializer, it must be assigned exactly once on every constructor path or the class does
     * not compile.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.width")
    private final SVGLengthAttribute width;

    /**
     * Length holder for "height", assigned in the constructor with default "100%". It pairs with
     * width to give the primitive's region the full extent by default.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.height")
    private final SVGLengthAttribute height;

    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.result")
    private final SVGStringAttribute result;


    /**
     * A single maker owns both base-frequency components. It is built from the element alone, so
     * the attribute name and any default live inside the maker. getBaseFrequencyX and
     * getBaseFrequencyY read its two halves.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.baseFrequency")
    private final BaseFrequencyPropertyMaker baseFrequency;

    /**
     * Integer holder for "numOctaves", with default "1" given as a string that the holder parses.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.numOctaves")
    private final SVGIntegerAttribute numOctaves;

    /**
     * Number holder for "seed", built like result with a name and no default string.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.seed")
    private final SVGNumberAttribute seed;

    /**
     * Maker behind getStitchTiles. It is constructed from the element alone and yields an animated
     * enumeration. The SVG_STITCHTYPE_* constants declared below use codes 0, 1 and 2.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.stitchTiles")
    private final StitchTilesPropertyMaker stitchTiles;

    /**
     * Maker behind getType. It is constructed from the element alone and yields an animated
     * enumeration. The SVG_TURBULENCE_TYPE_* constants use codes 0, 1 and 2, with 0 for unknown.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.type")
    private final TypePropertyMaker type;

    /**
     * noStitch
     */
    @DOMNameAttribute("SVG_STITCHTYPE_NOSTITCH")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_STITCHTYPE_NOSTITCH")
    public static final int SVG_STITCHTYPE_NOSTITCH = 2;

    /**
     * stitch
     */
    @DOMNameAttribute("SVG_STITCHTYPE_STITCH")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_STITCHTYPE_STITCH")
    public static final int SVG_STITCHTYPE_STITCH = 1;

    /**
     * Unknown.
     */
    @DOMNameAttribute("SVG_STITCHTYPE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_STITCHTYPE_UNKNOWN")
    public static final int SVG_STITCHTYPE_UNKNOWN = 0;

    /**
     * fractalNoise
     */
    @DOMNameAttribute("SVG_TURBULENCE_TYPE_FRACTALNOISE")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_TURBULENCE_TYPE_FRACTALNOISE")
    public static final int SVG_TURBULENCE_TYPE_FRACTALNOISE = 1;

    /**
     * turbulence
     */
    @DOMNameAttribute("SVG_TURBULENCE_TYPE_TURBULENCE")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_TURBULENCE_TYPE_TURBULENCE")
    public static final int SVG_TURBULENCE_TYPE_TURBULENCE = 2;

    /**
     * Unknown.
     */
    @DOMNameAttribute("SVG_TURBULENCE_TYPE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.SVG_TURBULENCE_TYPE_UNKNOWN")
    public static final int SVG_TURBULENCE_TYPE_UNKNOWN = 0;

    /**
     * Corresponds to the DOM attribute baseFrequency
     */
    @DOMNameAttribute(name = "baseFrequencyX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.BaseFrequencyX")
    public final SVGAnimatedNumber getBaseFrequencyX() {
        // Return Animated Number!!!
        return baseFrequency.getX();
    }

    /**
     * Corresponds to the DOM attribute baseFrequency
     */
    @DOMNameAttribute(name = "baseFrequencyY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.BaseFrequencyY")
    public final SVGAnimatedNumber getBaseFrequencyY() {
        // Return Animated Number!!!
        return baseFrequency.getY();
    }

    /**
     * Corresponds to the DOM attribute height
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Height")
    public final SVGAnimatedLength getHeight() {
        // Hands out the animated wrapper held by the height holder rather than a plain number.
        // This getter carries @Override, so it fulfils a contract declared by a supertype. It
        // depends on the constructor having assigned height.
        return height.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute numOctaves
     */
    @DOMNameAttribute(name = "numOctaves")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.NumOctaves")
    public final SVGAnimatedInteger getNumOctaves() {
        // Delegates to the integer holder. When the attribute is absent, the value comes from the
        // default "1" passed in the constructor.
        return numOctaves.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute result
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Result")
    public final SVGAnimatedString getResult() {
        // Delegates to the string holder. This is one of the five getters marked @Override,
        // together with width, height, x and y, that the supertype declares.
        return result.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute seed
     */
    @DOMNameAttribute(name = "seed")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Seed")
    public final SVGAnimatedNumber getSeed() {
        // Returns the animated number from the seed holder. This getter is not marked @Override,
        // so it is specific to this element.
        return seed.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute stitchTiles
     */
    @DOMNameAttribute(name = "stitchTiles")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.StitchTiles")
    public final SVGAnimatedEnumeration getStitchTiles() {
        // Returns the enumeration produced by the stitch-tiles maker. Callers can compare its
        // value with the SVG_STITCHTYPE_* codes declared in this class.
        return stitchTiles.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute type
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Type")
    public final SVGAnimatedEnumeration getType() {
        // Returns the enumeration produced by the type maker. Callers can compare its value with
        // the SVG_TURBULENCE_TYPE_* codes declared in this class.
        return type.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute width
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Width")
    public final SVGAnimatedLength getWidth() {
        // Delegates to the width holder, whose default is "100%". This getter is marked @Override
        // as part of the supertype's standard-attribute contract.
        return width.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute x.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.X")
    public final SVGAnimatedLength getX() {
        // Delegates to the x holder. Unlike width and height, that holder comes from a field
        // initializer, so it is set as soon as the superclass constructor returns.
        return x.getAnimatedValue();
    }

    /**
     * Corresponds to the DOM attribute y.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(inherited = true,
            source = "origin",
            remarks = "",
            example = "",
            seeAlso = "",
            exception = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.Y")
    public final SVGAnimatedLength getY() {
        // Delegates to the y holder, which has default "0%" and is built by a field initializer
        // just like x.
        return y.getAnimatedValue();
    }

    /**
     * Init a new instance of Element by DOM name and owned document.
     *
     * @param qualifiedName DOM name
     * @param ownerDocument Document
     */
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFETurbulenceElement.#ctor(DOMName,Document)")
    public SVGFETurbulenceElement(DOMName qualifiedName, Document2 ownerDocument) {
        // Java requires the superclass constructor to run first. Only after it returns do the x
        // and y field initializers run, followed by the assignments below in order.
        super(qualifiedName, ownerDocument);
        // Each holder receives this element, so it is tied to the instance being constructed. The
        // width default "100%" applies when the attribute is not set.
        width = new SVGLengthAttribute(this, "width", "100%");
        // Height uses the same default as width, "100%", so an element with neither attribute
        // covers the full region on both axes.
        height = new SVGLengthAttribute(this, "height", "100%");
        // Result gets only a name and no default string, which matches how seed is constructed.
        result = new SVGStringAttribute(this, "result");
        // The maker takes just the element. It is the single source for both base-frequency
        // getters, which read its X and Y parts.
        baseFrequency = new BaseFrequencyPropertyMaker(this);
        // The default is passed as the string "1" rather than an int, the same string form the
        // length defaults use.
        numOctaves = new SVGIntegerAttribute(this, "numOctaves", "1");
        // Seed is constructed the same way as result, with a name and no default string.
        seed = new SVGNumberAttribute(this, "seed");
        // The stitch-tiles maker is built from the element alone, like the base-frequency maker.
        // Its enumeration codes match the SVG_STITCHTYPE_* constants.
        stitchTiles = new StitchTilesPropertyMaker(this);
        // This is the last final field to be assigned. Once it is set, every getter can reach a
        // non-null holder.
        type = new TypePropertyMaker(this);
    }
}
