/*
 * Walks an SVG path segment list and turns each segment into calls to four overridable hooks:
 * moveTo, lineTo, cubicBezierTo and closePath. All four hooks are empty here, so a subclass
 * decides what is drawn. Each visit handler resolves relative coordinates against currentPoint,
 * calls a hook and updates currentPoint; curve handlers also update savedControlPoint, and
 * endVisitPathSeg records the segment type. Smooth curves read that type and savedControlPoint to
 * build their implicit first control point. Arcs go through GeometryUtils and quadratics through
 * Token, so only moves, lines, cubics and closes reach the subclass, and the public visit entry
 * resets all tracking state before each list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.visitors;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.paths.SVGPathSeg;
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
import com.belvovio.merger.internal.c.a.pd.internal.curves.Token;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.GeometryUtils;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AbstractPathSegmentVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Base class to process SVGPathSegList elements into line and curves.
 *
 * Helps to follow user space coordinates on the fly and converts arcs to bezier curves.
 */
@AbstractMarker
@Exported
@DocReference(type = "T:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor")
public abstract class AbstractDrawOperationsVisitor extends AbstractPathSegmentVisitor {
    /**
     * Pen position after the last handled segment. Relative segments add their offsets to it, and
     * each handler updates it either before or after calling a hook, depending on whether the old
     * position is still needed.
     */
    @Internal2
    @DocReference(type = "F:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.currentPoint")
    private PointF2 currentPoint = new PointF2();
    /**
     * Start of the current subpath, set by both moveto handlers; the close path handler moves
     * currentPoint back here.
     */
    @Internal2
    @DocReference(type = "F:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.pathStart")
    private PointF2 pathStart = new PointF2();
    /**
     * Type of the segment handled just before, written by endVisitPathSeg. The smooth curve
     * helpers test it to decide whether savedControlPoint may be reflected.
     */
    @Internal2
    @DocReference(type = "F:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.prevSegType")
    private int prevSegType;

    /**
     * Last control point of the previous curve: the second cubic control point, or the quadratic
     * control point, whether explicit or inferred. Smooth segments of the same family reflect it
     * about currentPoint.
     */
    @Internal2
    @DocReference(type = "F:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.savedControlPoint")
    private PointF2 savedControlPoint = new PointF2();

    /**
     * Tool function to convert arc to bezier curve.
     */
    @Internal2
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.ArcToBezier(PointF,PointF,float,float,float,bool,bool)")
    private void arcToBezier(PointF2 start, PointF2 end, float rx, float ry, float angle,
                             boolean fa, boolean fs) {
        int arcResult = 0;
        // GeometryUtils reports its status through this one-element array, which is read back
        // after the call.
        int[] result = new int[]{0};
        List2<PointF2> pts = GeometryUtils.arcToBezier(start.getX(), start.getY(), rx, ry, angle, fa, fs,
                end.getX(), end.getY(), result);
        arcResult = result[0];

        // A status of -1 or 0 draws a straight line to the end point instead of curves, so the
        // subclass still reaches the arc's end. Any other status means pts holds the cubic pieces.
        switch (arcResult) {
            case -1:
                lineTo(end.getPoint());
                break;
            case 0:
                lineTo(end.getPoint());
                break;
            default:
                // points come in triples: two control points and the end point
                for (int i = 0; i < pts.size(); i += 3) {
                    cubicBezierTo(pts.get_Item(i).getPoint(), pts.get_Item(i + 1).getPoint(), pts.get_Item(i + 2).getPoint());
                }
                break;
        }

    }

    /**
     * Close the path.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.ClosePath()")
    protected void closePath() {
    }

    /**
     * Cubic bezier curve through two control points to the end point.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.CubicBezierTo(PointF,PointF,PointF)")
    protected void cubicBezierTo(PointF2 pt1, PointF2 pt2, PointF2 pt3) {
    }

    /**
     * Stores the type of the segment it is given. When called after a segment's handler, a smooth
     * helper running for the next segment still sees the type of the preceding one.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.EndVisitPathSeg(SVGPathSeg)")
    protected void endVisitPathSeg(SVGPathSeg seg) {
        prevSegType = seg.getPathSegType();
    }

    /**
     * Line to target point.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.LineTo(PointF)")
    protected void lineTo(PointF2 point) {

    }

    /**
     * Move to target point.
     */
    @DisposeMarker
    @ApiNotes
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.MoveTo(PointF)")
    protected void moveTo(PointF2 point) {
    }
    /**
     * Entry point, final so the reset below cannot be skipped. Every tracking field is replaced
     * before traversal, so no pen position, subpath start or control point carries over from a
     * previously visited list.
     */
    @Exported
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.Visit(SVGPathSegList)")
    public final void visit(SVGPathSegList list) {
        currentPoint = new PointF2();
        pathStart = new PointF2();
        prevSegType = 0;
        savedControlPoint = new PointF2();
        // Traversal starts only after the reset, because the handlers read these fields straight
        // away.
        visitPathSegList(list);
    }

    /**
     * Absolute arc: the end point is taken as given, and the radii, rotation angle and both flags
     * pass unchanged to arcToBezier, which starts from the current pen.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegArcAbs(SVGPathSegArcAbs)")
    protected void visitPathSegArcAbs(SVGPathSegArcAbs seg) {
        PointF2 targetPoint = new PointF2(EndToken.toFloat(seg.getX()), EndToken.toFloat(seg.getY()));

        arcToBezier(currentPoint.getPoint(), targetPoint.getPoint(), EndToken.toFloat(seg.getR1()), EndToken.toFloat(seg.getR2()), seg.getAngle(),
                seg.getLargeArcFlag(), seg.getSweepFlag());

        // The pen moves to the target only after the arc is emitted, because arcToBezier needed
        // the old currentPoint as the arc's start.
        targetPoint.setPoint(currentPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegArcRel(SVGPathSegArcRel)")
    protected void visitPathSegArcRel(SVGPathSegArcRel seg) {
        // The relative end is resolved against the pen before it moves; for example, pen (10,20)
        // with offset (5,-5) gives target (15,15).
        PointF2 targetPoint = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX()),
                currentPoint.getY() + EndToken.toFloat(seg.getY()));

        arcToBezier(currentPoint.getPoint(), targetPoint.getPoint(), EndToken.toFloat(seg.getR1()), EndToken.toFloat(seg.getR2()), seg.getAngle(),
                seg.getLargeArcFlag(), seg.getSweepFlag());

        targetPoint.setPoint(currentPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegClosePath(SVGPathSegClosePath)")
    protected void visitPathSegClosePath(SVGPathSegClosePath seg) {
        // The pen returns to the subpath start before the hook runs, so a following relative
        // segment is measured from that start; closePath itself receives no point.
        currentPoint.setX(pathStart.getX());
        currentPoint.setY(pathStart.getY());
        closePath();
    }

    /**
     * Shared tail of both explicit cubic handlers. Callers must set currentPoint to the curve's
     * end first, since it is passed as the end point.
     */
    @Internal2
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubic(PointF,PointF)")
    private void visitPathSegCurvetoCubic(PointF2 pt1, PointF2 pt2) {

        cubicBezierTo(pt1.getPoint(), pt2.getPoint(), currentPoint.getPoint());
        // Keeps the second control point for a following smooth cubic to reflect.
        pt2.setPoint(savedControlPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubicAbs(SVGPathSegCurvetoCubicAbs)")
    protected void visitPathSegCurvetoCubicAbs(SVGPathSegCurvetoCubicAbs seg) {
        // Control points are absolute. The pen moves to the end point before delegating, as
        // visitPathSegCurvetoCubic expects.
        PointF2 pt1 = new PointF2(EndToken.toFloat(seg.getX1()), EndToken.toFloat(seg.getY1()));
        PointF2 pt2 = new PointF2(EndToken.toFloat(seg.getX2()), EndToken.toFloat(seg.getY2()));
        currentPoint.setX(EndToken.toFloat(seg.getX()));
        currentPoint.setY(EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoCubic(pt1.getPoint(), pt2.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubicRel(SVGPathSegCurvetoCubicRel)")
    protected void visitPathSegCurvetoCubicRel(SVGPathSegCurvetoCubicRel seg) {
        // Both control points are offsets from the pen as it was before this segment, so they are
        // computed before currentPoint changes on the next lines. For example, pen (10,10) with
        // x1,y1 (2,0) gives control point (12,10).
        PointF2 pt1 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX1()),
                currentPoint.getY() + EndToken.toFloat(seg.getY1()));
        PointF2 pt2 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX2()),
                currentPoint.getY() + EndToken.toFloat(seg.getY2()));
        currentPoint.setX(currentPoint.getX() + EndToken.toFloat(seg.getX()));
        currentPoint.setY(currentPoint.getY() + EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoCubic(pt1.getPoint(), pt2.getPoint());
    }

    /**
     * Shared by both smooth cubic handlers, which pass an absolute second control point and end
     * point while the pen still holds the start.
     */
    @Internal2
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubicSmooth(PointF,PointF)")
    private void visitPathSegCurvetoCubicSmooth(PointF2 pt2, PointF2 pt3) {
        PointF2 pt1 = new PointF2();
        // Only a cubic or smooth cubic predecessor gives a control point to mirror. After any
        // other segment, including a quadratic whose control point also sits in savedControlPoint,
        // the first control point falls back to the pen position.
        if (prevSegType == SVGPathSeg.PATHSEG_CURVETO_CUBIC_ABS || prevSegType == SVGPathSeg.PATHSEG_CURVETO_CUBIC_REL
                || prevSegType == SVGPathSeg.PATHSEG_CURVETO_CUBIC_SMOOTH_ABS
                || prevSegType == SVGPathSeg.PATHSEG_CURVETO_CUBIC_SMOOTH_REL) {
            GeometryUtils.getReflection(savedControlPoint.getPoint(), currentPoint.getPoint()).setPoint(pt1);
        } else {
            currentPoint.setPoint(pt1);
        }

        // currentPoint is still the start here. It moves to pt3 only after the hook has run and
        // pt2 has been saved.
        cubicBezierTo(pt1.getPoint(), pt2.getPoint(), pt3.getPoint());
        pt2.setPoint(savedControlPoint);
        pt3.setPoint(currentPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubicSmoothAbs(SVGPathSegCurvetoCubicSmoothAbs)")
    protected void visitPathSegCurvetoCubicSmoothAbs(SVGPathSegCurvetoCubicSmoothAbs seg) {
        // Unlike visitPathSegCurvetoCubicAbs, the pen is not moved here, because the smooth helper
        // must still see the start point to reflect around it.
        PointF2 pt2 = new PointF2(EndToken.toFloat(seg.getX2()), EndToken.toFloat(seg.getY2()));
        PointF2 pt3 = new PointF2(EndToken.toFloat(seg.getX()), EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoCubicSmooth(pt2.getPoint(), pt3.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoCubicSmoothRel(SVGPathSegCurvetoCubicSmoothRel)")
    protected void visitPathSegCurvetoCubicSmoothRel(SVGPathSegCurvetoCubicSmoothRel seg) {
        // Offsets are resolved against the start pen, which the smooth helper still needs
        // unchanged.
        PointF2 pt2 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX2()),
                currentPoint.getY() + EndToken.toFloat(seg.getY2()));
        PointF2 pt3 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX()),
                currentPoint.getY() + EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoCubicSmooth(pt2.getPoint(), pt3.getPoint());
    }

    /**
     * Shared by both quadratic handlers, which pass an absolute control point and end point while
     * the pen still holds the start.
     */
    @Internal2
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadratic(PointF,PointF)")
    private void visitPathSegCurvetoQuadratic(PointF2 pt1, PointF2 pt3) {
        // The quadratic control point is stored first, so a following smooth quadratic can reflect
        // it.
        pt1.setPoint(savedControlPoint);

        // Token.arcToBezier takes start, control and end points; its first two results become the
        // cubic control points passed to cubicBezierTo, so subclasses never receive a quadratic.
        PointF2[] pts = Token.arcToBezier(currentPoint.getPoint(), pt1.getPoint(), pt3.getPoint());

        cubicBezierTo(pts[0].getPoint(), pts[1].getPoint(), pt3.getPoint());
        // The pen moves to the end only after the start point has been used.
        pt3.setPoint(currentPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadraticAbs(SVGPathSegCurvetoQuadraticAbs)")
    protected void visitPathSegCurvetoQuadraticAbs(SVGPathSegCurvetoQuadraticAbs seg) {
        PointF2 pt1 = new PointF2(EndToken.toFloat(seg.getX1()), EndToken.toFloat(seg.getY1()));
        PointF2 pt3 = new PointF2(EndToken.toFloat(seg.getX()), EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoQuadratic(pt1.getPoint(), pt3.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadraticRel(SVGPathSegCurvetoQuadraticRel)")
    protected void visitPathSegCurvetoQuadraticRel(SVGPathSegCurvetoQuadraticRel seg) {
        // For example, pen (4,4) with x1,y1 (2,6) and x,y (8,0) gives control point (6,10) and end
        // (12,4).
        PointF2 pt1 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX1()),
                currentPoint.getY() + EndToken.toFloat(seg.getY1()));
        PointF2 pt3 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX()),
                currentPoint.getY() + EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoQuadratic(pt1.getPoint(), pt3.getPoint());
    }

    /**
     * Shared by both smooth quadratic handlers; only the end point is explicit.
     */
    @Internal2
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadraticSmooth(PointF)")
    private void visitPathSegCurvetoQuadraticSmooth(PointF2 pt3) {
        PointF2 pt1 = new PointF2();
        // Reflection is used only after a quadratic or smooth quadratic. After any other segment,
        // including a cubic, the control point collapses onto the pen.
        if (prevSegType == SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_ABS || prevSegType == SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_REL
                || prevSegType == SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_SMOOTH_ABS
                || prevSegType == SVGPathSeg.PATHSEG_CURVETO_QUADRATIC_SMOOTH_REL) {
            GeometryUtils.getReflection(savedControlPoint.getPoint(), currentPoint.getPoint()).setPoint(pt1);
        } else {
            currentPoint.setPoint(pt1);
        }
        // The inferred control point is saved too, so a chain of smooth quadratics keeps
        // reflecting from each previous one.
        pt1.setPoint(savedControlPoint);

        // Same conversion as visitPathSegCurvetoQuadratic, using the inferred control point.
        PointF2[] pts = Token.arcToBezier(currentPoint.getPoint(), pt1.getPoint(), pt3.getPoint());

        cubicBezierTo(pts[0].getPoint(), pts[1].getPoint(), pt3.getPoint());
        pt3.setPoint(currentPoint);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadraticSmoothAbs(SVGPathSegCurvetoQuadraticSmoothAbs)")
    protected void visitPathSegCurvetoQuadraticSmoothAbs(SVGPathSegCurvetoQuadraticSmoothAbs seg) {
        visitPathSegCurvetoQuadraticSmooth(new PointF2(EndToken.toFloat(seg.getX()), EndToken.toFloat(seg.getY())).getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegCurvetoQuadraticSmoothRel(SVGPathSegCurvetoQuadraticSmoothRel)")
    protected void visitPathSegCurvetoQuadraticSmoothRel(SVGPathSegCurvetoQuadraticSmoothRel seg) {
        // The end is resolved against the pen before the helper moves it.
        PointF2 pt3 = new PointF2(currentPoint.getX() + EndToken.toFloat(seg.getX()),
                currentPoint.getY() + EndToken.toFloat(seg.getY()));

        visitPathSegCurvetoQuadraticSmooth(pt3.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToAbs(SVGPathSegLinetoAbs)")
    protected void visitPathSegLineToAbs(SVGPathSegLinetoAbs seg) {
        // The pen moves first, then lineTo receives the new position. Line segments never touch
        // savedControlPoint, so only prevSegType stops a later smooth curve from reusing a stale
        // control point.
        currentPoint.setX(EndToken.toFloat(seg.getX()));
        currentPoint.setY(EndToken.toFloat(seg.getY()));

        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToHorizontalAbs(SVGPathSegLinetoHorizontalAbs)")
    protected void visitPathSegLineToHorizontalAbs(SVGPathSegLinetoHorizontalAbs seg) {
        // Horizontal line: only X changes, and Y keeps the pen's value.
        currentPoint.setX(EndToken.toFloat(seg.getX()));
        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToHorizontalRel(SVGPathSegLinetoHorizontalRel)")
    protected void visitPathSegLineToHorizontalRel(SVGPathSegLinetoHorizontalRel seg) {
        // For example, pen (3,7) with x 4 gives (7,7).
        currentPoint.setX(currentPoint.getX() + EndToken.toFloat(seg.getX()));
        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToRel(SVGPathSegLinetoRel)")
    protected void visitPathSegLineToRel(SVGPathSegLinetoRel seg) {
        currentPoint.setX(currentPoint.getX() + EndToken.toFloat(seg.getX()));
        currentPoint.setY(currentPoint.getY() + EndToken.toFloat(seg.getY()));

        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToVerticalAbs(SVGPathSegLinetoVerticalAbs)")
    protected void visitPathSegLineToVerticalAbs(SVGPathSegLinetoVerticalAbs seg) {
        // Vertical line: only Y changes, and X keeps the pen's value.
        currentPoint.setY(EndToken.toFloat(seg.getY()));
        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegLineToVerticalRel(SVGPathSegLinetoVerticalRel)")
    protected void visitPathSegLineToVerticalRel(SVGPathSegLinetoVerticalRel seg) {
        currentPoint.setY(currentPoint.getY() + EndToken.toFloat(seg.getY()));
        lineTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegMoveToAbs(SVGPathSegMovetoAbs)")
    protected void visitPathSegMoveToAbs(SVGPathSegMovetoAbs seg) {
        // An absolute move sets both the pen and the subpath start to the same point, which a
        // later close path returns to.
        float xx = EndToken.toFloat(seg.getX());
        currentPoint.setX(xx);
        pathStart.setX(xx);
        float yy = EndToken.toFloat(seg.getY());
        currentPoint.setY(yy);
        pathStart.setY(yy);

        moveTo(currentPoint.getPoint());
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(type = "M:Aspose.Html.Dom.Svg.Util.Visitors.AbstractDrawOperationsVisitor.VisitPathSegMoveToRel(SVGPathSegMovetoRel)")
    protected void visitPathSegMoveToRel(SVGPathSegMovetoRel seg) {
        // A relative move offsets the pen, then copies the result into pathStart, so the new
        // subpath starts at the moved position. For example, pen (2,3) with offset (5,5) makes
        // both the pen and the start (7,8).
        float xx = EndToken.toFloat(seg.getX());
        currentPoint.setX(currentPoint.getX() + xx);
        pathStart.setX(currentPoint.getX());
        float yy = EndToken.toFloat(seg.getY());
        currentPoint.setY(currentPoint.getY() + yy);
        pathStart.setY(currentPoint.getY());
        moveTo(currentPoint.getPoint());
    }

}
