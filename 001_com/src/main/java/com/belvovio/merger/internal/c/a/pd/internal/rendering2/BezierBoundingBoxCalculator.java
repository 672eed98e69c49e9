/*
 * Computes the axis-aligned bounding rectangle of a cubic Bezier segment from its start, two
 * control and end points. For each axis it builds the coefficients of the curve's derivative and
 * solves that quadratic for turning points in [0, 1], storing them in the shared roots buffer. It
 * then evaluates the curve at those parameters and takes the minimum and maximum over them and the
 * two endpoints. The buffer and its count are instance state, reset at the start of each
 * calculation and read at its end, so one calculation must finish before the next starts on the
 * same instance.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering2;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.BezierSegmentPoints;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.IBezierSegment;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.SizeF2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

import java.util.Iterator;

@DocReference(name = "T:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator")
public class BezierBoundingBoxCalculator {
    /**
     * Count of valid entries in roots; reset to zero by calculateBoundingBoxOfPoints and advanced
     * by addRoot.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.mRootIndex")
    private int rootIndex;
    /**
     * Four slots suffice because each of the two solve calls adds at most two roots.
     */
    @Internal2
    @DocReference(name = "F:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.mRoots")
    private double[] roots = new double[4];

    /**
     * Coefficient of t squared in the derivative of the cubic, 3(-p0 + 3p1 - 3p2 + p3) expanded.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.A(double,double,double,double)")
    private static double cubicCoefficient(double p0, double p1, double p2, double p3) {
        return 3 * p3 - 9 * p2 + 9 * p1 - 3 * p0;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.AddRoot(double)")
    private void addRoot(double root) {
        // Only parameters within [0, 1] lie on the segment.
        if ((root < 0.0D) || (1.0D < root))
            return;
        roots[rootIndex] = root;
        rootIndex += 1;
    }

    /**
     * Coefficient of t in the derivative, 6(p0 - 2p1 + p2).
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.B(double,double,double)")
    private static double quadraticCoefficient(double p0, double p1, double p2) {
        return 6 * p2 - 12 * p1 + 6 * p0;
    }

    /**
     * Constant term of the derivative, 3(p1 - p0), which is the slope at t = 0.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.C(double,double)")
    private static double linearCoefficient(double p0, double p1) {
        return 3 * p1 - 3 * p0;
    }

    /**
     * Returns RectangleF2.EMPTY for a null segment; otherwise passes copies of the segment's four
     * points to calculateBoundingBoxOfPoints.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.CalculateBoundingBox(IApsBezierSegment)")
    public final RectangleF2 calculateBoundingBox(IBezierSegment segment) {
        if (segment == null)
            return RectangleF2.EMPTY;
        BezierSegmentPoints ps = segment.getPoints();
        return calculateBoundingBoxOfPoints(ps.getStartPoint().copy(),
                ps.getControlPoint1().copy(),
                ps.getControlPoint2().copy(),
                ps.getEndPoint().copy());
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.CalculateBoundingBox(PointF,PointF,PointF,PointF)")
    public final RectangleF2 calculateBoundingBoxOfPoints(PointF2 startPoint, PointF2 control1, PointF2 control2, PointF2 endPoint) {
        // When all four points coincide the curve is a single point, so a zero-size rectangle at
        // that point is returned without solving anything.
        if ((PointF2.areEqual(startPoint, control1)) && (PointF2.areEqual(startPoint, control2)) && (PointF2.areEqual(startPoint, endPoint)))
            return new RectangleF2(startPoint.copy(),
                    SizeF2.EMPTY.copy());
        // Must come before findCriticalParameters, which appends to roots, and getBoundaryPoints,
        // which reads the first rootIndex entries; without it roots from an earlier call would be
        // reused.
        rootIndex = 0;
        findCriticalParameters(startPoint.copy(),
                control1.copy(),
                control2.copy(),
                endPoint.copy());
        return findBoundingBox(getBoundaryPoints(startPoint.copy(),
                control1.copy(),
                control2.copy(),
                endPoint.copy()));
    }

    /**
     * Power-basis form of the cubic Bezier at t; for p0 = 0, p1 = 1, p2 = 1, p3 = 0 and t = 0.5
     * the terms are 0, -0.75 and 1.5, giving 0.75.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.CalculateValueOnSpline(double,double,double,double,double)")
    private static double calculateValueOnSpline(double p0, double p1, double p2, double p3, double t) {
        return
                (p3 - 3 * p2 + 3 * p1 - p0) * MathHelper.pow(t, 3.0D)
                        + (3 * p2 - 6 * p1 + 3 * p0) * MathHelper.pow(t, 2.0D)
                        + (3 * p1 - 3 * p0) * t
                        + p0;
    }

    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.Determinant(double,double,double)")
    private static double determinant(double A, double B, double C) {
        return MathHelper.pow(B, 2.0D) - 4 * A * C;
    }

    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.FindBoundingBox(List<PointF>)")
    private static RectangleF2 findBoundingBox(List2<PointF2> points) {
        // Starting from the extreme float values lets the first point set all four bounds; the
        // list always holds at least the two endpoints, so these values never reach the result.
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -minX;
        float maxY = -minY;
        Iterator iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                PointF2 p = (PointF2) iterator.next();
                minX = MathHelper.min(p.getX(), minX);
                minY = MathHelper.min(p.getY(), minY);
                maxX = MathHelper.max(p.getX(), maxX);
                maxY = MathHelper.max(p.getY(), maxY);
            }
        } finally {
            // The iterator is disposed when it supports it, even if the loop throws.
            if (TypeCast.isOfType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // The rectangle is given as its minimum corner plus width and height, not as two corners.
        return new RectangleF2(minX,
                minY,
                maxX - minX,
                maxY - minY);
    }

    /**
     * Example: start (0,0), controls (0,1) and (1,1), end (1,0). For x, A = -6, B = 6, C = 0 give
     * roots 0 and 1; for y, A = 0, B = -6, C = 3 give the single root 0.5, where y is 0.75, so the
     * box spans x 0 to 1 and y 0 to 0.75. Both axes share one buffer, and every root is evaluated
     * in both coordinates, which only adds points already inside the box.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.FindCriticalParameters(PointF,PointF,PointF,PointF)")
    private void findCriticalParameters(PointF2 startPoint, PointF2 control1, PointF2 control2, PointF2 endPoint) {
        // Coefficients of the curve's derivative per axis; its roots are the extrema.
        double ax = cubicCoefficient(startPoint.getX(),
                control1.getX(),
                control2.getX(),
                endPoint.getX());

        double bx = quadraticCoefficient(startPoint.getX(),
                control1.getX(),
                control2.getX());

        double cx = linearCoefficient(startPoint.getX(),
                control1.getX());

        double ay = cubicCoefficient(startPoint.getY(),
                control1.getY(),
                control2.getY(),
                endPoint.getY());

        double by = quadraticCoefficient(startPoint.getY(),
                control1.getY(),
                control2.getY());

        double cy = linearCoefficient(startPoint.getY(),
                control1.getY());

        solve(ax, bx, cx);
        solve(ay, by, cy);
    }

    /**
     * Quadratic formula with plus picking the sign of the square root; solve calls it only with A
     * nonzero and a nonnegative discriminant.
     */
    @Internal2
    @Static
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.FindRoot(double,double,double,bool)")
    private static double findRoot(double A, double B, double C, boolean plus) {
        return (-B + MathHelper.sqrt(determinant(A, B, C)) * (plus ? 1.0D : -1.0D)) / (2 * A);
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.GetBoundaryPoints(PointF,PointF,PointF,PointF)")
    private List2<PointF2> getBoundaryPoints(PointF2 startPoint, PointF2 control1, PointF2 control2, PointF2 endPoint) {
        // Holds the endpoints first, then the curve point at each accepted root, narrowed from
        // double to float.
        List2<PointF2> points = new List2();

        points.addItem(startPoint.copy());
        points.addItem(endPoint.copy());
        for (int i = 0; i < rootIndex; i++) {
            double t = roots[i];
            double x = calculateValueOnSpline(startPoint.getX(), control1.getX(), control2.getX(), endPoint.getX(), t);

            double y = calculateValueOnSpline(startPoint.getY(), control1.getY(), control2.getY(), endPoint.getY(), t);

            points.addItem(new PointF2((float) x, (float) y).copy());
        }
        return points;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.APS.Rendering.ApsBezierBoundingBoxCalculator.Solve(double,double,double)")
    private void solve(double A, double B, double C) {
        // Solves A*t^2 + B*t + C = 0, falling back to the linear case when A is zero.
        double det = determinant(A, B, C);
        // A negative discriminant means no turning point, so this coordinate is monotonic and the
        // endpoints bound it. When A is zero the discriminant equals B squared, so the linear case
        // is never skipped here.
        if (det < 0.0D)
            return;
        // The derivative is linear here; if B is also zero it is constant and there is no turning
        // point.
        if (A == 0.0D) {
            if (B != 0.0D)
                addRoot(-C / B);
            return;
        }
        // A double root is added only once.
        if (det == 0.0D) {
            addRoot(findRoot(A, B, C, true));
        } else {
            addRoot(findRoot(A, B, C, true));
            addRoot(findRoot(A, B, C, false));
        }
    }
}
