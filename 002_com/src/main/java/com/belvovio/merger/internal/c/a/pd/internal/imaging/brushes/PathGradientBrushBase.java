/*
 * Holds the shared geometry of path-gradient brushes: a boundary given either as a point array or
 * as a GraphicsPath, plus a center point and focus scales, on top of the transform and wrap mode
 * kept by TransformBrush. The point-array constructors validate the input, store a PointF array
 * and set the center to the mean of the vertices. The GraphicsPath constructor only stores the
 * path. The center and focus setters write into the held PointF objects rather than replacing
 * them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.GraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.PointArrays;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

/**
 * Encapsulates a <see cref="T:System.Drawing.Brushes.Brush" /> object that fills
 * the interior of a <see cref="T:System.Drawing.Drawing2D.GraphicsPath" />
 * with a gradient.
 */
@SerializableAttribute
@ExceptionMarker
public abstract class PathGradientBrushBase extends TransformBrush {

    /**
     * Null when the brush was built from a GraphicsPath; getPathPoints returns this array itself,
     * so edits made by a caller change the brush.
     */
    private PointF[] pathPoints;
    private PointF centerPoint = new PointF();
    private PointF focusScales = new PointF();
    private GraphicsPath graphicsPath;

    /**
     * Initializes a new instance of the <see cref="T:System.Drawing.Brushes.PathGradientBrushBase" /> class with the specified array of points.
     *
     * @param points The points that specify the path of the gradient.
     */
    protected PathGradientBrushBase(PointF[] points) {

        checkPoints(points);
        this.pathPoints = copyPoints(points);
        // Validation runs first, so centroid never sees a null or one-point array and its division
        // by the array length never divides by zero.
        this.centroid(this.pathPoints).CloneTo(this.centerPoint);
    }

    protected PathGradientBrushBase(PointF[] points, int wrapMode) {
        checkPoints(points);
        this.pathPoints = copyPoints(points);
        this.centroid(this.pathPoints).CloneTo(this.centerPoint);
        this.setWrapMode(wrapMode);
    }

    protected PathGradientBrushBase(Point[] points) {
        checkPoints(points);
        // The Point overload builds a fresh PointF array, so the caller's Point array is not kept.
        this.pathPoints = toPointFArray(points);
        this.centroid(this.pathPoints).CloneTo(this.centerPoint);
    }

    protected PathGradientBrushBase(Point[] points, int wrapMode) {
        checkPoints(points);
        this.pathPoints = toPointFArray(points);
        this.centroid(this.pathPoints).CloneTo(this.centerPoint);
        this.setWrapMode(wrapMode);
    }

    /**
     * The path is stored as given and no points are extracted, so pathPoints stays null and the
     * center keeps the PointF the field started with unless setCenterPoint is called.
     */
    protected PathGradientBrushBase(GraphicsPath graphicsPath) {
        if (graphicsPath == null)
            throw new ArgumentNullException("Gradient path can not be null");

        this.graphicsPath = graphicsPath;
    }

    public PointF[] getPathPoints() {
        return this.pathPoints;
    }

    public GraphicsPath getGraphicsPath() {
        return this.graphicsPath;
    }

    public PointF getCenterPoint() {
        return this.centerPoint;
    }

    public void setCenterPoint(PointF value) {
        // Writes through CloneTo into the existing centerPoint object, so the field reference
        // never changes, and a null value fails on the call.
        value.CloneTo(this.centerPoint);;
    }

    public PointF getFocusScales() {
        return this.focusScales;
    }

    public void setFocusScales(PointF value) {
        value.CloneTo(this.focusScales);
    }

    private static PointF[] copyPoints(PointF[] points) {
        return PointArrays.copy(points);
    }

    private static PointF[] toPointFArray(Point[] points) {
        PointF[] pointFs = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            pointFs[i] = Point.to_PointF(points[i]);
        }
        return pointFs;
    }

    private static void checkPoints(PointF[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        // Both overloads reject arrays with fewer than two points; a two-point boundary is
        // accepted.
        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 points.");
        }
    }

    private static void checkPoints(Point[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 points.");
        }
    }

    /**
     * Calculate the centroid of the given polygon.
     *
     * @param polygonPoints List of points in polygon.
     * @return the centroid point.
     */
    private static PointF centroid(PointF[] polygonPoints) {
        // Averages the vertices with equal weight 1/n. For (0,0), (4,0), (4,2) the factor is 1/3,
        // so cx = 8/3 ≈ 2.667 and cy = 2/3 ≈ 0.667. The sums run in double and are narrowed to
        // float only at the end.
        double cx = 0;
        double cy = 0;

        double factor = 1d / polygonPoints.length;
        for (int i = 0; i < polygonPoints.length; i++) {
            cx += factor * polygonPoints[i].getX();
            cy += factor * polygonPoints[i].getY();
        }

        return new PointF((float) cx, (float) cy);
    }
}
