/*
 * Turns path-node callbacks into a GraphicsPath: beginPath creates the path with the node's fill
 * mode, beginFigure starts a new Figure, polylines and curves add shapes to it, and endFigure
 * appends the figure to the path. Calls must come in that order, since endFigure writes into the
 * path created by beginPath and the path is null before the first beginPath. Degenerate geometry
 * is kept drawable: coinciding polyline points are spread apart, and a curve whose control points
 * all match becomes a straight segment.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgrender;

import com.belvovio.merger.internal.shaded.thirdparty.graphics.Figure;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.GraphicsPath;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.PointF;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.conversion.NativeConverter;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.gdi.Point2;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.mathutil.MathHelper;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.BezierPoints;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.CurveNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.FigureNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PathVisitor;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.internal.pagemodel.PolylineNode;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.shapes.BezierShape;
import com.belvovio.merger.internal.shaded.thirdparty.graphics.shapes.PolygonShape;

public class PathBuilder extends PathVisitor {
    private GraphicsPath path;
    /**
     * Starts as a new Figure, so shapes added before any beginFigure still have somewhere to go.
     */
    private Figure figure = new Figure();

    public GraphicsPath getPath() {
        return this.path;
    }

    /**
     * Lets a subclass put back a path it saved earlier, as ClipPathBuilder does for nested paths.
     */
    protected void setPath(GraphicsPath value) {
        this.path = value;
    }

    @Override
    public void beginPath(PathNode pathBuilder) {
        this.path = new GraphicsPath(pathBuilder.getFillMode());
    }

    @Override
    public void beginFigure(FigureNode figureNode) {
        this.figure = new Figure();
    }

    @Override
    public void endFigure(FigureNode figureNode) {
        if (this.figure == null) {
            return;
        }

        // A figure with no segments is dropped, so empty figures never reach the path.
        if (this.figure.getSegments().length == 0) {
            return;
        }

        // The closed flag is read from the node when the figure ends, not when it starts.
        this.figure.setClosed(figureNode.isClosed());
        this.path.addFigure(this.figure);
    }

    @Override
    public void addPolyline(PolylineNode polyline) {
        PointF[] points = NativeConverter.toPointFArray(polyline.getPoints().toArray(new Point2[0]));
        // Lists of zero or one point skip the check and are added unchanged.
        if (points.length > 1) {
            boolean equal = true;
            PointF first = points[0];

            for (int i = 1; i < points.length; i++) {
                if (PointF.op_Inequality(first, points[i])) {
                    equal = false;
                    break;
                }
            }

            // Example: (5, 5), (5, 5), (5, 5) becomes (5, 5), (5, 5), (5.5, 5).
            if (equal) {
                // All points coincide: nudge the last one so the polygon is not empty.
                points[points.length - 1] = new PointF(first.getX() + 0.5f, first.getY());
            }
        }

        this.figure.addShape(new PolygonShape(points));
    }

    @Override
    public void addCurve(CurveNode curve) {
        BezierPoints points = curve.getPoints();
        // The four control points count as equal when each neighbouring pair matches after
        // MathHelper.round to two places, so tiny differences don't matter; for instance 1.004 and
        // 1.001 both round to 1.0.
        if (MathHelper.round(
                points.getPoint1().getX(), 2) == MathHelper.round(points.getPoint2().getX(), 2) &&
                MathHelper.round(points.getPoint1().getY(), 2) == MathHelper.round(points.getPoint2().getY(), 2) &&

                MathHelper.round(points.getPoint2().getX(), 2) == MathHelper.round(points.getPoint3().getX(), 2) &&
                MathHelper.round(points.getPoint2().getY(), 2) == MathHelper.round(points.getPoint3().getY(), 2) &&

                MathHelper.round(points.getPoint3().getX(), 2) == MathHelper.round(points.getPoint4().getX(), 2) &&
                MathHelper.round(points.getPoint3().getY(), 2) == MathHelper.round(points.getPoint4().getY(), 2)) {
            // All points coincide: add a straight segment instead of a zero-length curve.
            PointF[] polygonPoints = NativeConverter.toPointFArray(new Point2[]{points.getPoint1(), points.getPoint4()});
            this.figure.addShape(new PolygonShape(polygonPoints));

            return;
        }

        // In every other case, all four points go into one Bezier shape.
        PointF[] bezierPoints = NativeConverter.toPointFArray(new Point2[]{points.getPoint1(), points.getPoint2(), points.getPoint3(), points.getPoint4()});
        this.figure.addShape(new BezierShape(bezierPoints));
    }
}
