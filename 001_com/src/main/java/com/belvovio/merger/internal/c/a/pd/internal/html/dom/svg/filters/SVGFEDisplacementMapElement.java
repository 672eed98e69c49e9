/*
 * Exposes, as typed DOM properties, the attributes of an SVG filter element that reads two inputs
 * (in and in2), a scale number and two channel selectors, alongside x, y, width, height and
 * result. Attribute objects are bound to this element and assigned once: x and y through field
 * initializers, the rest in the constructor after SVGElement has been set up. Each getter casts
 * its attribute object's current value to the animated DOM type callers receive. Five public int
 * constants give the channel codes 0 through 4.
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
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGNumberAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.EnumerationAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.XChannelSelectorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The annotation fixes the DOM interface name independently of the Java class name.
 */
@DOMNameAttribute(
        name = "SVGFEDisplacementMapElement"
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
        docId = "T:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement"
)
public class SVGFEDisplacementMapElement extends SVGElement implements ISVGFilterPrimitiveStandardAttributes {

    /**
     * A is 4, following R=1, G=2, B=3, with UNKNOWN as 0. These are compile-time constants, so
     * code compiled against them inlines the numbers, and changing one needs those callers
     * recompiled.
     */
    @DOMNameAttribute("SVG_CHANNEL_A")
    @Documented
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.SVG_CHANNEL_A"
    )
    public static final int SVG_CHANNEL_A = 4;
    /**
     * B is code 3, between G (2) and A (4).
     */
    @DOMNameAttribute("SVG_CHANNEL_B")
    @Documented
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.SVG_CHANNEL_B"
    )
    public static final int SVG_CHANNEL_B = 3;
    /**
     * G is code 2.
     */
    @DOMNameAttribute("SVG_CHANNEL_G")
    @Documented
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.SVG_CHANNEL_G"
    )
    public static final int SVG_CHANNEL_G = 2;
    /**
     * R is code 1, the lowest real channel.
     */
    @DOMNameAttribute("SVG_CHANNEL_R")
    @Documented
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.SVG_CHANNEL_R"
    )
    public static final int SVG_CHANNEL_R = 1;
    /**
     * Code 0 is reserved for the unknown channel, below every real channel code.
     */
    @DOMNameAttribute("SVG_CHANNEL_UNKNOWN")
    @Documented
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.SVG_CHANNEL_UNKNOWN"
    )
    public static final int SVG_CHANNEL_UNKNOWN = 0;

    /**
     * Assigned in the constructor with default 100%, so it stays null until the constructor body
     * runs.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.height"
    )
    private final SVGLengthAttribute height;
    /**
     * Created without a default value.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.result"
    )
    private final SVGStringAttribute result;
    /**
     * Default is 100%, the same as height.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.width"
    )
    private final SVGLengthAttribute width;
    /**
     * A field initializer gives this default 0%. It runs after super() and before the constructor
     * body.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.x"
    )
    private final SVGLengthAttribute x = new SVGLengthAttribute(this, "x", "0%");
    /**
     * Only the element is passed when this is built, with no attribute name or default.
     */
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.xChannelSelector"
    )
    private final XChannelSelectorAttribute xChannelSelector;

    /**
     * Has the same 0% default and the same initialization timing as x.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.y"
    )
    private final SVGLengthAttribute y = new SVGLengthAttribute(this, "y", "0%");
    /**
     * This is an EnumerationAttribute, while the X selector uses XChannelSelectorAttribute. Both
     * are built from the element alone.
     */
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.yChannelSelector"
    )
    private final EnumerationAttribute yChannelSelector;
    /**
     * The markup attribute name is "in", but its DOM property is exposed as in1.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.@in"
    )
    private final SVGStringAttribute in;
    /**
     * The second input has no default value, like the first.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.in2"
    )
    private final SVGStringAttribute in2;
    /**
     * Created with the two-argument constructor and no default, unlike the number attributes of
     * SVGFEDiffuseLightingElement, which default to 1.
     */
    @Internal2
    @Constant
    @DocReference(
            docId = "F:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.scale"
    )
    private final SVGNumberAttribute scale;

    /**
     * Overrides a supertype method and is final, so subclasses cannot change what height returns.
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.Height"
    )
    public final SVGAnimatedLength getHeight() {
        // The cast assumes the attribute object holds an SVGAnimatedLength. Any other type throws
        // ClassCastException here.
        return (SVGAnimatedLength)this.height.getValue();
    }

    /**
     * The DOM name in1 maps to the markup attribute "in". Keep the pair consistent when renaming.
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.In1"
    )
    public final SVGAnimatedString getIn1() {
        return (SVGAnimatedString)this.in.getValue();
    }

    /**
     * The DOM name and the markup attribute name are both in2 here, unlike the in1/in pair.
     */
    @DOMNameAttribute(
            name = "in2"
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.In2"
    )
    public final SVGAnimatedString getIn2() {
        // Returns the wrapper for in2, which carries no default.
        return (SVGAnimatedString)this.in2.getValue();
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.Result"
    )
    public final SVGAnimatedString getResult() {
        // Like the other getters, it returns the attribute object's value rather than a stored
        // copy. Calls that reach the same attribute object therefore read the same value.
        return (SVGAnimatedString)this.result.getValue();
    }

    @DOMNameAttribute(
            name = "scale"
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.Scale"
    )
    public final SVGAnimatedNumber getScale() {
        // Casts to SVGAnimatedNumber. With no default set, what this wraps when the markup omits
        // scale depends on SVGNumberAttribute.
        return (SVGAnimatedNumber)this.scale.getValue();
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.Width"
    )
    public final SVGAnimatedLength getWidth() {
        // Reads width, whose default is 100%.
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.X"
    )
    public final SVGAnimatedLength getX() {
        // Reads x, whose default is 0%.
        return (SVGAnimatedLength)this.x.getValue();
    }

    @DOMNameAttribute(
            name = "xChannelSelector"
    )
    @PropertyMarker
    @Api
    @Exported
    @DocReference(
            inherit = true,
            source = "origin",
            summary = "",
            remarks = "",
            example = "",
            seeAlso = "",
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.XChannelSelector"
    )
    public final SVGAnimatedEnumeration getXChannelSelector() {
        // The value is cast to SVGAnimatedEnumeration, so XChannelSelectorAttribute must hold that
        // type for the call to succeed.
        return (SVGAnimatedEnumeration)this.xChannelSelector.getValue();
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.Y"
    )
    public final SVGAnimatedLength getY() {
        // Reads y, whose default is 0%.
        return (SVGAnimatedLength)this.y.getValue();
    }

    @DOMNameAttribute(
            name = "yChannelSelector"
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
            docId = "P:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.YChannelSelector"
    )
    public final SVGAnimatedEnumeration getYChannelSelector() {
        // Relies on the EnumerationAttribute holding an SVGAnimatedEnumeration. Otherwise the cast
        // throws ClassCastException.
        return (SVGAnimatedEnumeration)this.yChannelSelector.getValue();
    }

    /**
     * Requires a qualified name and an owning document. Both go straight to SVGElement before any
     * attribute object of this class exists.
     */
    @ApiType
    @DocReference(
            docId = "M:Aspose.Html.Dom.Svg.Filters.SVGFEDisplacementMapElement.#ctor(DOMName,Document)"
    )
    public SVGFEDisplacementMapElement(DOMName qualifiedName, Document2 document) {
        // This call must stay first. The x and y initializers run right after it, and the
        // remaining fields are null until the lines below assign them.
        super(qualifiedName, document);
        // Width and height default to 100%, against 0% for x and y.
        this.width = new SVGLengthAttribute(this, "width", "100%");
        this.height = new SVGLengthAttribute(this, "height", "100%");
        // result, in and in2 use the two-argument constructor and get no default value.
        this.result = new SVGStringAttribute(this, "result");
        this.in = new SVGStringAttribute(this, "in");
        this.in2 = new SVGStringAttribute(this, "in2");
        // scale also gets no default, since only the element and the name are passed.
        this.scale = new SVGNumberAttribute(this, "scale");
        // Both selectors are built last and take only the element.
        this.xChannelSelector = new XChannelSelectorAttribute(this);
        this.yChannelSelector = new EnumerationAttribute(this);
    }
}
