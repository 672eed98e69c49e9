/*
 * Models the SVG filter element as a DOM object. Each attribute the element exposes is held in a
 * property object bound to this element, and each public getter returns that object's animated
 * value cast to the matching SVG data type. The constructor creates six of these objects with
 * their fallback values. href is built by its field initializer, which Java runs after super(...)
 * returns and before the constructor body, so all seven exist once construction ends.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.PublicApi;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.UnitsPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;

@DOMNameAttribute(name = "SVGFilterElement")
@PublicApi
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "T:Aspose.Html.Dom.Svg.SVGFilterElement")
public class SVGFilterElement extends SVGElement implements ISVGURIReference, ISVGUnitTypes {
    /**
     * Property object behind getFilterUnits. It is created in the constructor with
     * objectBoundingBox as the fallback, so under SVG rules the x, y, width and height percentages
     * are read against the filtered element's bounding box.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.filterUnits")
    private final UnitsPropertyMaker filterUnits;
    /**
     * Length property for the filter region's height. Its fallback of 120% is set in the
     * constructor.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.height")
    private final SVGLengthAttribute height;
    /**
     * Initialized inline rather than in the constructor. It is registered as href, with xlink:href
     * passed as a second name. No fallback value is given (null), unlike the other properties
     * here.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.href")
    private final SVGStringAttribute href = new SVGStringAttribute(this, "href", null, "xlink:href");
    /**
     * Property object behind getPrimitiveUnits. Its fallback, userSpaceOnUse, is set in the
     * constructor, so it differs from the filterUnits fallback unless the markup overrides either
     * one.
     */
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.primitiveUnits")
    private final UnitsPropertyMaker primitiveUnits;
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.width")
    private final SVGLengthAttribute width;
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.x")
    private final SVGLengthAttribute x;
    @Internal
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.SVGFilterElement.y")
    private final SVGLengthAttribute y;

    /**
     * Exposed to the DOM as filterUnits. It reads the live property object on each call rather
     * than caching a value.
     */
    @DOMNameAttribute(name = "filterUnits")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.FilterUnits")
    public final SVGAnimatedEnumeration getFilterUnits() {
        // The cast assumes the units property object yields an SVGAnimatedEnumeration. If it
        // returned another type, this would throw ClassCastException.
        return (SVGAnimatedEnumeration) filterUnits.getAnimatedValue();
    }

    @DOMNameAttribute(name = "height")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.Height")
    public final SVGAnimatedLength getHeight() {
        // Same pattern as the other length getters: the property object supplies the animated
        // value and this getter only narrows its type.
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    @Override
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.Href")
    public final SVGAnimatedString getHref() {
        // Overrides the URI-reference contract. The value comes from the field built with both the
        // href and xlink:href names.
        return (SVGAnimatedString) href.getAnimatedValue();
    }

    @DOMNameAttribute(name = "primitiveUnits")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.PrimitiveUnits")
    public final SVGAnimatedEnumeration getPrimitiveUnits() {
        return (SVGAnimatedEnumeration) primitiveUnits.getAnimatedValue();
    }

    @DOMNameAttribute(name = "width")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getAnimatedValue();
    }

    @DOMNameAttribute(name = "x")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.getAnimatedValue();
    }

    @DOMNameAttribute(name = "y")
    @PublicApi
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, matchKind = "origin", exactMatch = "", orderedMatch = "", paramlessMatch = "", truncatedMatch = "", memberId = "P:Aspose.Html.Dom.Svg.SVGFilterElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    /**
     * super(...) must run first, because each property object below is given this element as its
     * owner.
     */
    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.SVGFilterElement.#ctor(DOMName,Document)")
    public SVGFilterElement(DOMName domName, Document document) {
        super(domName, document);
        filterUnits = new UnitsPropertyMaker(this, "filterUnits", "objectBoundingBox");
        primitiveUnits = new UnitsPropertyMaker(this, "primitiveUnits", "userSpaceOnUse");
        // The x and y fallbacks of -10%, together with the width and height fallbacks of 120%,
        // give a region that extends past the box on every side. Example with objectBoundingBox
        // units and a 200-wide box: x = -20 and width = 240, so the region spans -20 to 220, which
        // is 20 beyond each edge.
        x = new SVGLengthAttribute(this, "x", "-10%");
        y = new SVGLengthAttribute(this, "y", "-10%");
        width = new SVGLengthAttribute(this, "width", "120%");
        height = new SVGLengthAttribute(this, "height", "120%");
    }
}
