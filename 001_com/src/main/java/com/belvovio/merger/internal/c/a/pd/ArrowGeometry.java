package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.closepath.ClosePath;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.linesegments.CurveSegment;
import com.belvovio.merger.internal.c.a.pd.internal.linesegments.LineSegment;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MsMath;
import com.belvovio.merger.internal.c.a.pd.internal.segments.Segment;

/**
 * Geometry builder for arrows.
 */
class ArrowGeometry {

    private final PointF2 startPoint = new PointF2();
    private final PointF2 endPoint = new PointF2();

    /**
     * Each side of the head is rotated by plus or minus this angle from the shaft.
     */
    private static final double arrowAngle = 0.3490658503988659; // 20.0 * Math.PI / 180;
    private static final int arrowLength = 10;

    /**
     * Both points are held in this object's own final PointF2 instances.
     */
    public ArrowGeometry(PointF2 startPoint, PointF2 endPoint) {
        startPoint.copyTo(this.startPoint);
        endPoint.copyTo(this.endPoint);
    }

    /**
     * Segment order is side +angle, side -angle, then close. Each side is a line to startPoint
     * followed by a curve to its tip, so the head sits at startPoint.
     */
    public IGenericList<Segment> buildArrow() {
        IGenericList<Segment> segments = new List2<Segment>();
        addArrowSide(1, segments);
        addArrowSide(-1, segments);
        segments.addItem(new ClosePath());
        return segments;
    }

    private void addArrowSide(final double sign, IGenericList<Segment> segments) {
        final double x1 = startPoint.getX();
        final double y1 = startPoint.getY();

        // Rotates endPoint about startPoint, giving the direction of this side.
        final PointF2 angleLocation = rotatePoint(endPoint.copy(), startPoint.copy(),
                sign * arrowAngle).copy();

        // This local endPoint shadows the field.
        final PointF2 endPoint = computeTip(sign, angleLocation.copy()).copy();

        segments.addItem(new LineSegment(x1, y1));
        segments.addItem(new CurveSegment(endPoint.getX(), endPoint.getY()));
    }

    /**
     * atan of the slope loses the quadrant, so the lengths a and b are taken as absolute values
     * and their signs reapplied from the rotated side's direction (c, d). Example: start (0,0), end
     * (100,0), sign 1 gives a rotated point (93.97, 34.20), angle 20 degrees, a=9.397, b=3.420,
     * c=1, d=1, so the tip is (9.397, 3.420). With sign -1 the tip is (9.397, -3.420).
     */
    private PointF2 computeTip(final double sign, PointF2 angleLocation) {
        final double tipAngle = MsMath.atan(
                (angleLocation.getY() - startPoint.getY()) /
                        (angleLocation.getX() - startPoint.getX()));
        final float a = MsMath.abs(TypeCast.castToFloat(Double.valueOf(arrowLength * MsMath.cos(tipAngle)), 14));
        final float b = MsMath.abs(TypeCast.castToFloat(Double.valueOf(arrowLength * MsMath.sin(tipAngle)), 14));

        // When the rotated side is vertical (or horizontal, for d), the side's sign decides the
        // direction so the two sides fall on opposite sides of the shaft.
        final int c;
        if (angleLocation.getX() > startPoint.getX()) {
            c = 1;
        } else if (angleLocation.getX() < startPoint.getX()) {
            c = -1;
        } else {
            c = TypeCast.castToInt(sign, 14);
        }

        final int d;
        if (angleLocation.getY() > startPoint.getY()) {
            d = 1;
        } else if (angleLocation.getY() < startPoint.getY()) {
            d = -1;
        } else {
            d = TypeCast.castToInt(sign, 14);
        }

        return new PointF2(
                startPoint.getX() + c * a,
                startPoint.getY() + d * b);
    }

    /**
     * Rotates p about anchor by angle radians and narrows the result to float.
     */
    private static PointF2 rotatePoint(
            final PointF2 p,
            final PointF2 anchor,
            final double angle) {
        final double sinA = MsMath.sin(angle);
        final double cosA = MsMath.cos(angle);
        return new PointF2(
                TypeCast.castToFloat(Double.valueOf(cosA * (p.getX() - anchor.getX()) -
                        sinA * (p.getY() - anchor.getY()) + anchor.getX()), 14),
                TypeCast.castToFloat(Double.valueOf(sinA * (p.getX() - anchor.getX()) +
                        cosA * (p.getY() - anchor.getY()) + anchor.getY()), 14));
    }
}
