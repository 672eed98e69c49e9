/*
 * Records a GraphicsPath into a RenderSink as one EMF path, wrapping all figures between a
 * begin-path record and an end-path record. It gathers a bounding rectangle for each shape it
 * records. recordPath walks figures and shapes and sends each shape type to its own recorder.
 * Consecutive polygons are buffered and sent together as one polyline or poly-polyline, and any
 * other shape first flushes the buffer so the drawing order stays the same. The closed field is
 * shared between these recorders: it decides whether the next Bézier or arc starts a new subpath
 * or continues from the current point. computePathBounds is the entry point and uses a fresh
 * recorder for each call.
 */
package com.belvovio.merger.internal.core.graphics.drawing.internal.metafile;

import com.belvovio.merger.internal.core.graphics.drawing.Figure;
import com.belvovio.merger.internal.core.graphics.drawing.GraphicsPath;
import com.belvovio.merger.internal.core.graphics.drawing.Matrix;
import com.belvovio.merger.internal.core.graphics.drawing.Point;
import com.belvovio.merger.internal.core.graphics.drawing.PointF;
import com.belvovio.merger.internal.core.graphics.drawing.Rectangle;
import com.belvovio.merger.internal.core.graphics.drawing.RectangleF;
import com.belvovio.merger.internal.core.graphics.drawing.Shape;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfBeginPath;
import com.belvovio.merger.internal.core.graphics.drawing.fileformats.emf.emf.records.EmfEndPath;
import com.belvovio.merger.internal.core.graphics.drawing.internal.cache.TransformBuilder;
import com.belvovio.merger.internal.core.graphics.drawing.internal.cache.BoundsCalculator;
import com.belvovio.merger.internal.core.graphics.drawing.internal.geometry.BezierConverter;
import com.belvovio.merger.internal.core.graphics.drawing.internal.geometry.PointConverter;
import com.belvovio.merger.internal.core.graphics.drawing.internal.geometry.CurveSegments;
import com.belvovio.merger.internal.core.graphics.drawing.internal.sequences.PointSequence;
import com.belvovio.merger.internal.core.graphics.drawing.internal.transform.TransformMatrix;
import com.belvovio.merger.internal.core.graphics.drawing.internal.util.TypeChecks;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.ArcShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.BezierShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.CurveShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.EllipseShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.PieShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.PolygonShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.RectangleProjectedShape;
import com.belvovio.merger.internal.core.graphics.drawing.shapes.RectangleShape;
import com.belvovio.merger.internal.core.graphics.drawing.system.collections.Generic.List;

/**
 * Records a GraphicsPath into a render sink as EMF path records
 * and collects the bounds of the recorded shapes.
 */
public class PathRecorder {
    /**
     * Holds one entry for each arc, pie, ellipse and rectangle, and one for each flushed batch of
     * polygons; curves and Béziers add no entry.
     */
    private final List<RectangleF> bounds = new List<RectangleF>();
    /**
     * True at the start of each figure and after any closed shape, pie, ellipse or rectangle.
     * False after an open Bézier or arc. Polygons leave it unchanged.
     */
    private boolean closed;

    /**
     * out_bounds works as an out parameter: it must hold an element, and the union of all
     * collected bounds is cloned into out_bounds[0]. The records are written into the sink as a
     * side effect.
     */
    public static void computePathBounds(GraphicsPath path, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink, RectangleF[] out_bounds) {
        PathRecorder pathRecorder = new PathRecorder();
        pathRecorder.recordPath(path, sink);
        BoundsCalculator.union(pathRecorder.bounds.toArray(new RectangleF[0])).CloneTo(out_bounds[0]);
    }

    /**
     * Builds the mapping from three corners of the projected shape. null stands for the identity,
     * so callers can skip saving, transforming and restoring the sink state.
     */
    private static Matrix getShapeTransform(RectangleProjectedShape shape) {
        TransformMatrix mat = TransformBuilder.fromCorners(shape.getLeftTop(), shape.getRightTop(), shape.getLeftBottom());
        if (!mat.isIdentity()) {
            float[] ma = mat.getElements();
            return new Matrix(ma[0], ma[1], ma[2], ma[3], ma[4], ma[5]);
        } else {
            return null;
        }
    }

    private void recordPath(GraphicsPath path, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink) {
        sink.addRecord(new EmfBeginPath());
        List<Point[]> pathPointsList = new List<Point[]>();
        for (Figure figure : path.getFigures()) {
            // Resetting the flag for each figure makes its first Bézier or arc start with a move
            // rather than a line from the previous figure.
            closed = true;
            for (Shape shape : figure.getShapes()) {
                // The flush comes before the check for segments, so even a shape that draws
                // nothing closes off the polygon batch before it.
                if (!TypeChecks.is(shape, PolygonShape.class) && !pathPointsList.isEmpty()) {
                    flushPoints(pathPointsList, sink);
                }

                if (!shape.hasSegments()) {
                    continue;
                }

                if (TypeChecks.is(shape, CurveShape.class)) {
                    recordCurve(TypeChecks.as(shape, CurveShape.class), sink, closed);
                } else if (TypeChecks.is(shape, BezierShape.class)) {
                    recordBezier(TypeChecks.as(shape, BezierShape.class), sink, closed);
                } else if (TypeChecks.is(shape, PolygonShape.class)) {
                    // Polygons are only buffered here; two or more in a row are later written as a
                    // single poly-polyline.
                    pathPointsList.addItem(PointConverter.toPoints(TypeChecks.as(shape, PolygonShape.class).getPoints()));
                } else if (TypeChecks.is(shape, ArcShape.class)) {
                    ArcShape arcShape = TypeChecks.as(shape, ArcShape.class);
                    bounds.addItem(arcShape.getBounds());
                    recordArc(arcShape, sink, closed);
                } else if (TypeChecks.is(shape, PieShape.class)) {
                    PieShape pieShape = TypeChecks.as(shape, PieShape.class);
                    bounds.addItem(pieShape.getBounds());
                    recordPie(pieShape, sink);
                } else if (TypeChecks.is(shape, EllipseShape.class)) {
                    EllipseShape elipseShape = TypeChecks.as(shape, EllipseShape.class);
                    bounds.addItem(elipseShape.getBounds());
                    recordEllipse(elipseShape, sink);
                } else if (TypeChecks.is(shape, RectangleShape.class)) {
                    RectangleShape rectShape = TypeChecks.as(shape, RectangleShape.class);
                    bounds.addItem(rectShape.getBounds());
                    recordRectangle(rectShape, sink);
                }
            }

            // Polygons still buffered at the end of a figure are written before the figure is
            // closed, so none of them carry over into the next figure.
            if (!pathPointsList.isEmpty()) {
                flushPoints(pathPointsList, sink);
            }

            // Only figures marked closed are closed in the sink; an open figure leaves the flag as
            // its last shape set it, and the next figure resets it anyway.
            if (figure.isClosed()) {
                sink.closeFigure();
                pathPointsList.clear();
                closed = true;
            }
        }

        sink.addRecord(new EmfEndPath());
    }

    /**
     * Callers only call this with a non-empty buffer. Several buffered point arrays become one
     * poly-polyline and a single array becomes a polyline; both carry the integer bounds of every
     * buffered point, and the buffer is then emptied.
     */
    private void flushPoints(List<Point[]> pathPoints, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink) {
        Rectangle boundRect = BoundsCalculator.boundsOf(pathPoints);
        bounds.addItem(RectangleF.to_RectangleF(boundRect));
        if (pathPoints.size() > 1) {
            sink.addPolyPolyline(pathPoints.toArray(new Point[0][]), boundRect);
        } else {
            sink.addPolyline(pathPoints.get_Item(0), boundRect);
        }

        pathPoints.clear();
    }

    /**
     * Converts the curve into Bézier control points, using the curve's tension and false as the
     * second argument, and records the result as a Bézier with the same closed state; no bounds
     * are added for it.
     */
    private void recordCurve(CurveShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink, boolean continuation) {
        CurveSegments calc = CurveSegments.create(PointSequence.of(shape.getPoints()), false, shape.getTension());
        PointF[] pointFs = BezierConverter.toBezierPoints(calc);
        BezierShape bezierShape = new BezierShape();
        bezierShape.setPoints(pointFs);
        bezierShape.setClosed(shape.isClosed());
        recordBezier(bezierShape, sink, continuation);
    }

    private void recordBezier(BezierShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink, boolean continuation) {
        PointF[] points = shape.getPoints();
        // A Bézier needs a start point plus three control points, so shorter input records nothing
        // and leaves closed unchanged.
        if (points.length < 4) {
            return;
        }

        // A closed shape, or one that follows a closed shape, starts a new subpath with a move.
        // Otherwise a line joins the current point to the first point.
        if (shape.isClosed() || continuation) {
            sink.moveTo(points[0].getX(), points[0].getY());
        } else {
            sink.lineTo(points[0].getX(), points[0].getY());
        }

        // Each bezierTo takes the next three points. With 7 points, the loop uses indices 1–3 and
        // 4–6 and stops at i=7. With 6 points it uses only 1–3, because i=4 fails the test 4 < 4.
        for (int i = 1; i < points.length - 2; i += 3) {
            sink.bezierTo(new Point[]{
                    PointConverter.toPoint(points[i]),
                    PointConverter.toPoint(points[i + 1]),
                    PointConverter.toPoint(points[i + 2])
            });
        }

        if (shape.isClosed()) {
            sink.closeFigure();
            closed = true;
        } else {
            closed = false;
        }
    }

    /**
     * A closed arc is forced into the continuation form, so it draws with arc instead of arcTo.
     * Any shape transform is pushed before drawing and popped after closeFigure.
     */
    private void recordArc(ArcShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink, boolean continuation) {
        if (shape.isClosed()) {
            continuation = true;
        }

        Matrix matrix = getShapeTransform(shape);
        if (matrix != null) {
            sink.saveState();
            sink.multiplyTransform(matrix, 1);
        }

        Rectangle rect = new Rectangle(TypeChecks.castToInt(shape.getLeftTop().getX()),
                TypeChecks.castToInt(shape.getLeftTop().getY()),
                TypeChecks.castToInt(shape.getRectangleWidth()),
                TypeChecks.castToInt(shape.getRectangleHeight()));

        // The sweep angle is given to the sink's arc state before the arc call. The pie recorder
        // keeps the same order.
        sink.getArcState().applySweepAngle(shape.getSweepAngle());
        if (continuation) {
            sink.arc(rect, shape.getStartAngle(), shape.getSweepAngle());
        } else {
            sink.arcTo(rect, shape.getStartAngle(), shape.getSweepAngle());
        }

        if (shape.isClosed()) {
            sink.closeFigure();
            closed = true;
        } else {
            closed = false;
        }

        if (matrix != null) {
            sink.restoreState();
        }
    }

    /**
     * A pie always records as a closed shape, so it sets closed without calling closeFigure
     * itself.
     */
    private void recordPie(PieShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink) {
        Rectangle rect = new Rectangle(TypeChecks.castToInt(shape.getLeftTop().getX()),
                TypeChecks.castToInt(shape.getLeftTop().getY()),
                TypeChecks.castToInt(shape.getRectangleWidth()),
                TypeChecks.castToInt(shape.getRectangleHeight()));

        Matrix matrix = getShapeTransform(shape);
        if (matrix != null) {
            sink.saveState();
            sink.multiplyTransform(matrix, 1);
        }

        sink.getArcState().applySweepAngle(shape.getSweepAngle());
        sink.pie(rect, shape.getStartAngle(), shape.getSweepAngle());
        if (matrix != null) {
            sink.restoreState();
        }

        closed = true;
    }

    /**
     * The ellipse is drawn in the shape's untransformed rectangle, and the corner transform, when
     * there is one, supplies any rotation or skew.
     */
    private void recordEllipse(EllipseShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink) {
        Matrix matrix = getShapeTransform(shape);
        if (matrix != null) {
            sink.saveState();
            sink.multiplyTransform(matrix, 1);
        }

        sink.ellipse(new Rectangle(
                TypeChecks.castToInt(shape.getLeftTop().getX()),
                TypeChecks.castToInt(shape.getLeftTop().getY()),
                TypeChecks.castToInt(shape.getRectangleWidth()),
                TypeChecks.castToInt(shape.getRectangleHeight())));

        if (matrix != null) {
            sink.restoreState();
        }

        closed = true;
    }

    /**
     * Unlike the arc, pie and ellipse recorders, this one uses no sink transform. Each of the four
     * corners is truncated to int on its own, so a projected rectangle keeps its true corner
     * positions, while its bounds are rounded instead.
     */
    private void recordRectangle(RectangleShape shape, com.belvovio.merger.internal.core.graphics.drawing.internal.rendering.RenderSink sink) {
        Point[] points = new Point[5];
        points[0] = new Point(TypeChecks.castToInt(shape.getLeftTop().getX()), TypeChecks.castToInt(shape.getLeftTop().getY()));
        points[1] = new Point(TypeChecks.castToInt(shape.getRightTop().getX()), TypeChecks.castToInt(shape.getRightTop().getY()));
        points[2] = new Point(TypeChecks.castToInt(shape.getRightBottom().getX()), TypeChecks.castToInt(shape.getRightBottom().getY()));
        points[3] = new Point(TypeChecks.castToInt(shape.getLeftBottom().getX()), TypeChecks.castToInt(shape.getLeftBottom().getY()));
        // The ring repeats its first corner as a fifth point to close the polygon, using a clone
        // so that the two entries are separate objects.
        points[4] = points[0].Clone();
        sink.addPolygon(points, Rectangle.round(shape.getBounds()));

        closed = true;
    }
}
