/*
 * Models a rectangle as four separately stored corner points, so after a transform the corners
 * need not stay axis-aligned. The constructor fills the corners from a RectangleF. The transform
 * method maps all four corners through a Matrix and writes them back. The centre, bounds, side
 * lengths and hasSegments are all worked out from the current corners. Subclasses build their
 * segments from the corners they read through the getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.shapes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Pen;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Shape;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.PointCalculator;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute()
public abstract class RectangleProjectedShape extends Shape {
    /**
     * Corners start at default PointF values when the no-argument constructor is used. The getters
     * return these objects themselves, so changing a returned point changes the shape.
     */
    private PointF leftTop = new PointF();
    private PointF rightTop = new PointF();
    private PointF leftBottom = new PointF();
    private PointF rightBottom = new PointF();

    public RectangleProjectedShape() {
    }

    public RectangleProjectedShape(RectangleF rectF) {
        // Example: a rectangle at (0,0) with width 4 and height 3 gives corners (0,0), (4,0),
        // (0,3) and (4,3).
        rectF.getLocation().CloneTo(leftTop);
        rightTop = new PointF(rectF.getRight(), rectF.getTop());
        rightBottom = new PointF(rectF.getRight(), rectF.getBottom());
        leftBottom = new PointF(rectF.getLeft(), rectF.getBottom());
    }

    public PointF getLeftTop() {
        return leftTop;
    }

    public PointF getRightTop() {
        return rightTop;
    }

    public PointF getLeftBottom() {
        return leftBottom;
    }

    public PointF getRightBottom() {
        return rightBottom;
    }

    @Override
    public PointF getCenter() {
        // Corners are listed left-top, right-top, left-bottom, right-bottom, which is not
        // perimeter order. The transform method relies on this same order when it copies results
        // back.
        return PointCalculator.getCenter(new PointF[]{leftTop, rightTop, leftBottom, rightBottom});
    }

    @Override
    public RectangleF getBounds() {
        return PointCalculator.getBounds(new PointF[]{leftTop, rightTop, leftBottom, rightBottom});
    }

    public double getRectangleWidth() {
        // Measured along the top edge rather than from the bounds, so a rectangle that is no
        // longer axis-aligned keeps its side length. In the 4 by 3 example this gives 4, and the
        // height gives 3.
        return PointCalculator.getDistance(leftTop.Clone(), rightTop.Clone());
    }

    public double getRectangleHeight() {
        return PointCalculator.getDistance(leftTop.Clone(), leftBottom.Clone());
    }

    @Override
    public boolean hasSegments() {
        // False when either side has zero length, for example a rectangle of width 0, so
        // subclasses that check this produce no segments for a degenerate rectangle.
        return PointCalculator.getDistance(leftTop.Clone(), rightTop.Clone()) > 0 && PointCalculator.getDistance(leftTop.Clone(), leftBottom.Clone()) > 0;
    }

    @Override
    public RectangleF getBounds(Matrix matrix) {
        return PointCalculator.getBounds(new PointF[]{leftTop, rightTop, leftBottom, rightBottom}, matrix);
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }

    @Override
    public void transform(Matrix matrix) {
        if (null == matrix) {
            throw new ArgumentNullException("transform");
        }

        // The matrix works on this array. The results are then copied back into the existing
        // corner objects, so the fields end up holding the transformed coordinates.
        PointF[] points = {leftTop, rightTop, leftBottom, rightBottom};
        matrix.transformPoints(points);
        points[0].CloneTo(leftTop);
        points[1].CloneTo(rightTop);
        points[2].CloneTo(leftBottom);
        points[3].CloneTo(rightBottom);
    }


}
