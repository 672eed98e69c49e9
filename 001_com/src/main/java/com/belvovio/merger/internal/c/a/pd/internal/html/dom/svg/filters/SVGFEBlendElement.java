/*
 * Models a blend filter primitive element that ties each of its attributes to a property-maker
 * object owned by the element, and each getter returns the animated wrapper that the matching
 * maker holds. Lengths (x, y, width, height) use SVGLengthAttribute, the input and result names
 * use SVGStringAttribute, and mode uses ModePropertyMaker. The x and y makers are built by field
 * initializers and the other six by the constructor body, so all eight makers exist only once
 * construction returns. The SVG_FEBLEND_MODE integer constants give names to the mode codes 0
 * through 16.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.EnumPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.ModePropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.AumlSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.le.Api;

/**
 * Adds in1, in2 and mode to the five standard subregion and result accessors; every getter is
 * final and reads exactly one maker field.
 */
@DOMNameAttribute(name = "SVGFEBlendElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "T:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement")
public class SVGFEBlendElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * The seventeen mode constants take every integer from 0 to 16 exactly once, so no two names
     * share a code; they are not declared in numeric order, and COLOR here is 15.
     */
    @DOMNameAttribute("SVG_FEBLEND_MODE_COLOR")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_COLOR")
    public static final int SVG_FEBLEND_MODE_COLOR = 15;
    @DOMNameAttribute("SVG_FEBLEND_MODE_COLOR_BURN")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_COLOR_BURN")
    public static final int SVG_FEBLEND_MODE_COLOR_BURN = 8;
    @DOMNameAttribute("SVG_FEBLEND_MODE_COLOR_DODGE")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_COLOR_DODGE")
    public static final int SVG_FEBLEND_MODE_COLOR_DODGE = 7;
    @DOMNameAttribute("SVG_FEBLEND_MODE_DARKEN")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_DARKEN")
    public static final int SVG_FEBLEND_MODE_DARKEN = 4;
    @DOMNameAttribute("SVG_FEBLEND_MODE_DIFFERENCE")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_DIFFERENCE")
    public static final int SVG_FEBLEND_MODE_DIFFERENCE = 11;
    @DOMNameAttribute("SVG_FEBLEND_MODE_EXCLUSION")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_EXCLUSION")
    public static final int SVG_FEBLEND_MODE_EXCLUSION = 12;
    @DOMNameAttribute("SVG_FEBLEND_MODE_HARD_LIGHT")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_HARD_LIGHT")
    public static final int SVG_FEBLEND_MODE_HARD_LIGHT = 9;
    @DOMNameAttribute("SVG_FEBLEND_MODE_HUE")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_HUE")
    public static final int SVG_FEBLEND_MODE_HUE = 13;
    @DOMNameAttribute("SVG_FEBLEND_MODE_LIGHTEN")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_LIGHTEN")
    public static final int SVG_FEBLEND_MODE_LIGHTEN = 5;
    @DOMNameAttribute("SVG_FEBLEND_MODE_LUMINOSITY")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_LUMINOSITY")
    public static final int SVG_FEBLEND_MODE_LUMINOSITY = 16;
    @DOMNameAttribute("SVG_FEBLEND_MODE_MULTIPLY")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_MULTIPLY")
    public static final int SVG_FEBLEND_MODE_MULTIPLY = 2;
    /**
     * NORMAL holds 1, the lowest code given to a named blend mode, directly above UNKNOWN.
     */
    @DOMNameAttribute("SVG_FEBLEND_MODE_NORMAL")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_NORMAL")
    public static final int SVG_FEBLEND_MODE_NORMAL = 1;
    @DOMNameAttribute("SVG_FEBLEND_MODE_OVERLAY")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_OVERLAY")
    public static final int SVG_FEBLEND_MODE_OVERLAY = 6;
    @DOMNameAttribute("SVG_FEBLEND_MODE_SATURATION")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_SATURATION")
    public static final int SVG_FEBLEND_MODE_SATURATION = 14;
    @DOMNameAttribute("SVG_FEBLEND_MODE_SCREEN")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_SCREEN")
    public static final int SVG_FEBLEND_MODE_SCREEN = 3;
    @DOMNameAttribute("SVG_FEBLEND_MODE_SOFT_LIGHT")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_SOFT_LIGHT")
    public static final int SVG_FEBLEND_MODE_SOFT_LIGHT = 10;
    /**
     * Code 0 is the one constant not named after a blending mode, set apart from the sixteen named
     * modes at 1 through 16.
     */
    @DOMNameAttribute("SVG_FEBLEND_MODE_UNKNOWN")
    @Api
    @AumlSemicolonEntityName
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.SVG_FEBLEND_MODE_UNKNOWN")
    public static final int SVG_FEBLEND_MODE_UNKNOWN = 0;
    /**
     * Assigned in the constructor body with the string 100%, so it stays null until that body
     * runs; getHeight reads it.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.heightPropertyMaker")
    private final SVGLengthAttribute heightPropertyMaker;
    /**
     * Bound to the attribute named in, not in1, even though its getter is exposed as in1.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.in1PropertyMaker")
    private final SVGStringAttribute in1PropertyMaker;
    /**
     * Bound to the in2 attribute; like result and in, it is created with no value string.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.in2PropertyMaker")
    private final SVGStringAttribute in2PropertyMaker;
    /**
     * Declared with the general EnumPropertyMaker type but assigned a ModePropertyMaker, so
     * getMode has to cast what it returns.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.modePropertyMaker")
    private final EnumPropertyMaker modePropertyMaker;
    /**
     * Backs getResult, the one standard accessor whose maker is a string attribute rather than a
     * length.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.resultPropertyMaker")
    private final SVGStringAttribute resultPropertyMaker;
    /**
     * Created in the constructor with 100%, paired with height; both stay null until the
     * constructor body runs.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.widthPropertyMaker")
    private final SVGLengthAttribute widthPropertyMaker;
    /**
     * Unlike the six makers set in the constructor, x and y are built by field initializers, which
     * Java runs right after the superclass constructor returns and before the rest of the
     * constructor body.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.xPropertyMaker")
    private final SVGLengthAttribute xPropertyMaker = new SVGLengthAttribute(this, "x", "0%");
    /**
     * Built the same way as x and with the same string 0%, so both edges of the subregion get
     * identical handling.
     */
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.yPropertyMaker")
    private final SVGLengthAttribute yPropertyMaker = new SVGLengthAttribute(this, "y", "0%");

    @Override
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.Height")
    public final SVGAnimatedLength getHeight() {
        // Narrows the maker's current value to SVGAnimatedLength; a value of another type raises
        // ClassCastException, and a call made before the constructor has assigned the field raises
        // NullPointerException.
        return (SVGAnimatedLength) this.heightPropertyMaker.getValue();
    }

    @DOMNameAttribute(name = "in1")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.In1")
    public final SVGAnimatedString getIn1() {
        // Reads the maker bound to attribute in, so the DOM name in1 exposes that attribute under
        // a different name.
        return (SVGAnimatedString) this.in1PropertyMaker.getValue();
    }

    @DOMNameAttribute(name = "in2")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.In2")
    public final SVGAnimatedString getIn2() {
        // Reads the in2 maker; the name is the same on the DOM side and on the attribute side.
        return (SVGAnimatedString) this.in2PropertyMaker.getValue();
    }

    @DOMNameAttribute(name = "mode")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.Mode")
    public final SVGAnimatedEnumeration getMode() {
        // The cast is what narrows the value to SVGAnimatedEnumeration, because the field's
        // declared type does not guarantee that result type.
        return (SVGAnimatedEnumeration) this.modePropertyMaker.getValue();
    }

    @Override
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.Result")
    public final SVGAnimatedString getResult() {
        // Returns the result-name wrapper from the string maker, narrowed the same way as in1 and
        // in2.
        return (SVGAnimatedString) this.resultPropertyMaker.getValue();
    }

    @Override
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.Width")
    public final SVGAnimatedLength getWidth() {
        // Same narrowing as getHeight, reading the width maker created with 100%.
        return (SVGAnimatedLength) this.widthPropertyMaker.getValue();
    }

    @Override
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.X")
    public final SVGAnimatedLength getX() {
        // Reads the x maker, which is available as soon as the superclass constructor has
        // returned, earlier than width or height.
        return (SVGAnimatedLength) this.xPropertyMaker.getValue();
    }

    @Override
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(verified = true, origin = "origin", author = "", since = "", deprecated = "", remarks = "", reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.Y")
    public final SVGAnimatedLength getY() {
        // Same as getX for the top edge; the y maker is also built by a field initializer.
        return (SVGAnimatedLength) this.yPropertyMaker.getValue();
    }

    /**
     * Takes the element's qualified name and its owning document, passes both straight to
     * SVGElement, and then builds the six remaining makers.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.Filters.SVGFEBlendElement.#ctor(DOMName,Document)")
    public SVGFEBlendElement(DOMName qualifiedName, Document2 document) {
        // The superclass constructor runs before any of the eight makers exists, so nothing it
        // triggers can rely on these getters.
        super(qualifiedName, document);
        // Each maker receives this element as its owner while the object is still only partly
        // built; the x and y makers were already created by their field initializers.
        this.widthPropertyMaker = new SVGLengthAttribute(this, "width", "100%");
        this.heightPropertyMaker = new SVGLengthAttribute(this, "height", "100%");
        // result gets no value string, unlike the four length makers, which are each given a
        // percentage.
        this.resultPropertyMaker = new SVGStringAttribute(this, "result");
        // the in1 property is backed by the "in" attribute
        this.in1PropertyMaker = new SVGStringAttribute(this, "in");
        this.in2PropertyMaker = new SVGStringAttribute(this, "in2");
        // ModePropertyMaker receives only the owner, with no attribute name or value string,
        // unlike the other seven makers.
        this.modePropertyMaker = new ModePropertyMaker(this);
    }
}
