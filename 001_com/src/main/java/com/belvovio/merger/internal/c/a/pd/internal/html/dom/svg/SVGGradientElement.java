/*
 * Represents a gradient element in the SVG DOM and exposes four attribute-backed animated
 * properties: gradient units, gradient transform, spread method and href. Each property lives in a
 * final binding object that is handed this element as its owner when created, and each getter
 * returns that binding's animated value cast to the expected animated type. The four
 * SVG_SPREADMETHOD constants, numbered 0 to 3, are the integer values callers compare against the
 * spread method enumeration.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.attributebindings.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.attributebindings.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.UnitsPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.SpreadMethodPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "SVGGradientElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "", fullName = "T:Aspose.Html.Dom.Svg.SVGGradientElement")
public class SVGGradientElement extends SVGElement implements ISVGURIReference, ISVGUnitTypes {

    /**
     * Binding for the gradientUnits attribute; the constructor passes "objectBoundingBox" as its
     * third argument, which the other bindings here do not receive.
     */
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.gradientUnits")
    private final UnitsPropertyMaker gradientUnits;
    /**
     * Binding for the gradientTransform attribute, held as the HatchStyle type; its animated value
     * is read back as an SVGAnimatedTransformList.
     */
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.gradientTransform")
    private final HatchStyle gradientTransform;
    /**
     * Binding for the spreadMethod attribute; unlike the others it is built from the owner element
     * alone, with no attribute name passed here.
     */
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.spreadMethod")
    private final SpreadMethodPropertyMaker spreadMethod;
    /**
     * Created by the field initializer, so it already exists right after the superclass
     * constructor returns and before the constructor body builds the other three bindings; it is
     * given both "href" and "xlink:href".
     */
    @Internal
    @Constant
    @DocReference(fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.href")
    private final SVGStringAttribute href = new SVGStringAttribute(this, "href", null, "xlink:href");

    /**
     * Enumeration of SPREADMETHOD_UNKNOWN
     */
    @DOMNameAttribute("SVG_SPREADMETHOD_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.SVG_SPREADMETHOD_UNKNOWN")
    public static final int SVG_SPREADMETHOD_UNKNOWN = 0;

    /**
     * Enumeration of SVG_SPREADMETHOD_PAD
     */
    @DOMNameAttribute("SVG_SPREADMETHOD_PAD")
    @Api
    @Documented
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.SVG_SPREADMETHOD_PAD")
    public static final int SVG_SPREADMETHOD_PAD = 1;

    /**
     * Enumeration of SVG_SPREADMETHOD_REFLECT
     */
    @DOMNameAttribute("SVG_SPREADMETHOD_REFLECT")
    @Api
    @Documented
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.SVG_SPREADMETHOD_REFLECT")
    public static final int SVG_SPREADMETHOD_REFLECT = 2;

    /**
     * Enumeration of SVG_SPREADMETHOD_REPEAT
     */
    @DOMNameAttribute("SVG_SPREADMETHOD_REPEAT")
    @Api
    @Documented
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "F:Aspose.Html.Dom.Svg.SVGGradientElement.SVG_SPREADMETHOD_REPEAT")
    public static final int SVG_SPREADMETHOD_REPEAT = 3;

    /**
     * The superclass constructor must finish first, because every binding takes this element as
     * its owner.
     */
    @ApiType
    @DocReference(fullName = "M:Aspose.Html.Dom.Svg.SVGGradientElement.#ctor(DOMName,Document)")
    public SVGGradientElement(DOMName qualifiedName, Document2 ownerDocument) {
        super(qualifiedName, ownerDocument);
        this.gradientUnits = new UnitsPropertyMaker(this, "gradientUnits", "objectBoundingBox");
        this.gradientTransform = new HatchStyle(this, "gradientTransform");
        this.spreadMethod = new SpreadMethodPropertyMaker(this);
    }

    @DOMNameAttribute(name = "gradientTransform")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGradientElement.GradientTransform")
    public final SVGAnimatedTransformList getGradientTransform() {
        // The cast throws ClassCastException if the binding ever yields a value of another type;
        // the same holds for the other three getters.
        return (SVGAnimatedTransformList) this.gradientTransform.getAnimatedValue();
    }

    @DOMNameAttribute(name = "gradientUnits")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGradientElement.GradientUnits")
    public final SVGAnimatedEnumeration getGradientUnits() {
        // Read this value against the SVG_SPREADMETHOD-style integer constants only for spread
        // method; gradient units come from the unit-type interface this class implements.
        return (SVGAnimatedEnumeration) this.gradientUnits.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGradientElement.Href")
    public final SVGAnimatedString getHref() {
        // Satisfies the URI-reference interface through the href binding declared with its
        // initializer.
        return (SVGAnimatedString) this.href.getAnimatedValue();
    }

    @DOMNameAttribute(name = "spreadMethod")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKind = "origin", alias = "", note = "", shortName = "", matchedName = "",
            fullName = "P:Aspose.Html.Dom.Svg.SVGGradientElement.SpreadMethod")
    public final SVGAnimatedEnumeration getSpreadMethod() {
        // The returned enumeration is expected to carry one of the four SVG_SPREADMETHOD
        // constants, 0 through 3.
        return (SVGAnimatedEnumeration) this.spreadMethod.getAnimatedValue();
    }

}
