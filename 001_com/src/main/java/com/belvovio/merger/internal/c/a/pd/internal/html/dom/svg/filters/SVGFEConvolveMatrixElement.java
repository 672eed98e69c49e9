/*
 * Gives scripts a typed view of an SVG convolve-matrix filter primitive element. Each public
 * getter reads a private holder object and casts that holder's result to an animated DOM
 * interface. The constructor builds every holder once and passes this element into each one.
 * Twelve holders also get a markup attribute name; the order, edge-mode and kernel-unit-length
 * holders get none. Width, height, x, y and result are the getters marked as overrides, and the
 * rest are specific to this element. The four static integers are the numeric codes for edge
 * handling.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.filters;

import com.belvovio.merger.internal.c.a.pd.internal.apimarker.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedBoolean;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedInteger;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumber;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedNumberList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.InternalMember;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGBooleanAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGIntegerAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.ModeScore;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.SVGKernelUnitLength;
import com.belvovio.merger.internal.c.a.pd.internal.svgproperties.TokenSource;

/**
 * Registered under its DOM interface name and implements the filter-primitive standard attributes
 * interface. Apart from reading holders it has no logic of its own, so any parsing or animation
 * happens inside the holder types or SVGElement.
 */
@DOMNameAttribute(
        name = "SVGFEConvolveMatrixElement"
)
@Api
@DOMObjectAttribute
@Exported
@DocReference(
        visible = true,
        source = "origin",
        reference = "T:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement",
        summary = "",
        remarks = "",
        example = "",
        seeAlso = ""
)
public class SVGFEConvolveMatrixElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {
    /**
     * Edge-mode code 1. With UNKNOWN 0, WRAP 2 and NONE 3, these follow the numbering the SVG DOM
     * defines for edgeMode, so they are fixed public values that must not be renumbered.
     */
    @DOMNameAttribute("SVG_EDGEMODE_DUPLICATE")
    @Api
    @Documented
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.SVG_EDGEMODE_DUPLICATE",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public static final int SVG_EDGEMODE_DUPLICATE = 1;
    /**
     * Code 3, the highest of the four. The declarations are not in numeric order, so rely on the
     * values rather than on their position in the file.
     */
    @DOMNameAttribute("SVG_EDGEMODE_NONE")
    @Api
    @Documented
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.SVG_EDGEMODE_NONE",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public static final int SVG_EDGEMODE_NONE = 3;
    /**
     * Code 0 is the SVG DOM's unknown slot, so it signals that no recognised edge mode applies
     * rather than naming a real edge treatment.
     */
    @DOMNameAttribute("SVG_EDGEMODE_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.SVG_EDGEMODE_UNKNOWN",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public static final int SVG_EDGEMODE_UNKNOWN = 0;
    /**
     * Code 2. Together the four constants cover 0 through 3 with no gaps and no duplicates.
     */
    @DOMNameAttribute("SVG_EDGEMODE_WRAP")
    @Api
    @Documented
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.SVG_EDGEMODE_WRAP",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public static final int SVG_EDGEMODE_WRAP = 2;
    /**
     * Every holder is final, and only x and y have initializers. Java therefore requires the
     * constructor to assign each of the others exactly once, so a new holder field needs its
     * assignment there or the class will not compile.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.biasPropertyMaker"
    )
    private final SVGNumberAttribute biasPropertyMaker;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.divisorPropertyMaker"
    )
    private final SVGNumberAttribute divisorPropertyMaker;
    /**
     * Built from this element alone, with no attribute name or default string, unlike the number
     * and length holders. getEdgeMode casts its getValue result to SVGAnimatedEnumeration.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.edgeModePropertyMaker"
    )
    private final ModeScore edgeModePropertyMaker;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.heightPropertyMaker"
    )
    private final SVGLengthAttribute heightPropertyMaker;
    /**
     * Backs the DOM property in1 but is created for the markup attribute "in", so the property
     * name and the attribute name differ.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.in1PropertyMaker"
    )
    private final SVGStringAttribute in1PropertyMaker;
    /**
     * getKernelMatrix casts this holder's getValue result to SVGAnimatedNumberList. Any other
     * returned type fails there with ClassCastException.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.kernelMatrixPropertyMaker"
    )
    private final Vp8Residual kernelMatrixPropertyMaker;
    /**
     * One holder feeds two getters through getX and getY rather than getValue. It is the only
     * holder that receives the document's browsing context.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.kernelUnitLength"
    )
    private final SVGKernelUnitLength kernelUnitLength;
    /**
     * Like kernelUnitLength, a single holder serves both orderX and orderY through getX and getY,
     * and it gets no attribute name.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.order"
    )
    private final TokenSource order;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.preserveAlphaPropertyMaker"
    )
    private final SVGBooleanAttribute preserveAlphaPropertyMaker;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.resultPropertyMaker"
    )
    private final SVGStringAttribute resultPropertyMaker;
    /**
     * targetX and targetY each have their own integer holder, created without a default string.
     * order, by contrast, pairs its X and Y in one object.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.targetXPropertyMaker"
    )
    private final SVGIntegerAttribute targetXPropertyMaker;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.targetYPropertyMaker"
    )
    private final SVGIntegerAttribute targetYPropertyMaker;
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.widthPropertyMaker"
    )
    private final SVGLengthAttribute widthPropertyMaker;
    /**
     * Initialized at declaration, so Java creates the x and y holders right after the superclass
     * constructor returns and before the constructor body runs. Both default to "0%". While super
     * runs, these fields are still null like every other holder.
     */
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.xPropertyMaker"
    )
    private final SVGLengthAttribute xPropertyMaker = new SVGLengthAttribute(this, "x", "0%");
    @InternalMember
    @Constant
    @DocReference(
            reference = "F:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.yPropertyMaker"
    )
    private final SVGLengthAttribute yPropertyMaker = new SVGLengthAttribute(this, "y", "0%");

    @DOMNameAttribute(
            name = "bias"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Bias",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedNumber getBias() {
        // Reads the holder on every call and casts the result; the cast throws ClassCastException
        // if the holder yields a different type. The getters are final, so a subclass cannot point
        // a property at another holder.
        return (SVGAnimatedNumber)this.biasPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "divisor"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Divisor",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedNumber getDivisor() {
        // The divisor holder was built with the default string "1" and the bias holder with "0".
        // Those texts are what the holders receive when they are created.
        return (SVGAnimatedNumber)this.divisorPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "edgeMode"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.EdgeMode",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedEnumeration getEdgeMode() {
        // No attribute name or default is passed to this holder in the constructor, so whatever
        // default the enumeration has is decided inside ModeScore.
        return (SVGAnimatedEnumeration)this.edgeModePropertyMaker.getValue();
    }
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Height",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedLength getHeight() {
        // The height holder defaults to "100%", as the width holder does. A filter region thus
        // spans its full reference size unless the attribute says otherwise.
        return (SVGAnimatedLength)this.heightPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "in1"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.In1",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedString getIn1() {
        // Returns the holder tied to the markup attribute "in", even though scripts see the
        // property as in1.
        return (SVGAnimatedString)this.in1PropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "kernelMatrix"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.KernelMatrix",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedNumberList getKernelMatrix() {
        return (SVGAnimatedNumberList)this.kernelMatrixPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "kernelUnitLengthX"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.KernelUnitLengthX",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedNumber getKernelUnitLengthX() {
        // The X and Y getters read the same kernelUnitLength holder, so both share the browsing
        // context captured when the element was constructed.
        return (SVGAnimatedNumber)this.kernelUnitLength.getX();
    }
    @DOMNameAttribute(
            name = "kernelUnitLengthY"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.KernelUnitLengthY",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedNumber getKernelUnitLengthY() {
        return (SVGAnimatedNumber)this.kernelUnitLength.getY();
    }
    @DOMNameAttribute(
            name = "orderX"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.OrderX",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedInteger getOrderX() {
        // orderX and orderY both read the one TokenSource holder, through getX and getY
        // respectively, and cast to SVGAnimatedInteger.
        return (SVGAnimatedInteger)this.order.getX();
    }
    @DOMNameAttribute(
            name = "orderY"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.OrderY",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedInteger getOrderY() {
        return (SVGAnimatedInteger)this.order.getY();
    }
    @DOMNameAttribute(
            name = "preserveAlpha"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.PreserveAlpha",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedBoolean getPreserveAlpha() {
        // The holder was given the default text "false", passed as a string like every other
        // default in the constructor.
        return (SVGAnimatedBoolean)this.preserveAlphaPropertyMaker.getValue();
    }
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Result",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedString getResult() {
        // The result holder was created with only its attribute name. Like in1, targetX and
        // targetY, it gets no default string.
        return (SVGAnimatedString)this.resultPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "targetX"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.TargetX",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedInteger getTargetX() {
        return (SVGAnimatedInteger)this.targetXPropertyMaker.getValue();
    }
    @DOMNameAttribute(
            name = "targetY"
    )
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.TargetY",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedInteger getTargetY() {
        // Mirrors getTargetX, using the separate targetY holder rather than a shared X/Y object.
        return (SVGAnimatedInteger)this.targetYPropertyMaker.getValue();
    }
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Width",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength)this.widthPropertyMaker.getValue();
    }
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.X",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedLength getX() {
        // Backed by the holder created at field declaration with default "0%". It exists before
        // any statement in the constructor body runs.
        return (SVGAnimatedLength)this.xPropertyMaker.getValue();
    }
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(
            visible = true,
            source = "origin",
            reference = "P:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.Y",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = ""
    )
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength)this.yPropertyMaker.getValue();
    }

    @ApiType
    @DocReference(
            reference = "M:Aspose.Html.Dom.Svg.Filters.SVGFEConvolveMatrixElement.#ctor(DOMName,Document)"
    )
    public SVGFEConvolveMatrixElement(DOMName name, Document document) {
        // Java runs super first. After it returns, the x and y field initializers run, and only
        // then does the body assign the remaining thirteen holders.
        super(name, document);
        // Each holder receives this element while the object is only partly built. Holders
        // assigned further down are still null here, so a holder's constructor must not reach into
        // sibling holders of this element.
        this.widthPropertyMaker = new SVGLengthAttribute(this, "width", "100%");
        this.heightPropertyMaker = new SVGLengthAttribute(this, "height", "100%");
        this.resultPropertyMaker = new SVGStringAttribute(this, "result");
        this.in1PropertyMaker = new SVGStringAttribute(this, "in");
        // Built from the element alone, with no name, because this single holder supplies both
        // orderX and orderY.
        this.order = new TokenSource(this);
        this.kernelMatrixPropertyMaker = new Vp8Residual(this, "kernelMatrix");
        this.divisorPropertyMaker = new SVGNumberAttribute(this, "divisor", "1");
        this.biasPropertyMaker = new SVGNumberAttribute(this, "bias", "0");
        this.targetXPropertyMaker = new SVGIntegerAttribute(this, "targetX");
        this.targetYPropertyMaker = new SVGIntegerAttribute(this, "targetY");
        // The edge-mode holder takes no attribute name here. Which attribute it reads is settled
        // inside ModeScore.
        this.edgeModePropertyMaker = new ModeScore(this);
        // document.getContext() is called here, so document must not be null. Its context must
        // also be a BrowsingContext, or the cast throws ClassCastException and construction fails.
        this.kernelUnitLength = new SVGKernelUnitLength(this, (BrowsingContext)document.getContext());
        this.preserveAlphaPropertyMaker = new SVGBooleanAttribute(this, "preserveAlpha", "false");
    }
}
