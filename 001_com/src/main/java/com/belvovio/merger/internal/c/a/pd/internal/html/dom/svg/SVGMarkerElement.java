/*
 * Models an SVG marker element in the DOM. Each animatable attribute is held by a private final
 * wrapper that is created with the element itself and, for most of them, the attribute name. Each
 * public getter calls lu() on its wrapper and casts the result to the matching SVGAnimated type.
 * The orient attribute is the exception: one wrapper backs both getOrientAngle and getOrientType,
 * which read the two sides of the l8l object that orient.lu() yields. The two setOrientTo methods
 * write base values through those getters, so they expect a fully constructed element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.lh;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedLength;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedRect;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.l0if;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.lu;
import com.belvovio.merger.internal.c.a.pd.internal.l40h.ly;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.l0l;
import com.belvovio.merger.internal.c.a.pd.internal.propertymakers.l0p;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1f;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1if;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1k;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1p;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1v;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l1y;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l7u;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.l8l;

@DOMNameAttribute(name = "SVGMarkerElement")
@com.belvovio.merger.internal.c.a.pd.internal.le.lI
@DOMObjectAttribute
@l1k
@l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "T:Aspose.Html.Dom.Svg.SVGMarkerElement")
public class SVGMarkerElement extends SVGElement implements ISVGFitToViewBox {

    /**
     * Code 2 in the markerUnits set; SVG_MARKER_ORIENT_ANGLE is also 2, so compare this only
     * against the markerUnits enumeration.
     */
    @DOMNameAttribute("SVG_MARKERUNITS_STROKEWIDTH")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKERUNITS_STROKEWIDTH")
    public static final int SVG_MARKERUNITS_STROKEWIDTH = 2;

    @DOMNameAttribute("SVG_MARKERUNITS_UNKNOWN")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKERUNITS_UNKNOWN")
    public static final int SVG_MARKERUNITS_UNKNOWN = 0;

    @DOMNameAttribute("SVG_MARKERUNITS_USERSPACEONUSE")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKERUNITS_USERSPACEONUSE")
    public static final int SVG_MARKERUNITS_USERSPACEONUSE = 1;

    @DOMNameAttribute("SVG_MARKER_ORIENT_ANGLE")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKER_ORIENT_ANGLE")
    public static final int SVG_MARKER_ORIENT_ANGLE = 2;

    /**
     * This is the value setOrientToAuto writes as the base value of the orient type.
     */
    @DOMNameAttribute("SVG_MARKER_ORIENT_AUTO")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKER_ORIENT_AUTO")
    public static final int SVG_MARKER_ORIENT_AUTO = 1;

    @DOMNameAttribute("SVG_MARKER_ORIENT_UNKNOWN")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1v
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.SVG_MARKER_ORIENT_UNKNOWN")
    public static final int SVG_MARKER_ORIENT_UNKNOWN = 0;

    /**
     * Assigned in the constructor with the default "3", as markerWidth is; refX and refY are built
     * without a default string.
     */
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.markerHeight")
    private final lu markerHeight;

    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.markerUnits")
    private final l0l markerUnits;
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.markerWidth")
    private final lu markerWidth;
    /**
     * A single wrapper that backs both the angle view and the type view of the orient attribute;
     * see getOrientAngle and getOrientType.
     */
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.orient")
    private final l0p orient;
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.preserveAspectRatio")
    private final ly preserveAspectRatio;
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.refX")
    private final lu refX;
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.refY")
    private final lu refY;
    /**
     * Unlike the other wrappers, this one is initialized at its declaration, so it exists before
     * the first statement after super(...). Like every field here, though, it is still null while
     * the SVGElement constructor runs.
     */
    @l1y
    @l1f
    @l7u(lf = "F:Aspose.Html.Dom.Svg.SVGMarkerElement.viewBox")
    private final l0if viewBox = new l0if(this, "viewBox");

    @DOMNameAttribute(name = "markerHeight")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.MarkerHeight")
    public final SVGAnimatedLength getMarkerHeight() {
        // Each getter casts the lu() result to its SVGAnimated type, so a wrapper that yields
        // another type fails here with a ClassCastException rather than at construction.
        return (SVGAnimatedLength) markerHeight.lu();
    }

    @DOMNameAttribute(name = "markerUnits")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.MarkerUnits")
    public final SVGAnimatedEnumeration getMarkerUnits() {
        return (SVGAnimatedEnumeration) markerUnits.lu();
    }

    @DOMNameAttribute(name = "markerWidth")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.MarkerWidth")
    public final SVGAnimatedLength getMarkerWidth() {
        return (SVGAnimatedLength) markerWidth.lu();
    }

    @DOMNameAttribute(name = "orientAngle")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.OrientAngle")
    public final SVGAnimatedAngle getOrientAngle() {
        // Casts orient.lu() to l8l and takes its lf() side as the angle. getOrientType takes the
        // lI() side of the same object, so both views come from the one orient wrapper.
        return (SVGAnimatedAngle) ((l8l) orient.lu()).lf();
    }

    @DOMNameAttribute(name = "orientType")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.OrientType")
    public final SVGAnimatedEnumeration getOrientType() {
        // The base value of this enumeration is 1, SVG_MARKER_ORIENT_AUTO, after setOrientToAuto
        // has run.
        return (SVGAnimatedEnumeration) ((l8l) orient.lu()).lI();
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.PreserveAspectRatio")
    public final SVGAnimatedPreserveAspectRatio getPreserveAspectRatio() {
        // Together with getViewBox, this getter fulfils ISVGFitToViewBox; both getters are final,
        // so subclasses cannot swap the backing wrapper.
        return (SVGAnimatedPreserveAspectRatio) preserveAspectRatio.lu();
    }

    @DOMNameAttribute(name = "refX")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.RefX")
    public final SVGAnimatedLength getRefX() {
        return (SVGAnimatedLength) refX.lu();
    }

    @DOMNameAttribute(name = "refY")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.RefY")
    public final SVGAnimatedLength getRefY() {
        return (SVGAnimatedLength) refY.lu();
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1if
    @l1k
    @l7u(lI = true, lt = "origin", lj = "", lb = "", ld = "", lu = "", lf = "P:Aspose.Html.Dom.Svg.SVGMarkerElement.ViewBox")
    public final SVGAnimatedRect getViewBox() {
        // Reads the viewBox field, the only wrapper in this class created at its declaration
        // rather than in the constructor.
        return (SVGAnimatedRect) this.viewBox.lu();
    }

    /**
     * Every final wrapper not set at its declaration must be assigned here exactly once, or the
     * class does not compile. Each wrapper receives this, which binds it to this element. The flag
     * updates come after all the wrappers exist.
     */
    @l1p
    @l7u(lf = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.#ctor(DOMName,Document)")
    public SVGMarkerElement(com.belvovio.merger.internal.c.a.pd.internal.html.dom.lu qualifiedName, lh ownerDocument) {
        super(qualifiedName, ownerDocument);
        this.preserveAspectRatio = new ly(this);
        // refX and refY pass only the attribute name, with no default string, unlike markerWidth
        // and markerHeight below.
        this.refX = new lu(this, "refX");
        this.refY = new lu(this, "refY");
        this.markerUnits = new l0l(this);
        // markerWidth and markerHeight default to "3", the SVG default marker size, whenever the
        // attribute is absent.
        this.markerWidth = new lu(this, "markerWidth", "3");
        this.markerHeight = new lu(this, "markerHeight", "3");
        this.orient = new l0p(this);
        // Gets this node's flag set from Node.lt.lf and turns on le and ly; SVGMaskElement sets
        // the same two flags at the same point in its constructor.
        Node.lf flags = Node.lt.lf(this);
        flags.lf(Node.lf.le, true);
        flags.lf(Node.lf.ly, true);

    }

    @DOMNameAttribute(name = "setOrientToAngle")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", lj = "", lb = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAngle(#1)", ld = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAngle", lu = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAngle(SVGAngle)", lf = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAngle(SVGAngle)")
    public final void setOrientToAngle(SVGAngle angle) {
        // Writes angle as the base value of the angle view of orient, going through getOrientAngle
        // to reach the shared l8l object.
        this.getOrientAngle().setBaseVal(angle);
    }

    @DOMNameAttribute(name = "setOrientToAuto")
    @com.belvovio.merger.internal.c.a.pd.internal.le.lI
    @l1k
    @l7u(lI = true, lt = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", lj = "", lb = "", ld = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAuto", lu = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAuto", lf = "M:Aspose.Html.Dom.Svg.SVGMarkerElement.SetOrientToAuto()")
    public final void setOrientToAuto() {
        // Sets the base value of the orient type to SVG_MARKER_ORIENT_AUTO, which is 1; the angle
        // view is left as it was.
        getOrientType().setBaseVal(SVG_MARKER_ORIENT_AUTO);
    }
}
