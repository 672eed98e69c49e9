/*
 * Geometry helpers for SVG rendering: turning an elliptical arc into cubic Bezier points,
 * evaluating and measuring cubic Bezier curves, testing and mirroring points, building the
 * viewBox-to-viewport matrix, and joining rectangles. arcToBezier is the main path through the
 * helpers: it checks radii with acceptRadius, splits the arc with getArcAngle and sizes control
 * handles with getBezierDistance. cubicBezierLength samples calculateValueOnSpline and sums
 * getDistanceBetweenPoints. All methods are static and no mutable static state is kept; results
 * come back through one-element arrays in the private helpers, and union changes its first
 * argument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.geometry;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGPreserveAspectRatio;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGRect;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

/**
 * The geometry helper.
 */
@Exported
@Static
@DocReference(name = "T:Aspose.Html.Dom.Svg.Util.GeometryUtils")
public class GeometryUtils {

    @Constant
    @Internal
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Util.GeometryUtils.FUZZ")
    private static final float FUZZ = 1e-6f;

    /**
     * Decides whether a radius is usable for a half chord whose squared length is d: it passes
     * when its square exceeds d times the tolerance r, so with r = 1e-12 and d = 25 any radius
     * above 5e-6 in size passes. The array is an in/out slot, and a negative radius that passes is
     * set to 0 there, which the caller then treats as a zero radius.
     */
    @Internal
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.AcceptRadius(float,float,float)")
    private static boolean acceptRadius(float d, float r, float[] radius) {
        boolean z = radius[0] * radius[0] > d * r;
        if (z && radius[0] < 0.0f) {
            radius[0] = 0.0f;
        }
        return z;
    }

    /**
     * Converts an arc from (x1, y1) to (x2, y2), with radii rx and ry and a tilt in degrees, into
     * Bezier points: two control points then the segment end for each segment, without the start
     * point. segments[0] receives the segment count, or -1 for coincident end points and 0 for a
     * rejected or zero radius, both with a null result. The work is done on a unit circle and
     * mapped back through one matrix.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.ArcToBezier(float,float,float,float,float,bool,bool,float,float,int)")
    public static List2<PointF2> arcToBezier(float x1, float y1, float rx, float ry, float angle, boolean largeArc, boolean sweep, float x2, float y2, int[] segments) {
        float scaled;
        float centerY;
        float centerX;
        // Preset so the coincident-points return below reports -1, distinct from the 0 set for
        // unusable radii.
        segments[0] = -1;
        float halfDx = (x2 - x1) / 2.0f;
        float halfDy = (y2 - y1) / 2.0f;
        float distanceSquared = (halfDx * halfDx) + (halfDy * halfDy);
        float epsilon = 1.0E-12f;
        // A squared half chord under 1e-12 means the points are less than 2e-6 apart, treated as
        // the same point.
        if (distanceSquared < 1.0E-12f) {
            return null;
        }
        float[] rxHolder = {rx};
        float[] ryHolder = {ry};
        boolean rejected = !acceptRadius(distanceSquared, 1.0E-12f, rxHolder) || !acceptRadius(distanceSquared, 1.0E-12f, ryHolder);
        float radiusX = rxHolder[0];
        float radiusY = ryHolder[0];
        if (rejected) {
            segments[0] = 0;
            return null;
        } else if (radiusX == 0.0f || radiusY == 0.0f) {
            segments[0] = 0;
            return null;
        } else {
            // 0.017453292 is pi/180; rotating by the negated angle undoes the ellipse's tilt.
            float cos = (float) MathHelper.cos((-angle) * 0.017453292f);
            float sin = (float) MathHelper.sin((-angle) * 0.017453292f);
            // Rotate the half chord into the axes of the ellipse.
            float rotatedX = (halfDx * cos) - (halfDy * sin);
            float rotatedY = (halfDx * sin) + (halfDy * cos);
            // Dividing by the radii turns the ellipse into a unit circle, so lambda above 1 means
            // the half chord does not fit inside it.
            float unitX = rotatedX / radiusX;
            float unitY = rotatedY / radiusY;
            float lambda = (unitX * unitX) + (unitY * unitY);
            // With radii 1 and 1 and end points (0, 0) and (4, 0), unitX is 2 and lambda 4, so the
            // radii double to 2, unitX becomes 1 and the center is the chord midpoint.
            if (lambda > 1.0f) {
                // The radii are too small for the end points, so they are scaled up.
                float root = (float) MathHelper.sqrt(lambda);
                radiusX *= root;
                radiusY *= root;
                unitX /= root;
                unitY /= root;
                centerY = 0.0f;
                centerX = 0.0f;
                scaled = 1.0f;
            } else {
                // The center lies on the perpendicular to the chord; the two flag cases put it on
                // opposite sides. For unitX 0.5, unitY 0, lambda is 0.25, the coefficient is about
                // 1.732 and the center is (0, 0.866) or its negation.
                float coefficient = (float) MathHelper.sqrt((1.0f - lambda) / lambda);
                if (largeArc != sweep) {
                    centerX = (-coefficient) * unitY;
                    centerY = coefficient * unitX;
                } else {
                    centerX = coefficient * unitY;
                    centerY = (-coefficient) * unitX;
                }
                scaled = 0.0f;
            }
            // Both vectors point from the circle center to the end points and have length 1, which
            // getArcAngle relies on.
            PointF2 start = new PointF2(-unitX - centerX, -unitY - centerY);
            PointF2 end = new PointF2(unitX - centerX, unitY - centerY);
            // Linear part scales by the radii and turns by the tilt; the translation puts the
            // unit-space origin at the chord midpoint.
            Matrix2 matrix = BrowsingContext.getGraphicsFactory().createMatrix(radiusX * cos, (-radiusX) * sin, radiusY * sin, radiusY * cos, (x1 + x2) / 2.0f, (y1 + y2) / 2.0f);
            if (scaled == 0.0f) {
                // When the center is off the midpoint, the offset added is the center vector
                // already passed through the matrix's linear part; with scaled radii the center is
                // the midpoint and no offset is needed.
                matrix.translate((matrix.getM11() * centerX) + (matrix.getM21() * centerY), (matrix.getM12() * centerX) + (matrix.getM22() * centerY), 1);
            }
            float[] cosHolder = {0.0f};
            float[] sinHolder = {0.0f};
            getArcAngle(start.copy(), end.copy(), largeArc, sweep, cosHolder, sinHolder, segments);
            float stepCos = cosHolder[0];
            float stepSin = sinHolder[0];
            // The handle length is never negative, so it is negated when the steps turn the other
            // way without sweep.
            float bezierDistance = getBezierDistance(stepCos, 1.0f);
            if (!sweep) {
                bezierDistance = -bezierDistance;
            }
            // The unit-circle tangent at (x, y) is (-y, x), so this is the start's first control
            // offset.
            float controlDx = (-bezierDistance) * start.getY();
            float controlDy = bezierDistance * start.getX();
            List2<PointF2> points = new List2<>();
            // Emits every segment except the last, rotating start by one step each pass; the next
            // segment's first control offset equals next's tangent offset, carried over in
            // controlDx and controlDy.
            for (int i = 1; i < segments[0]; i++) {
                PointF2 next = new PointF2((stepCos * start.getX()) - (stepSin * start.getY()), (stepSin * start.getX()) + (stepCos * start.getY()));
                float nextDx = (-bezierDistance) * next.getY();
                float nextDy = bezierDistance * next.getX();
                points.addItem(matrix.transformPoint(new PointF2(start.getX() + controlDx, start.getY() + controlDy)).copy());
                points.addItem(matrix.transformPoint(new PointF2(next.getX() - nextDx, next.getY() - nextDy)).copy());
                points.addItem(matrix.transformPoint(next.copy()).copy());
                next.copyTo(start);
                controlDy = nextDy;
                controlDx = nextDx;
            }
            // The last segment ends on end instead of one more rotation, so rounding from repeated
            // rotations does not shift the final point.
            float endDx = (-bezierDistance) * end.getY();
            float endDy = bezierDistance * end.getX();
            points.addItem(matrix.transformPoint(new PointF2(start.getX() + controlDx, start.getY() + controlDy)).copy());
            points.addItem(matrix.transformPoint(new PointF2(end.getX() - endDx, end.getY() - endDy)).copy());
            // Adds the requested end point itself, not a transformed one, so the curve finishes
            // exactly on (x2, y2).
            points.addItem(new PointF2(x2, y2));
            return points;
        }
    }

    /**
     * Bisects two directions in degrees. Beyond 180 apart the plain average points the opposite
     * way, so 180 is added: 170 and -170 average to 0, which becomes 180.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.CalculateMarkerRotateAngle(double,double)")
    public static double calculateMarkerRotateAngle(double angle1, double angle2) {
        if (MathHelper.abs(angle2 - angle1) <= 180.0d) {
            return (angle1 + angle2) / 2.0d;
        }
        return 180.0d + ((angle1 + angle2) / 2.0d);
    }

    /**
     * One coordinate of a cubic Bezier at t, with the Bernstein form expanded into powers of t; t
     * = 0 gives p0 and t = 1 gives p3.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.CalculateValueOnSpline(double,double,double,double,double)")
    public static double calculateValueOnSpline(double p0, double p1, double p2, double p3, double t) {
        return (p3 - 3.0d * p2 + 3.0d * p1 - p0) * MathHelper.pow(t, 3.0d) + (3.0d * p2 - 6.0d * p1 + 3.0d * p0) * MathHelper.pow(t, 2.0d) + (3.0d * p1 - 3.0d * p0) * t + p0;
    }

    /**
     * Approximates curve length by summing straight pieces between sample points at t - step and
     * t, starting at t = step and stopping once t reaches 1. The step is 0.05 over the chord from
     * p0 to p3, so a chord of 10 gives a step of 0.005 and about 200 pieces.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.CubicBezierLength(PointF,PointF,PointF,PointF)")
    public static double cubicBezierLength(PointF2 p0, PointF2 p1, PointF2 p2, PointF2 p3) {
        // When p0 and p3 coincide the step is infinite, the loop body never runs and the result is
        // 0.
        double step = 0.05d / getDistanceBetweenPoints(p0.copy(), p3.copy());
        double length = 0.0d;
        double t = step;
        while (t < 1.0d) {
            length += getDistanceBetweenPoints(calculateValueOnSpline((double) p0.getX(), (double) p1.getX(), (double) p2.getX(), (double) p3.getX(), t), calculateValueOnSpline((double) p0.getY(), (double) p1.getY(), (double) p2.getY(), (double) p3.getY(), t), calculateValueOnSpline((double) p0.getX(), (double) p1.getX(), (double) p2.getX(), (double) p3.getX(), t - step), calculateValueOnSpline((double) p0.getY(), (double) p1.getY(), (double) p2.getY(), (double) p3.getY(), t - step));
            t += step;
        }
        return length;
    }

    /**
     * Dot and cross products of the two unit vectors give the cosine and sine of the whole turn.
     * The count keeps each segment within 90 degrees: 1 for a small arc with nonnegative dot, 2
     * for a small arc with negative dot, 3 for a large arc with negative dot and 4 for a large arc
     * with nonnegative dot; cosOut and sinOut end as the cosine and sine of one step.
     */
    @Internal
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.GetArcAngle(PointF,PointF,bool,bool,float,float,int)")
    private static void getArcAngle(PointF2 from, PointF2 to, boolean largeArc, boolean sweep, float[] cosOut, float[] sinOut, int[] segments) {
        cosOut[0] = (from.getX() * to.getX()) + (from.getY() * to.getY());
        sinOut[0] = (from.getX() * to.getY()) - (from.getY() * to.getX());
        if (cosOut[0] >= 0.0f) {
            if (!largeArc) {
                // Both points lie on the unit circle, so these already are the cosine and sine of the whole arc.
                segments[0] = 1;
                return;
            } else {
                segments[0] = 4;
            }
        } else {
            segments[0] = largeArc ? 3 : 2;
        }
        // atan2 gives an angle in (-pi, pi], shifted a full turn to be negative without sweep and
        // positive with it. From (1, 0) to (0, 1), large arc, no sweep: pi/2 becomes -3pi/2, and
        // each of four steps is -3pi/8.
        float arc = (float) MathHelper.atan2((double) sinOut[0], (double) cosOut[0]);
        if (!sweep) {
            if (arc > 0.0f) {
                arc -= 6.2831855f;
            }
        } else if (arc < 0.0f) {
            arc += 6.2831855f;
        }
        float step = arc / ((float) segments[0]);
        cosOut[0] = (float) MathHelper.cos((double) step);
        sinOut[0] = (float) MathHelper.sin((double) step);
    }

    /**
     * Handle length, as a fraction of the radius, for a circular step whose angle has the given
     * cosine; here it is only called with radius 1. It builds the squared half-angle cosine and
     * sine and returns 4(1 - cos(half)) / (3 sin(half)), equal to (4/3)tan(angle/4). For a
     * 90-degree step both half values are about 0.7071 and the result is about 0.5523.
     */
    @Internal
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.GetBezierDistance(float,float)")
    private static float getBezierDistance(float cosine, float radius) {
        float result = 0.0f;
        float radiusSquared = radius * radius;
        float cosHalfSquared = (radiusSquared + cosine) / 2.0f;
        // A cosine below -1, or a zero-angle step where sinHalfSquared is 0, gives handle length
        // 0.
        if (cosHalfSquared < 0.0f) {
            return result;
        }
        float sinHalfSquared = radiusSquared - cosHalfSquared;
        if (sinHalfSquared <= 0.0f) {
            return result;
        }
        float sinHalf = (float) MathHelper.sqrt(sinHalfSquared);
        float cosHalf = (float) MathHelper.sqrt(cosHalfSquared);
        float threshold = (4.0f * (radius - cosHalf)) / 3.0f;
        // For a tiny angle the numerator is negligible next to sinHalf, so 0 is used instead of
        // dividing near-zero values.
        if (threshold <= sinHalf * 1.0E-6f) {
            result = 0.0f;
        } else {
            result = (4.0f * (radius - cosHalf)) / sinHalf;
        }
        return result / 3.0f;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.GetDistanceBetweenPoints(PointF,PointF)")
    public static double getDistanceBetweenPoints(PointF2 first, PointF2 second) {
        return getDistanceBetweenPoints((double) first.getX(), (double) first.getY(), (double) second.getX(), (double) second.getY());
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.GetDistanceBetweenPoints(double,double,double,double)")
    public static double getDistanceBetweenPoints(double x1, double y1, double x2, double y2) {
        // Plain Euclidean distance in double precision.
        double dx = x1 - x2;
        double dy = y1 - y2;
        return MathHelper.sqrt((dx * dx) + (dy * dy));
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.GetReflection(PointF,PointF)")
    public static PointF2 getReflection(PointF2 point, PointF2 center) {
        // Mirrors point through center as 2*center - point: (1, 2) about (3, 3) gives (5, 4).
        return new PointF2(center.getX() + (center.getX() - point.getX()), center.getY() + (center.getY() - point.getY()));
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.IsZeroDistance(PointF,PointF)")
    public static boolean isZeroDistance(PointF2 first, PointF2 second) {
        // Tolerance of 0.001 on each axis separately, a square rather than a circle, so (0, 0) and
        // (0.001, 0.001) count as the same point.
        return MathHelper.abs(first.getX() - second.getX()) <= 0.001f && MathHelper.abs(first.getY() - second.getY()) <= 0.001f;
    }

    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.SVGViewportEquivalentTransform(SVGRect,SVGRect,SVGPreserveAspectRatio)")
    public static SVGMatrix svgViewportEquivalentTransform(SVGRect viewBox, SVGRect viewport, SVGPreserveAspectRatio preserveAspectRatio) {
        // Per-axis scale is viewport size over viewBox size; a zero viewBox side gives an infinite
        // or NaN factor, since float division does not throw.
        float width = viewport.getWidth() / viewBox.getWidth();
        float height = viewport.getHeight() / viewBox.getHeight();
        // Align 1 keeps the two scales independent; any other align makes them equal, the smaller
        // when meetOrSlice is 1 so the whole viewBox fits, the larger when it is 2 so it covers
        // the viewport. Other meetOrSlice values leave them unequal.
        if ((preserveAspectRatio.getAlign() & 65535) != 1) {
            int meetOrSlice = preserveAspectRatio.getMeetOrSlice();
            if (meetOrSlice != 1) {
                if (meetOrSlice == 2) {
                    width = MathHelper.max(width, height);
                    height = width;
                }
            } else {
                width = MathHelper.min(width, height);
                height = width;
            }
        }
        float x = viewport.getX() - (viewBox.getX() * width);
        float y = viewport.getY() - (viewBox.getY() * height);
        int align = preserveAspectRatio.getAlign();
        // Align 3, 6 and 9 center horizontally with half the spare width; 4, 7 and 10 push to the
        // right edge. For viewBox 0 0 100 50 fitted into 200 by 200, the scale is 2 and the
        // content is 200 by 100.
        if (align == 3 || align == 6 || align == 9) {
            x += (viewport.getWidth() - (viewBox.getWidth() * width)) / 2.0f;
        } else if (align == 4 || align == 7 || align == 10) {
            x += viewport.getWidth() - (viewBox.getWidth() * width);
        }
        int align2 = preserveAspectRatio.getAlign();
        // Align 5, 6 and 7 center vertically and 8, 9 and 10 push to the bottom; in the example
        // above align 6 gives y = 50.
        if (align2 == 5 || align2 == 6 || align2 == 7) {
            y += (viewport.getHeight() - (viewBox.getHeight() * height)) / 2.0f;
        } else if (align2 == 8 || align2 == 9 || align2 == 10) {
            y += viewport.getHeight() - (viewBox.getHeight() * height);
        }
        // The translation is applied after the scale, so a viewBox point (px, py) lands at (x +
        // px*width, y + py*height).
        return new SVGMatrix(1.0f, 0.0f, 0.0f, 1.0f, x, y).scaleNonUniform(width, height);
    }

    /**
     * Bounding box of two rectangles. A null argument yields the other one, so two nulls give
     * null; otherwise first is changed in place and returned.
     */
    @Exported
    @Static
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Util.GeometryUtils.Union(SVGRect,SVGRect)")
    public static SVGRect union(SVGRect first, SVGRect second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        float minX = MathHelper.min(first.getX(), second.getX());
        float minY = MathHelper.min(first.getY(), second.getY());
        // Width and height are set before x and y because they read first's old position; (0, 0,
        // 10, 10) with (5, 5, 10, 10) gives (0, 0, 15, 15).
        first.setWidth(MathHelper.max(first.getX() + first.getWidth(), second.getX() + second.getWidth()) - minX);
        first.setHeight(MathHelper.max(first.getY() + first.getHeight(), second.getY() + second.getHeight()) - minY);
        first.setX(minX);
        first.setY(minY);
        return first;
    }
}
