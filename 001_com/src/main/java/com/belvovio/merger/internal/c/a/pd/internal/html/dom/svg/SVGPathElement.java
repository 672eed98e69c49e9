/*
 * Models an SVG path element whose geometry is held in one token-backed property, "d", whose value
 * is treated as an SVGAnimatedPathSegList. The two segment-list getters and the setter all go
 * through that single TokenSource, so they share whatever state it holds, and the element itself
 * keeps no other path data. The create methods are stateless factories: each builds a new path
 * segment object from float coordinates and flags and never reads or writes the element's
 * property. The constructor runs the geometry-element setup first and then marks the node as
 * attached and rendered.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomDocument;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.ISVGAnimatedPathData;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegArcRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegClosePath;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoCubicSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegCurvetoQuadraticSmoothRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoHorizontalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegLinetoVerticalRel;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoAbs;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSegMovetoRel;
import com.belvovio.merger.internal.c.a.pd.internal.properties.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalUse;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UnimplementedOperationException;

/**
 * The class is registered under the DOM name SVGPathElement. It satisfies the animated path data
 * interface entirely through the d property declared below.
 */
@DOMNameAttribute(name = "SVGPathElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, origin = "origin", remarks = "", returns = "", tag = "", since = "", value = "T:Aspose.Html.Dom.Svg.SVGPathElement")
public class SVGPathElement extends SVGGeometryElement implements ISVGAnimatedPathData {
    /**
     * Final, so one token source, bound to this element under the name "d", serves for the
     * element's whole life. Every accessor casts its getValue() result to SVGAnimatedPathSegList,
     * so a value of any other type would surface as a ClassCastException in those accessors rather
     * than here.
     */
    @InternalUse
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.Svg.SVGPathElement.d")
    private final TokenSource d = new TokenSource(this, "d", 1);

    /**
     * Gives the animated view of the path, as opposed to the base list returned by getPathSegList.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, origin = "origin", remarks = "", returns = "", tag = "", since = "", value = "P:Aspose.Html.Dom.Svg.SVGPathElement.AnimatedPathSegList")
    public final SVGPathSegList getAnimatedPathSegList() {
        // Two casts are needed because getAnimVal's declared type is wider than SVGPathSegList, as
        // the explicit cast shows. A null from getValue() would throw a NullPointerException here.
        return (SVGPathSegList) ((SVGAnimatedPathSegList) d.getValue()).getAnimVal();
    }

    /**
     * Gives the base, non-animated segment list from the same animated value that
     * getAnimatedPathSegList reads.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, origin = "origin", remarks = "", returns = "", tag = "", since = "", value = "P:Aspose.Html.Dom.Svg.SVGPathElement.PathSegList")
    public final SVGPathSegList getPathSegList() {
        // Same cast chain as the animated getter, but reads getBaseVal instead of getAnimVal.
        return (SVGPathSegList) ((SVGAnimatedPathSegList) d.getValue()).getBaseVal();
    }

    /**
     * Replaces only the base list of the shared animated value; the animated list reached through
     * getAnimVal is not assigned here. A later getPathSegList call reads through the same d
     * property, so it sees whatever setBaseVal stored.
     */
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, origin = "origin", remarks = "", returns = "", tag = "", since = "", value = "P:Aspose.Html.Dom.Svg.SVGPathElement.PathSegList")
    public final void setPathSegList(SVGPathSegList pathSegList) {
        ((SVGAnimatedPathSegList) d.getValue()).setBaseVal(pathSegList);
    }

    /**
     * Initializes a new instance of the SVGPathElement class.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.SVGPathElement.#ctor(DOMName,Document)")
    public SVGPathElement(DOMName name, DomDocument ownerDocument) {
        // Java requires the superclass constructor to run first, so the node and its owner
        // document are set up before its flags are touched.
        super(name, ownerDocument);

        // The flag set is looked up per node through the shared Node.flags registry rather than
        // stored in a field of this class.
        Node.NodeFlags nf = Node.flags.forNode(this);
        // Both flags are set to true immediately, so the element counts as attached and rendered
        // from construction onward, before it is inserted anywhere.
        nf.set(Node.NodeFlags.attached, true);
        nf.set(Node.NodeFlags.rendered, true);
    }

    /**
     * Arc factory: r1 and r2 are the two ellipse radii, angle is the x-axis rotation, and x,y is
     * the end point in absolute coordinates. Under SVG rules the two flags choose one of the four
     * candidate arcs that join the current point to the end point.
     */
    @DOMNameAttribute(name = "createSVGPathSegArcAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcAbs(#7)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcAbs(float,float,float,float,float,bool,bool)")
    public final SVGPathSegArcAbs createSVGPathSegArcAbs(float r1, float r2, float angle, float x, float y,
            boolean largeArcFlag, boolean sweepFlag) {
        // The element is not passed to the segment, so the new segment belongs to no list. A
        // caller must insert it into a list such as the one returned by getPathSegList.
        return new SVGPathSegArcAbs(r1, r2, angle, x, y, largeArcFlag, sweepFlag);
    }

    /**
     * Same parameters as the absolute arc, but x,y is an offset from the current point. With the
     * current point at (10,10), x=5 and y=0 end the arc at (15,10).
     */
    @DOMNameAttribute(name = "createSVGPathSegArcRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcRel(#7)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegArcRel(float,float,float,float,float,bool,bool)")
    public final SVGPathSegArcRel createSVGPathSegArcRel(float r1, float r2, float angle, float x, float y,
            boolean largeArcFlag, boolean sweepFlag) {
        return new SVGPathSegArcRel(r1, r2, angle, x, y, largeArcFlag, sweepFlag);
    }

    /**
     * Close-path takes no coordinates; under SVG rules it draws back to the start of the current
     * subpath.
     */
    @DOMNameAttribute(name = "createSVGPathSegClosePath")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", remarks = "", returns = "", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegClosePath", since = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegClosePath", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegClosePath()")
    public final SVGPathSegClosePath createSVGPathSegClosePath() {
        return new SVGPathSegClosePath();
    }

    /**
     * Cubic Bezier: x1,y1 is the first control point, x2,y2 the second and x,y the end point, all
     * absolute. The constructor receives them in that same order.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoCubicAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicAbs(#6)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicAbs(float,float,float,float,float,float)")
    public final SVGPathSegCurvetoCubicAbs createSVGPathSegCurvetoCubicAbs(float x1, float y1, float x2, float y2,
            float x, float y) {
        return new SVGPathSegCurvetoCubicAbs(x1, y1, x2, y2, x, y);
    }

    /**
     * Relative cubic: each of the three points is an offset from the current point at the start of
     * the segment, not from the previous control point.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoCubicRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicRel(#6)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicRel(float,float,float,float,float,float)")
    public final SVGPathSegCurvetoCubicRel createSVGPathSegCurvetoCubicRel(float x1, float y1, float x2, float y2,
            float x, float y) {
        return new SVGPathSegCurvetoCubicRel(x1, y1, x2, y2, x, y);
    }

    /**
     * Smooth cubic omits the first control point. Under SVG rules it is the reflection of the
     * previous segment's second control point about the current point. For example, a previous
     * x2,y2 of (8,4) and a current point of (10,10) give an implied control point of (12,16).
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoCubicSmoothAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothAbs(#4)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothAbs(float,float,float,float)")
    public final SVGPathSegCurvetoCubicSmoothAbs createSVGPathSegCurvetoCubicSmoothAbs(float x2, float y2, float x,
            float y) {
        return new SVGPathSegCurvetoCubicSmoothAbs(x2, y2, x, y);
    }

    /**
     * Relative form of the smooth cubic: x2,y2 and x,y are offsets from the current point, and the
     * first control point is still implied by reflection.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoCubicSmoothRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothRel(#4)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoCubicSmoothRel(float,float,float,float)")
    public final SVGPathSegCurvetoCubicSmoothRel createSVGPathSegCurvetoCubicSmoothRel(float x2, float y2, float x,
            float y) {
        return new SVGPathSegCurvetoCubicSmoothRel(x2, y2, x, y);
    }

    /**
     * Quadratic Bezier has one control point, x1,y1, followed by the absolute end point x,y.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoQuadraticAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticAbs(#4)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticAbs(float,float,float,float)")
    public final SVGPathSegCurvetoQuadraticAbs createSVGPathSegCurvetoQuadraticAbs(float x1, float y1, float x,
            float y) {
        return new SVGPathSegCurvetoQuadraticAbs(x1, y1, x, y);
    }

    /**
     * Relative quadratic: both the control point and the end point are offsets from the current
     * point.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoQuadraticRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticRel(#4)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticRel(float,float,float,float)")
    public final SVGPathSegCurvetoQuadraticRel createSVGPathSegCurvetoQuadraticRel(float x1, float y1, float x,
            float y) {
        return new SVGPathSegCurvetoQuadraticRel(x1, y1, x, y);
    }

    /**
     * Smooth quadratic takes only an end point. Its control point is implied by reflecting the
     * previous quadratic's control point about the current point, which gives (12,16) for a
     * previous control point of (8,4) and a current point of (10,10).
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoQuadraticSmoothAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothAbs(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothAbs(float,float)")
    public final SVGPathSegCurvetoQuadraticSmoothAbs createSVGPathSegCurvetoQuadraticSmoothAbs(float x, float y) {
        return new SVGPathSegCurvetoQuadraticSmoothAbs(x, y);
    }

    /**
     * Relative smooth quadratic: x,y is an offset from the current point, and the control point is
     * implied as in the absolute form.
     */
    @DOMNameAttribute(name = "createSVGPathSegCurvetoQuadraticSmoothRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothRel(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegCurvetoQuadraticSmoothRel(float,float)")
    public final SVGPathSegCurvetoQuadraticSmoothRel createSVGPathSegCurvetoQuadraticSmoothRel(float x, float y) {
        return new SVGPathSegCurvetoQuadraticSmoothRel(x, y);
    }

    /**
     * Straight line to the absolute point x,y. From (10,10), x=5 and y=0 end the line at (5,0).
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoAbs(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoAbs(float,float)")
    public final SVGPathSegLinetoAbs createSVGPathSegLinetoAbs(float x, float y) {
        return new SVGPathSegLinetoAbs(x, y);
    }

    /**
     * Horizontal line takes only x; under SVG rules y stays that of the current point.
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoHorizontalAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalAbs(#1)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalAbs(float)")
    public final SVGPathSegLinetoHorizontalAbs createSVGPathSegLinetoHorizontalAbs(float x) {
        return new SVGPathSegLinetoHorizontalAbs(x);
    }

    /**
     * Relative horizontal line: from (10,10), x=-4 ends at (6,10).
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoHorizontalRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalRel(#1)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoHorizontalRel(float)")
    public final SVGPathSegLinetoHorizontalRel createSVGPathSegLinetoHorizontalRel(float x) {
        return new SVGPathSegLinetoHorizontalRel(x);
    }

    /**
     * Relative line: from (10,10), x=5 and y=0 end at (15,10), unlike the absolute form, which
     * would end at (5,0).
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoRel(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoRel(float,float)")
    public final SVGPathSegLinetoRel createSVGPathSegLinetoRel(float x, float y) {
        return new SVGPathSegLinetoRel(x, y);
    }

    /**
     * Vertical line takes only y; x stays that of the current point.
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoVerticalAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalAbs(#1)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalAbs(float)")
    public final SVGPathSegLinetoVerticalAbs createSVGPathSegLinetoVerticalAbs(float y) {
        return new SVGPathSegLinetoVerticalAbs(y);
    }

    /**
     * Relative vertical line: from (10,10), y=3 ends at (10,13).
     */
    @DOMNameAttribute(name = "createSVGPathSegLinetoVerticalRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalRel(#1)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegLinetoVerticalRel(float)")
    public final SVGPathSegLinetoVerticalRel createSVGPathSegLinetoVerticalRel(float y) {
        return new SVGPathSegLinetoVerticalRel(y);
    }

    /**
     * Move-to starts a new subpath at absolute x,y without drawing. That point is also where a
     * later close-path returns to.
     */
    @DOMNameAttribute(name = "createSVGPathSegMovetoAbs")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoAbs(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoAbs", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoAbs(float,float)")
    public final SVGPathSegMovetoAbs createSVGPathSegMovetoAbs(float x, float y) {
        return new SVGPathSegMovetoAbs(x, y);
    }

    /**
     * Relative move-to: the new subpath starts at the current point plus x,y.
     */
    @DOMNameAttribute(name = "createSVGPathSegMovetoRel")
    @Api
    @Exported
    @DocReference(enabled = true, origin = "none|  matchedAsWithOrder| matchedAsWithoutParams", remarks = "", returns = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoRel(#2)", tag = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoRel", since = "", value = "M:Aspose.Html.Dom.Svg.SVGPathElement.CreateSVGPathSegMovetoRel(float,float)")
    public final SVGPathSegMovetoRel createSVGPathSegMovetoRel(float x, float y) {
        // Like the other factories, this only constructs the segment and returns it unattached to
        // any list.
        return new SVGPathSegMovetoRel(x, y);
    }

    @DOMNameAttribute(name = "getPathSegAtLength")
    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Svg.SVGPathElement.GetPathSegAtLength(float)")
    public final long getPathSegAtLength(float distance) {
        throw new UnimplementedOperationException();
    }
}
