/*
 * A rectangle shape whose outline is returned as four line segments built from the inherited
 * corners.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.shapes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ShapeSegment;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.shapesegments.LineSegment;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute()
public class RectangleShape extends RectangleProjectedShape {

    public RectangleShape() {
    }

    public RectangleShape(RectangleF rectF) {
        super(rectF.Clone());
    }

    @Override
    public ShapeSegment[] getSegments() {
        // Segments run left-top, right-top, right-bottom, left-bottom and back to the start, so
        // each one ends where the next begins. A rectangle with zero width or zero height gives an
        // empty array.
        if (hasSegments()) {
            return new ShapeSegment[]{new LineSegment(getLeftTop(), getRightTop()), new LineSegment(getRightTop(), getRightBottom()), new LineSegment(getRightBottom(), getLeftBottom()), new LineSegment(getLeftBottom(), getLeftTop())};
        } else
            return new ShapeSegment[0];
    }
}
