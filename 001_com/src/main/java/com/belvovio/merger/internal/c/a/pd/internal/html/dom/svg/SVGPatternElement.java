/*
 * Models an SVG pattern element as a DOM node whose attributes are each held by a binding object
 * created with this element as owner. Every public getter asks its binding for getValue() and
 * casts the result to the animated or list type the DOM exposes, so no getter here reads raw
 * attribute text. Two bindings are built by field initializers and the rest in the constructor
 * after the superclass constructor returns. Once every binding is assigned, the constructor sets
 * the container and never-rendered flags on the node.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedTransformList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGLengthAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGPreserveAspectRatioAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.StringListAttributeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.HatchStyle;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.UnitsPropertyMaker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.LinkedList2;

@DOMNameAttribute(name = "SVGPatternElement")
@Api
@DOMObjectAttribute
@BetaSemicolonEntityName
@DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Dom.Svg.SVGPatternElement")
public class SVGPatternElement extends SVGElement
        implements ISVGFitToViewBox, ISVGTests, ISVGURIReference, ISVGUnitTypes {

    /**
     * Binding for the height attribute; it is final and assigned only in the constructor, so it is
     * non-null once construction finishes.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.height")
    @Internal
    @Internal2
    private final SVGLengthAttribute height;
    /**
     * Built at declaration with both href and xlink:href passed in, so this initializer runs right
     * after super(...) returns and before the first line of the constructor body.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.href")
    @Internal
    @Internal2
    private final SVGStringAttribute href = new SVGStringAttribute(this, "href", null, "xlink:href");
    /**
     * Assigned in the constructor with userSpaceOnUse as its third argument, unlike patternUnits.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.patternContentUnits")
    @Internal
    @Internal2
    private final UnitsPropertyMaker patternContentUnits;
    /**
     * Held as a HatchStyle binding; getPatternTransform casts its value to
     * SVGAnimatedTransformList.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.patternTransform")
    @Internal
    @Internal2
    private final HatchStyle patternTransform;
    /**
     * Assigned in the constructor with objectBoundingBox as its third argument, the value SVG
     * applies to patternUnits when the attribute is absent.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.patternUnits")
    @Internal
    @Internal2
    private final UnitsPropertyMaker patternUnits;
    /**
     * The only binding constructed with just the owner element; every other binding also receives
     * an attribute name.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.preserveAspectRatio")
    @Internal
    @Internal2
    private final SVGPreserveAspectRatioAttribute preserveAspectRatio;
    /**
     * The three conditional-processing lists share one binding type; only requiredFeatures is
     * built at declaration, while this one and systemLanguage are built in the constructor.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.requiredExtensions")
    @Internal
    @Internal2
    private final StringListAttributeBinding requiredExtensions;
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.requiredFeatures")
    @Internal
    @Internal2
    private final StringListAttributeBinding requiredFeatures = new StringListAttributeBinding(this, "requiredFeatures");
    /**
     * Built with an extra argument of 1 that the other two list bindings do not receive.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.systemLanguage")
    @Internal
    @Internal2
    private final StringListAttributeBinding systemLanguage;
    /**
     * Held as a LinkedList2 binding; getViewBox casts its value to SVGAnimatedRect.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.viewBox")
    @Internal
    @Internal2
    private final LinkedList2 viewBox;
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.width")
    @Internal
    @Internal2
    private final SVGLengthAttribute width;
    /**
     * The x, y, width and height bindings share one type and differ only in the attribute name
     * they are given.
     */
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.x")
    @Internal
    @Internal2
    private final SVGLengthAttribute x;
    @DocReference(lf = "F:Aspose.Html.Dom.Svg.SVGPatternElement.y")
    @Internal
    @Internal2
    private final SVGLengthAttribute y;

    @DOMNameAttribute(name = "height")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The cast requires the binding to yield an SVGAnimatedLength; a value of any other type
        // throws ClassCastException here.
        return (SVGAnimatedLength) height.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.Href")
    @Override
    public final SVGAnimatedString getHref() {
        // Fulfils ISVGURIReference; the binding behind it was given both href and xlink:href.
        return (SVGAnimatedString) href.getValue();
    }

    @DOMNameAttribute(name = "patternContentUnits")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.PatternContentUnits")
    public final SVGAnimatedEnumeration getPatternContentUnits() {
        // Comes from a UnitsPropertyMaker binding, as getPatternUnits does; the two differ only in
        // the attribute name and the third constructor argument.
        return (SVGAnimatedEnumeration) patternContentUnits.getValue();
    }

    @DOMNameAttribute(name = "patternTransform")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.PatternTransform")
    public final SVGAnimatedTransformList getPatternTransform() {
        // The binding is a HatchStyle, but callers only ever see the SVGAnimatedTransformList
        // produced by the cast.
        return (SVGAnimatedTransformList) patternTransform.getValue();
    }

    @DOMNameAttribute(name = "patternUnits")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.PatternUnits")
    public final SVGAnimatedEnumeration getPatternUnits() {
        return (SVGAnimatedEnumeration) patternUnits.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.PreserveAspectRatio")
    @Override
    public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        // Fulfils ISVGFitToViewBox together with getViewBox.
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.RequiredExtensions")
    @Override
    public final SVGStringList getRequiredExtensions() {
        // The three string-list getters fulfil ISVGTests and each casts its own binding's value to
        // SVGStringList.
        return (SVGStringList) requiredExtensions.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.RequiredFeatures")
    @Override
    public final SVGStringList getRequiredFeatures() {
        return (SVGStringList) requiredFeatures.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.SystemLanguage")
    @Override
    public final SVGStringList getSystemLanguage() {
        return (SVGStringList) systemLanguage.getValue();
    }

    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.ViewBox")
    @Override
    public final SVGAnimatedRect getViewBox() {
        // Fulfils ISVGFitToViewBox; the cast requires the LinkedList2 binding to yield an
        // SVGAnimatedRect.
        return (SVGAnimatedRect) viewBox.getValue();
    }

    @DOMNameAttribute(name = "width")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.getValue();
    }

    @DOMNameAttribute(name = "x")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.X")
    public final SVGAnimatedLength getX() {
        // Same pattern as getY, getWidth and getHeight: one length binding per attribute, cast to
        // SVGAnimatedLength.
        return (SVGAnimatedLength) x.getValue();
    }

    @DOMNameAttribute(name = "y")
    @Api
    @ClampType
    @BetaSemicolonEntityName
    @DocReference(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGPatternElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.getValue();
    }

    @ApiType
    @DocReference(lf = "M:Aspose.Html.Dom.Svg.SVGPatternElement.#ctor(DOMName,Document)")
    public SVGPatternElement(DOMName domname, Document2 document2) {
        // Runs first, as Java requires; the href and requiredFeatures initializers run right after
        // it returns, before the assignments below.
        super(domname, document2);
        // Each remaining final field must be assigned exactly once in this body, or the class does
        // not compile.
        requiredExtensions = new StringListAttributeBinding(this, "requiredExtensions");
        // Only systemLanguage receives the extra argument 1.
        systemLanguage = new StringListAttributeBinding(this, "systemLanguage", 1);
        viewBox = new LinkedList2(this, "viewBox");
        preserveAspectRatio = new SVGPreserveAspectRatioAttribute(this);
        // The two units bindings receive different third arguments: objectBoundingBox here and
        // userSpaceOnUse for patternContentUnits.
        patternUnits = new UnitsPropertyMaker(this, "patternUnits", "objectBoundingBox");
        patternContentUnits = new UnitsPropertyMaker(this, "patternContentUnits", "userSpaceOnUse");
        patternTransform = new HatchStyle(this, "patternTransform");
        x = new SVGLengthAttribute(this, "x");
        y = new SVGLengthAttribute(this, "y");
        width = new SVGLengthAttribute(this, "width");
        height = new SVGLengthAttribute(this, "height");
        // Flags are set only after every binding has been assigned; these two set calls are the
        // only flag changes this class makes.
        Node.Flags flags = Node.FlagsAccessor.getFlags(this);
        flags.set(Node.Flags.CONTAINER_ELEMENT, true);
        flags.set(Node.Flags.NEVER_RENDERED_ELEMENT, true);
    }
}
