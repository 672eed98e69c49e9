/*
 * Models an SVG mask element with nine attributes: the mask rectangle x, y, width and height, the
 * two unit enumerations, and three conditional-processing string lists. Each attribute is held by
 * a private final wrapper bound to the element. Each public getter calls lu() on its wrapper and
 * casts the result to SVGAnimatedLength, SVGAnimatedEnumeration or SVGStringList. The constructor
 * gives each rectangle and unit attribute its SVG default, then sets the same two node flags as
 * the marker element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.lh;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.l0u;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.lu;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.l0f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;

@DOMNameAttribute(name = "SVGMaskElement")
@com.belvovio.merger.internal.c.a.pd.internal.le.lI
@DOMObjectAttribute
@l1k
@l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Dom.Svg.SVGMaskElement")
public class SVGMaskElement extends SVGElement implements ISVGTests, ISVGUnitTypes {

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.height")
    private final lu height;

    /**
     * maskContentUnits and maskUnits share the wrapper type l0f but differ in their defaults:
     * "userSpaceOnUse" here and "objectBoundingBox" for maskUnits.
     */
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.maskContentUnits")
    private final l0f maskContentUnits;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.maskUnits")
    private final l0f maskUnits;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.requiredExtensions")
    private final l0u requiredExtensions;

    /**
     * Initialized at its declaration, so it exists before the constructor body runs, but like
     * every other field it is still null while the SVGElement constructor runs.
     */
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.requiredFeatures")
    private final l0u requiredFeatures = new l0u(this, "requiredFeatures");

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.systemLanguage")
    private final l0u systemLanguage;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.width")
    private final lu width;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.x")
    private final lu x;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMaskElement.y")
    private final lu y;

    @DOMNameAttribute(name = "height")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.Height")
    public final SVGAnimatedLength getHeight() {
        // The getter casts the wrapper's lu() result to SVGAnimatedLength; the wrapper was built
        // with "120%" as its default.
        return (SVGAnimatedLength) height.lu();
    }

    @DOMNameAttribute(name = "maskContentUnits")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.MaskContentUnits")
    public final SVGAnimatedEnumeration getMaskContentUnits() {
        return (SVGAnimatedEnumeration) maskContentUnits.lu();
    }

    @DOMNameAttribute(name = "maskUnits")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.MaskUnits")
    public final SVGAnimatedEnumeration getMaskUnits() {
        return (SVGAnimatedEnumeration) maskUnits.lu();
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.RequiredExtensions")
    public final SVGStringList getRequiredExtensions() {
        return (SVGStringList) requiredExtensions.lu();
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.RequiredFeatures")
    public final SVGStringList getRequiredFeatures() {
        // Reads the one test list that is created at its declaration rather than in the
        // constructor.
        return (SVGStringList) requiredFeatures.lu();
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.SystemLanguage")
    public final SVGStringList getSystemLanguage() {
        return (SVGStringList) systemLanguage.lu();
    }

    @DOMNameAttribute(name = "width")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.Width")
    public final SVGAnimatedLength getWidth() {
        return (SVGAnimatedLength) width.lu();
    }

    @DOMNameAttribute(name = "x")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.X")
    public final SVGAnimatedLength getX() {
        return (SVGAnimatedLength) x.lu();
    }

    @DOMNameAttribute(name = "y")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMaskElement.Y")
    public final SVGAnimatedLength getY() {
        return (SVGAnimatedLength) y.lu();
    }

    @l1p
    @l7u(lf = "M:Aspose.Html.Dom.Svg.SVGMaskElement.#ctor(DOMName,Document)")
    public SVGMaskElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.lu qualifiedName, lh ownerDocument) {
        super(qualifiedName, ownerDocument);
        this.requiredExtensions = new l0u(this, "requiredExtensions");
        // Unlike the other two test lists, this one is built from the attribute name plus
        // an extra argument, 1.
        this.systemLanguage = new l0u(this, "systemLanguage", 1);
        // Under these defaults the mask geometry is measured against the bounding box of the
        // element that uses the mask, and the mask content uses user-space coordinates.
        maskUnits = new l0f(this, "maskUnits", "objectBoundingBox");
        maskContentUnits = new l0f(this, "maskContentUnits", "userSpaceOnUse");
        // Under SVG's objectBoundingBox rules, a box 200 wide gives x = -10% of 200 = -20 and
        // width = 120% of 200 = 240. The mask region then spans -20 to 220, a 20-unit margin on
        // each side.
        x = new lu(this, "x", "-10%");
        y = new lu(this, "y", "-10%");
        width = new lu(this, "width", "120%");
        height = new lu(this, "height", "120%");

        // Sets the same two flags, le and ly, that SVGMarkerElement sets; this runs last, after
        // every wrapper field has been assigned.
        Node.lf flags = Node.lt.lf(this);
        flags.lf(Node.lf.le, true);
        flags.lf(Node.lf.ly, true);

    }
}
