/*
 * Models an SVG specular-lighting filter primitive as a DOM element whose attributes each live in
 * a dedicated attribute object bound to this element by name. Those objects are created when the
 * element is constructed, some with a default string and some with none. Each public getter reads
 * one of them and casts its animated value to the SVG animated type the API exposes. The two
 * kernel-unit-length getters share a single attribute object, while every other getter reads its
 * own field. No getter creates or replaces an attribute, so all state is fixed once construction
 * finishes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.KernelUnitLengthAttribute;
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

@DOMNameAttribute(name = "SVGFESpecularLightingElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "T:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement")
public class SVGFESpecularLightingElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * Backs the in attribute with no default value; it is read through getIn1, whose DOM name is
     * in1 rather than the field's own name.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.@in")
    private final SVGStringAttribute in;

    /**
     * Final, like every attribute field here, so it must be assigned exactly once; width, height,
     * result, in and the three number attributes get their values in the constructor body.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.height")
    private final SVGLengthAttribute height;

    /**
     * One attribute object serves both getKernelUnitLengthX and getKernelUnitLengthY, so a change
     * to it affects both readings.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.kernelUnitLength")
    private final KernelUnitLengthAttribute kernelUnitLength;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.result")
    private final SVGStringAttribute result;

    /**
     * specularConstant, specularExponent and surfaceScale are number attributes; each is given the
     * default string 1 in the constructor.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.specularConstant")
    private final SVGNumberAttribute specularConstant;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.specularExponent")
    private final SVGNumberAttribute specularExponent;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.surfaceScale")
    private final SVGNumberAttribute surfaceScale;

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.width")
    private final SVGLengthAttribute width;

    /**
     * Unlike most fields, x and y are created at their declaration; Java runs these initializers
     * after the superclass constructor returns and before the constructor body, so x and y exist
     * before width or height are assigned. Both default to 0%.
     */
    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.x")
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");

    @Internal2
    @Constant
    @DocReference(memberId = "F:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.y")
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.Height")
    public final SVGAnimatedLength getHeight() {
        // getAnimatedValue is cast to the concrete animated type; if the attribute object returned
        // any other type, the cast would throw ClassCastException at this call.
        return (SVGAnimatedLength) height.getAnimatedValue();
    }

    @DOMNameAttribute(name = "in1")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.In1")
    public final SVGAnimatedString getIn1() {
        // Reads the field named in, the attribute created with the name in, even though the
        // property is published as in1.
        return (SVGAnimatedString) in.getAnimatedValue();
    }

    @DOMNameAttribute(name = "kernelUnitLengthX")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.KernelUnitLengthX")
    public final SVGAnimatedNumber getKernelUnitLengthX() {
        // Takes the X half of the shared kernelUnitLength object through getAnimatedX instead of
        // getAnimatedValue.
        return (SVGAnimatedNumber) kernelUnitLength.getAnimatedX();
    }

    @DOMNameAttribute(name = "kernelUnitLengthY")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.KernelUnitLengthY")
    public final SVGAnimatedNumber getKernelUnitLengthY() {
        // Takes the Y half of the same object that getKernelUnitLengthX reads.
        return (SVGAnimatedNumber) kernelUnitLength.getAnimatedY();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.Result")
    public final SVGAnimatedString getResult() {
        return (SVGAnimatedString) result.getAnimatedValue();
    }

    @DOMNameAttribute(name = "specularConstant")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.SpecularConstant")
    public final SVGAnimatedNumber getSpecularConstant() {
        // Unless the attribute object changes it, this reports the default 1 set in the
        // constructor.
        return (SVGAnimatedNumber) specularConstant.getAnimatedValue();
    }

    @DOMNameAttribute(name = "specularExponent")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.SpecularExponent")
    public final SVGAnimatedNumber getSpecularExponent() {
        return (SVGAnimatedNumber) specularExponent.getAnimatedValue();
    }

    @DOMNameAttribute(name = "surfaceScale")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.SurfaceScale")
    public final SVGAnimatedNumber getSurfaceScale() {
        return (SVGAnimatedNumber) surfaceScale.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.X")
    public final SVGAnimatedLength getX() {
        // Returns a length, not a number, because x was built as an SVGLengthAttribute with
        // default 0%.
        return (SVGAnimatedLength) x.getAnimatedValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(ported = true, source = "origin", alias = "", category = "", description = "", note = "", memberId = "P:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getAnimatedValue();
    }

    @ApiType
    @DocReference(memberId = "M:Aspose.Html.Dom.Svg.Filters.SVGFESpecularLightingElement.#ctor(DOMName,Document)")
    public SVGFESpecularLightingElement(DOMName domName, Document2 ownerDocument) {
        // The superclass constructor must run first; every attribute object below receives this,
        // and at that moment only the base part and x and y have been set up.
        super(domName, ownerDocument);
        // width and height default to 100% while x and y default to 0%, so an element that sets
        // none of the four reports a region starting at 0% and spanning 100% in both directions.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        // result and in use the two-argument constructor, so no default string is supplied for
        // either.
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
        // surfaceScale, specularConstant and specularExponent all start from the default 1.
        this.surfaceScale = new SVGNumberAttribute(this, "surfaceScale", "1");
        this.specularConstant = new SVGNumberAttribute(this, "specularConstant", "1");
        this.specularExponent = new SVGNumberAttribute(this, "specularExponent", "1");
        // Only the owning element is passed here, while every other attribute is given its name
        // explicitly in this file.
        this.kernelUnitLength = new KernelUnitLengthAttribute(this);
    }
}
