/*
 * A cubic Bezier piece whose start and end points are kept by the line-segment base, while the two
 * control points are copied into its own final fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.shapesegments;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;

public final class BezierSegment extends LineSegment {
    private final PointF firstControlPoint = new PointF();
    private final PointF secondControlPoint = new PointF();

    public BezierSegment(PointF startPoint, PointF firstControlPoint, PointF secondControlPoint, PointF endPoint) {
        super(startPoint.Clone(), endPoint.Clone());

        // The control points are copied rather than kept, so later changes to the caller's points
        // do not move the curve.
        firstControlPoint.CloneTo(this.firstControlPoint);
        secondControlPoint.CloneTo(this.secondControlPoint);
    }

    public PointF getFirstControlPoint() {
        return firstControlPoint;
    }

    public PointF getSecondControlPoint() {
        return secondControlPoint;
    }

}
