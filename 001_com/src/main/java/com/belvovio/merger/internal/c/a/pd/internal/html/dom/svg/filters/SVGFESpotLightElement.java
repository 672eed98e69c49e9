/*
 * Models an SVG spot-light source element whose position, target point, exponent and cone angle
 * are each kept in a number attribute object bound to this element. The three coordinates are
 * created at their declarations, and the remaining five attributes are created in the constructor
 * after the superclass has been initialized. Each getter returns its attribute's animated value
 * cast to SVGAnimatedNumber. Only specularExponent and limitingConeAngle are given defaults; the
 * other six attributes are created without one.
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
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;

/**
 * Does not implement the filter-primitive interface, so it has no in, result, width or height
 * attributes and none of its getters override anything.
 */
@DOMNameAttribute(name = "SVGFESpotLightElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement")
public class SVGFESpotLightElement extends SVGElement {
    /**
     * Created in the constructor with the default 90, the only attribute here whose default is not
     * 1 or absent.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.limitingConeAngle")
    private final SVGNumberAttribute limitingConeAngle;

    /**
     * pointsAtX, pointsAtY and pointsAtZ are created without a default value and describe the
     * point the light is aimed at.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.pointsAtX")
    private final SVGNumberAttribute pointsAtX;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.pointsAtY")
    private final SVGNumberAttribute pointsAtY;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.pointsAtZ")
    private final SVGNumberAttribute pointsAtZ;

    /**
     * Shares its name with the specularExponent of the lighting element but is a separate
     * attribute owned by this light element; it also defaults to 1.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.specularExponent")
    private final SVGNumberAttribute specularExponent;

    /**
     * x, y and z are number attributes, not the length attributes used for x and y in the filter
     * primitives, and are created at declaration without a default.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.x")
    private final SVGNumberAttribute x = new SVGNumberAttribute(this, "x");

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.y")
    private final SVGNumberAttribute y = new SVGNumberAttribute(this, "y");

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.z")
    private final SVGNumberAttribute z = new SVGNumberAttribute(this, "z");

    @DOMNameAttribute(name = "limitingConeAngle")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.LimitingConeAngle")
    public final SVGAnimatedNumber getLimitingConeAngle() {
        // The cast relies on getAnimatedValue returning an SVGAnimatedNumber; any other type would
        // raise ClassCastException here.
        return (SVGAnimatedNumber) limitingConeAngle.getAnimatedValue();
    }

    @DOMNameAttribute(name = "pointsAtX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.PointsAtX")
    public final SVGAnimatedNumber getPointsAtX() {
        return (SVGAnimatedNumber) pointsAtX.getAnimatedValue();
    }

    @DOMNameAttribute(name = "pointsAtY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.PointsAtY")
    public final SVGAnimatedNumber getPointsAtY() {
        return (SVGAnimatedNumber) pointsAtY.getAnimatedValue();
    }

    @DOMNameAttribute(name = "pointsAtZ")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.PointsAtZ")
    public final SVGAnimatedNumber getPointsAtZ() {
        return (SVGAnimatedNumber) pointsAtZ.getAnimatedValue();
    }

    @DOMNameAttribute(name = "specularExponent")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.SpecularExponent")
    public final SVGAnimatedNumber getSpecularExponent() {
        return (SVGAnimatedNumber) specularExponent.getAnimatedValue();
    }

    @DOMNameAttribute(name = "x")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.X")
    public final SVGAnimatedNumber getX() {
        // Returns an SVGAnimatedNumber, unlike the length-typed getX of the filter primitives.
        return (SVGAnimatedNumber) x.getAnimatedValue();
    }

    @DOMNameAttribute(name = "y")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.Y")
    public final SVGAnimatedNumber getY() {
        return (SVGAnimatedNumber) y.getAnimatedValue();
    }

    @DOMNameAttribute(name = "z")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.Z")
    public final SVGAnimatedNumber getZ() {
        return (SVGAnimatedNumber) z.getAnimatedValue();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Filters.SVGFESpotLightElement.#ctor(DOMName,Document)")
    public SVGFESpotLightElement(DOMName domName, Document2 ownerDocument) {
        // Runs first so the attribute objects below, and x, y and z before them, are bound to an
        // element whose base part is already initialized.
        super(domName, ownerDocument);
        // The aim-point attributes use the two-argument constructor, so none of them receives a
        // default string.
        this.pointsAtX = new SVGNumberAttribute(this, "pointsAtX");
        this.pointsAtY = new SVGNumberAttribute(this, "pointsAtY");
        this.pointsAtZ = new SVGNumberAttribute(this, "pointsAtZ");
        // Only these two attributes get defaults: 1 for the exponent and 90 for the cone angle.
        this.specularExponent = new SVGNumberAttribute(this, "specularExponent", "1");
        this.limitingConeAngle = new SVGNumberAttribute(this, "limitingConeAngle", "90");
    }
}
