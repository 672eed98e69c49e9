/*
 * A straight segment between two points, each copied into a final field at construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.shapesegments;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ShapeSegment;

public class LineSegment extends ShapeSegment {
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();

    public LineSegment(PointF startPoint, PointF endPoint) {
        // The copies keep a segment from sharing point objects with the shape that built it, such
        // as the rectangle's corners.
        startPoint.CloneTo(this.startPoint);
        endPoint.CloneTo(this.endPoint);
    }

    @Override
    public PointF getStartPoint() {
        return startPoint;
    }

    @Override
    public PointF getEndPoint() {
        return endPoint;
    }
}
