package com.belvovio.merger.internal.c.a.pd.internal.bezier;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.Geometry;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeChecks;
import com.belvovio.merger.internal.c.a.pd.internal.measure.Units;
import com.belvovio.merger.internal.c.a.pd.internal.path.PathSink;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/// <p>Bounds calculation from bezier curve.</p>
/// 
public class BezierBounds extends PathSink {
    /// <summary>
    /// Local storage for roots computing.
    /// </summary>
    private double[] roots;
    
    /// <summary>
    /// Root count.
    /// </summary>
    private int rootCount;
    
    /// <summary>
    /// Minimal x value of bound.
    /// </summary>
    private Float minX;
    
    /// <summary>
    /// Minimal y value of bound.
    /// </summary>
    private Float minY;
    
    /// <summary>
    /// Maximal x value of bound.
    /// </summary>
    private Float maxX;
    
    /// <summary>
    /// Maximal y value of bound.
    /// </summary>
    private Float maxY;
    
    /// <summary>
    /// Last point.
    /// </summary>
    private PointF lastPoint;
    
    /// <summary>
    /// Start point of the current figure.
    /// </summary>
    private PointF currentPoint;
    
    /// <summary>
    /// Initializes a new instance of the <see cref="BezierBounds"/> class.
    /// </summary>
    public BezierBounds() {
        // Capacity 4 is the most roots one curve can add: up to two from the x derivative and two
        // from the y derivative.
        this.roots = new double[4];
        // Null edges mean no point has been seen yet, and getBounds reports Matrix2.EMPTY until
        // all four are set.
        this.minX = null;
        this.minY = null;
        this.maxX = null;
        this.maxY = null;
        this.lastPoint = null;
        this.currentPoint = null;
    }
    
    /// <summary>
    /// Evaluate the cubic at parameter.
    /// </summary>
    /// <param name="c0">Coefficient 0.</param>
    /// <param name="c1">Coefficient 1.</param>
    /// <param name="c2">Coefficient 2.</param>
    /// <param name="c3">Coefficient 3.</param>
    /// <param name="t">Parameter value.</param>
    /// <returns>Value for parameter.</returns>
    private static double evaluateCubic(double c0, double c1, double c2, double c3, double t) {
        // Power-basis form of the Bernstein cubic (1-t)^3 c0 + 3(1-t)^2 t c1 + 3(1-t) t^2 c2 + t^3
        // c3. Example: c0=0, c1=1, c2=1, c3=0 at t=0.5 gives 0.75.
        return (c3 - c2 * 3.0 + c1 * 3.0 - c0) * MathHelper.pow(t, 3.0) + (c2 * 3.0 - c1 * 6.0 + c0 * 3.0) * MathHelper.pow(t, 2.0) + (c1 * 3.0 - c0 * 3.0) * t + c0;
    }
    
    /// <summary>
    /// Calculate the coefficient A for cubic.
    /// </summary>
    /// <param name="c0">Coefficient 0.</param>
    /// <param name="c1">Coefficient 1.</param>
    /// <param name="c2">Coefficient 2.</param>
    /// <param name="c3">Coefficient 3.</param>
    /// <returns>Coefficient A.</returns>
    private static double cubicCoeffA(double c0, double c1, double c2, double c3) {
        // A, B and C are the coefficients of the derivative A t^2 + B t + C of the cubic in
        // evaluateCubic. Its roots are where that axis reaches a peak or a trough. Example: 0, 1,
        // 1, 0 gives A=0, B=-6, C=3.
        return c3 * 3.0 - c2 * 9.0 + c1 * 9.0 - c0 * 3.0;
    }
    
    /// <summary>
    /// Calculate the coefficient B for cubic.
    /// </summary>
    /// <param name="c0">Coefficient 0.</param>
    /// <param name="c1">Coefficient 1.</param>
    /// <param name="c2">Coefficient 2.</param>
    /// <returns>Coefficient B.</returns>
    private static double cubicCoeffB(double c0, double c1, double c2) {
        return c2 * 6.0 - c1 * 12.0 + c0 * 6.0;
    }
    
    /// <summary>
    /// Calculate the coefficient C for cubic.
    /// </summary>
    /// <param name="c0">Coefficient 0.</param>
    /// <param name="c1">Coefficient 1.</param>
    /// <returns>Coefficient C.</returns>
    private static double cubicCoeffC(double c0, double c1) {
        return -c0 * 3.0 + c1 * 3.0;
    }
    
    /// <summary>
    /// Calculate the discriminant.
    /// </summary>
    /// <param name="a">Cubic coefficient A.</param>
    /// <param name="b">Cubic coefficient B.</param>
    /// <param name="c">Cubic coefficient C.</param>
    /// <returns>Discriminant value.</returns>
    private static double discriminant(double a, double b, double c) {
        // A negative value means the derivative has no real root, so the axis is monotone and only
        // the end points matter.
        return MathHelper.pow(b, 2.0) - 4.0 * a * c;
    }
    
    /// <summary>
    /// Calculate the quadratic root.
    /// </summary>
    /// <param name="a">Cubic coefficient A.</param>
    /// <param name="b">Cubic coefficient B.</param>
    /// <param name="c">Cubic coefficient C.</param>
    /// <param name="sign">True to add instead subtract.</param>
    /// <returns>Root value.</returns>
    private static double quadraticRoot(double a, double b, double c, boolean sign) {
        // Divides by 2a, so a == 0 must be handled before calling, as addQuadraticRoots does.
        return (-b + ((sign) ? 1.0 : -1.0) * MathHelper.sqrt(BezierBounds.discriminant(a, b, c))) / (2.0 * a);
    }
    
    /// <summary>
    /// Computes the bounds.
    /// </summary>
    /// <param name="points">The points.</param>
    /// <returns>The bounds to points.</returns>
    private static Matrix2 computeBounds(final GenericList<PointF> points) {
        // The start values are replaced by the first point. The list from sampleCubic always holds
        // both end points, so these values never reach the result.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                PointF point = (PointF) iterator.next();
                minX = MathHelper.min(point.getX(), minX);
                minY = MathHelper.min(point.getY(), minY);
                maxX = MathHelper.max(point.getX(), maxX);
                maxY = MathHelper.max(point.getY(), maxY);
            }
        } finally {
            if (TypeChecks.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Returns the origin plus width and height, not edges, so cubicTo converts the result with
        // toEdges.
        return new Matrix2(minX, minY, maxX - minX, maxY - minY);
    }
    
    /// <summary>
    /// Updates the x minimum.
    /// </summary>
    /// <param name="x">The minimal x-value.</param>
    private void updateMinX(float x) {
        // The first value seen is taken as is, and later values only widen the range.
        this.minX = new Float((this.minX == null) ? x : MathHelper.min(this.minX.floatValue(), x));
    }
    
    /// <summary>
    /// Updates the y minimum.
    /// </summary>
    /// <param name="y">The minimal y-value.</param>
    private void updateMinY(float y) {
        this.minY = new Float((this.minY == null) ? y : MathHelper.min(this.minY.floatValue(), y));
    }
    
    /// <summary>
    /// Updates the x maximum.
    /// </summary>
    /// <param name="x">The maximal x-value.</param>
    private void updateMaxX(float x) {
        this.maxX = new Float((this.maxX == null) ? x : MathHelper.max(this.maxX.floatValue(), x));
    }
    
    /// <summary>
    /// Updates the y maximum.
    /// </summary>
    /// <param name="y">The maximal y-value.</param>
    private void updateMaxY(float y) {
        this.maxY = new Float((this.maxY == null) ? y : MathHelper.max(this.maxY.floatValue(), y));
    }
    
    /// <summary>
    /// Gets the bounds for moveTo, lineTo and cubicTo objects.
    /// </summary>
    /// <value>The bounds.</value>
    public Matrix2 getBounds() {
        // Every move, line and curve sets all four edges together, so any null edge means nothing
        // has been added.
        boolean flag = this.maxY == null || this.maxX == null || this.minY == null || this.minX == null;
        return (flag) ? Matrix2.EMPTY : Matrix2.fromEdges(Units.normalize(this.minX.floatValue()), Units.normalize(this.minY.floatValue()), Units.normalize(this.maxX.floatValue()), Units.normalize(this.maxY.floatValue()));
    }
    
    /// <summary>
    /// Adds a moveTo object to the current path.
    /// </summary>
    /// <param name="point">The target point.</param>
    @Override
    protected void moveTo(final PointF point) {
        // A move point counts toward the bounds even when nothing is drawn from it.
        this.updateMinX(point.getX());
        this.updateMaxX(point.getX());
        this.updateMinY(point.getY());
        this.updateMaxY(point.getY());
        this.lastPoint = point.copy();
        // Remembered so that close can return lastPoint to the figure start.
        this.currentPoint = point.copy();
    }
    
    /// <summary>
    /// Adds a lineTo object to the current path.
    /// </summary>
    /// <param name="point">The target point.</param>
    @Override
    protected void lineTo(final PointF point) {
        this.updateMinX(point.getX());
        this.updateMaxX(point.getX());
        this.updateMinY(point.getY());
        this.updateMaxY(point.getY());
        this.lastPoint = point.copy();
    }
    
    /// <summary>
    /// Adds a cubicTo object to the current path.
    /// </summary>
    /// <param name="point1">The first point.</param>
    /// <param name="point2">The second point.</param>
    /// <param name="point3">The target point.</param>
    @Override
    protected void cubicTo(final PointF point1, final PointF point2, final PointF point3) {
        // Control points are not added themselves. Only the curve end points and its interior
        // extrema are added, so the bounds are tighter than the control hull. Needs a prior
        // moveTo, since lastPoint is null until then.
        Matrix2 bounds = this.extremaOfCubic(this.lastPoint.copy(), point1.copy(), point2.copy(), point3.copy()).toEdges();
        this.updateMinX(bounds.getLeft());
        this.updateMaxX(bounds.getRight());
        this.updateMinY(bounds.getTop());
        this.updateMaxY(bounds.getBottom());
        this.lastPoint = point3.copy();
    }
    
    /// <summary>
    /// Closes the current path.
    /// </summary>
    @Override
    protected void close() {
        // No bounds update is needed, because the closing line ends at the figure start, which
        // moveTo already included. Resetting lastPoint makes the next curve start from the figure
        // start.
        this.currentPoint.copyTo(this.lastPoint);
    }
    
    /// <summary>
    /// Calculates the extrema of cubic.
    /// </summary>
    /// <param name="start">The start point.</param>
    /// <param name="point1">The first point.</param>
    /// <param name="point2">The second point.</param>
    /// <param name="end">The end point.</param>
    /// <returns>The bounds of the curve.</returns>
    private Matrix2 extremaOfCubic(final PointF start, final PointF point1, final PointF point2, final PointF end) {
        // When all four points are equal, the curve is a single point, and its bounds are that
        // point with the size of Geometry.EMPTY.
        boolean flag = PointF.equal(start, point1) && PointF.equal(start, point2) && PointF.equal(start, end);
        if (flag) {
            return new Matrix2(start.copy(), Geometry.EMPTY.getSize());
        }
        // Reset for each curve, otherwise roots from the previous curve would be sampled again.
        // This must happen before sampleCubic reads rootCount.
        this.rootCount = 0;
        this.computeCubicRoots(start.copy(), point1.copy(), point2.copy(), end.copy());
        return BezierBounds.computeBounds(this.sampleCubic(start.copy(), point1.copy(), point2.copy(), end.copy()));
    }
    
    /// <summary>
    /// Calculates the cubic roots.
    /// </summary>
    /// <param name="point0">The start point.</param>
    /// <param name="point1">The first point.</param>
    /// <param name="point2">The second point.</param>
    /// <param name="point3">The end point.</param>
    private void computeCubicRoots(final PointF point0, final PointF point1, final PointF point2, final PointF point3) {
        // The x and y extrema are independent, so the roots from both axes are pooled, and each
        // root is then sampled on both axes.
        double a = BezierBounds.cubicCoeffA(point0.getX(), point1.getX(), point2.getX(), point3.getX());
        double b = BezierBounds.cubicCoeffB(point0.getX(), point1.getX(), point2.getX());
        double c = BezierBounds.cubicCoeffC(point0.getX(), point1.getX());
        double a2 = BezierBounds.cubicCoeffA(point0.getY(), point1.getY(), point2.getY(), point3.getY());
        double b2 = BezierBounds.cubicCoeffB(point0.getY(), point1.getY(), point2.getY());
        double c2 = BezierBounds.cubicCoeffC(point0.getY(), point1.getY());
        this.addQuadraticRoots(a, b, c);
        this.addQuadraticRoots(a2, b2, c2);
    }
    
    /// <summary>
    /// Samples the cubic.
    /// </summary>
    /// <param name="point0">The start point.</param>
    /// <param name="point1">The first point.</param>
    /// <param name="point2">The second point.</param>
    /// <param name="point3">The end point.</param>
    /// <returns>The list of cubic samples.</returns>
    private GenericList<PointF> sampleCubic(final PointF point0, final PointF point1, final PointF point2, final PointF point3) {
        final GenericList<PointF> points = new GenericList<PointF>();
        // The end points at t=0 and t=1 are always included, because an extreme value can lie
        // there rather than at an interior root.
        points.addItem(point0.copy());
        points.addItem(point3.copy());
        for (int i = 0; i < this.rootCount; i++) {
            double num = this.roots[i];
            double x = BezierBounds.evaluateCubic(point0.getX(), point1.getX(), point2.getX(), point3.getX(), num);
            double y = BezierBounds.evaluateCubic(point0.getY(), point1.getY(), point2.getY(), point3.getY(), num);
            // Evaluated in double, then narrowed to float for PointF.
            points.addItem(new PointF((float)x, (float)y).copy());
        }
        return points;
    }
    
    /// <summary>
    /// Calculates and adds the quadratic roots of specified coefficients.
    /// </summary>
    /// <param name="a">Cubic coefficient A.</param>
    /// <param name="b">Cubic coefficient B.</param>
    /// <param name="c">Cubic coefficient C.</param>
    private void addQuadraticRoots(double a, double b, double c) {
        double num = BezierBounds.discriminant(a, b, c);
        boolean flag = num < 0.0;
        if (!flag) {
            // When a == 0 the derivative is linear with one root at -c/b. If b is also 0 the
            // derivative is constant and adds no root. Example: 0, 1, 1, 0 gives t = -3 / -6 =
            // 0.5.
            boolean flag2 = a == 0.0;
            if (flag2) {
                boolean flag3 = b != 0.0;
                if (flag3) {
                    this.addRoot(-c / b);
                }
            }
            else {
                // A zero discriminant means a double root, which is added once.
                boolean flag4 = num == 0.0;
                if (flag4) {
                    this.addRoot(BezierBounds.quadraticRoot(a, b, c, true));
                }
                else {
                    this.addRoot(BezierBounds.quadraticRoot(a, b, c, true));
                    this.addRoot(BezierBounds.quadraticRoot(a, b, c, false));
                }
            }
        }
    }
    
    /// <summary>
    /// Adds a root to the bounds parameters if it is valid.
    /// </summary>
    /// <param name="value">The root value.</param>
    private void addRoot(double value) {
        // Only t within [0, 1], both ends inclusive, lies on the segment. Roots outside that range
        // belong to the curve's extension.
        boolean flag = value < 0.0 || 1.0 < value;
        if (!flag) {
            this.roots[this.rootCount] = value;
            this.rootCount++;
        }
    }
}
