/*
 * Exposes, as typed DOM properties, the attributes of an SVG filter element that takes one input
 * (in) and adds surfaceScale, diffuseConstant and kernelUnitLength to the usual x, y, width,
 * height and result. Each attribute is held in its own attribute object that is bound to this
 * element and assigned once. The constructor first lets SVGElement set up the name and the owning
 * document, then builds the attribute objects with their defaults. Every public getter reads its
 * attribute object's value and casts it to the animated DOM type that callers receive. The two
 * kernel unit length getters share one attribute object and read its X and Y parts.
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
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.KernelUnitLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The annotation carries the DOM interface name separately from the Java class name, so the two
 * can differ.
 */
@DOMNameAttribute(
        name = "SVGFEDiffuseLightingElement"
)
@Api
@DOMObjectAttribute
@Exported
@DocReference(
        inherit = true,
        source = "origin",
        summary = "",
        remarks = "",
        example = "",
        seeAlso = "",
        docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement"
)
public class SVGFEDiffuseLightingElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {

    /**
     * Backs the height property. It is assigned in the constructor body with default 100%, so it
     * stays null until that body runs.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.height"
    )
    private final SVGLengthAttribute height;
    /**
     * One object serves both kernelUnitLengthX and kernelUnitLengthY. It is built from the element
     * alone, with no attribute name or default passed here.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.kernelUnitLength"
    )
    private final KernelUnitLengthAttribute kernelUnitLength;
    /**
     * Backs the result property and is created without a default value, unlike the length and
     * number attributes.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.result"
    )
    private final SVGStringAttribute result;
    /**
     * Backs the width property with default 100%. It is assigned in the constructor, like height.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.width"
    )
    private final SVGLengthAttribute width;

    /**
     * Java runs this field initializer after super() returns and before the constructor body, so x
     * exists before width, height and the rest are created.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.x"
    )
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");
    /**
     * Has the same default (0%) and the same initialization timing as x.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.y"
    )
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");

    /**
     * The markup attribute name passed to this object is "in", but the DOM property that reads it
     * is exposed as in1.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.@in"
    )
    private final SVGStringAttribute in;

    /**
     * Default is 1, set in the constructor.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.diffuseConstant"
    )
    private final SVGNumberAttribute diffuseConstant;

    /**
     * Default is 1, the same as diffuseConstant.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.surfaceScale"
    )
    private final SVGNumberAttribute surfaceScale;

    @DOMNameAttribute(
            name = "diffuseConstant"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.DiffuseConstant"
    )
    public final SVGAnimatedNumber getDiffuseConstant() {
        // The cast assumes the attribute object holds an SVGAnimatedNumber. Any other type throws
        // ClassCastException at the caller.
        return (SVGAnimatedNumber)this.diffuseConstant.getValue();
    }

    /**
     * Overrides a supertype method, so its signature must stay in step with that declaration.
     * Being final, no subclass can change it.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.Height"
    )
    public final SVGAnimatedLength getHeight() {
        return (SVGAnimatedLength)this.height.getValue();
    }

    /**
     * The DOM name in1 differs from the markup attribute "in" that backs it. Renaming either one
     * changes what is looked up.
     */
    @DOMNameAttribute(
            name = "in1"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.In1"
    )
    public final SVGAnimatedString getIn1() {
        // Returns the wrapper for the "in" attribute, which has no default value.
        return (SVGAnimatedString)this.in.getValue();
    }

    @DOMNameAttribute(
            name = "kernelUnitLengthX"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.KernelUnitLengthX"
    )
    public final SVGAnimatedNumber getKernelUnitLengthX() {
        // Reads the X part of the shared kernelUnitLength object.
        return (SVGAnimatedNumber)this.kernelUnitLength.getX();
    }

    @DOMNameAttribute(
            name = "kernelUnitLengthY"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.KernelUnitLengthY"
    )
    public final SVGAnimatedNumber getKernelUnitLengthY() {
        // Reads the Y part of the same object that getKernelUnitLengthX uses, so both reflect one
        // attribute.
        return (SVGAnimatedNumber)this.kernelUnitLength.getY();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.Result"
    )
    public final SVGAnimatedString getResult() {
        return (SVGAnimatedString)this.result.getValue();
    }

    @DOMNameAttribute(
            name = "surfaceScale"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.SurfaceScale"
    )
    public final SVGAnimatedNumber getSurfaceScale() {
        // The result starts from default 1 when the markup does not set surfaceScale.
        return (SVGAnimatedNumber)this.surfaceScale.getValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.Width"
    )
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength)this.width.getValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.X"
    )
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength)this.x.getValue();
    }

    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.Y"
    )
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength)this.y.getValue();
    }

    /**
     * Requires a qualified name and an owning document. Both are handed straight to SVGElement
     * before any attribute object of this class exists.
     */
    @ApiType
    @DocReference(
            docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDiffuseLightingElement.#ctor(DOMName,Document)"
    )
    public SVGFEDiffuseLightingElement(DOMName qualifiedName, Document2 document) {
        // This call must come first. By Java rules the x and y initializers run right after it, so
        // during SVGElement's constructor every attribute field of this class is still null.
        super(qualifiedName, document);
        // Width and height default to 100%, against 0% for x and y.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        // result and in use the two-argument constructor and get no default value.
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
        // surfaceScale and diffuseConstant both default to 1.
        this.surfaceScale = new SVGNumberAttribute(this, "surfaceScale", "1");
        this.diffuseConstant = new SVGNumberAttribute(this, "diffuseConstant", "1");
        // Built last and given only the element.
        this.kernelUnitLength = new KernelUnitLengthAttribute(this);
    }
}
