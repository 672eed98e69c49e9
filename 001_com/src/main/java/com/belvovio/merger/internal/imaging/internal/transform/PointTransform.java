/*
 * Applies image operations to a single point so a caller can see where that point lands. A caller
 * stores a point with setPoint, calls rotateFlip or crop, then reads getTransformed. Each call
 * reads the stored point rather than the previous result, so operations replace each other instead
 * of chaining. Rotations and mirrors are taken about the fixed center given to the constructor,
 * while resize, scaling and effects leave the transformed point unchanged.
 */
package com.belvovio.merger.internal.imaging.internal.transform;

import com.belvovio.merger.internal.com.aspose.imaging.Color;
import com.belvovio.merger.internal.com.aspose.imaging.Point;
import com.belvovio.merger.internal.com.aspose.imaging.PointF;
import com.belvovio.merger.internal.com.aspose.imaging.Rectangle;
import com.belvovio.merger.internal.com.aspose.imaging.coreexceptions.ImageException;
import com.belvovio.merger.internal.com.aspose.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.drawing.internal.cache.ImageTransform;

public class PointTransform implements ImageTransform {

    private PointF point = new PointF();
    /**
     * Output of the last rotateFlip or crop; it stays a default PointF until one of them runs.
     */
    private PointF transformed = new PointF();
    private final float centerX;
    private final float centerY;

    public PointTransform(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public final PointF getPoint() {
        return point.Clone();
    }

    public final void setPoint(PointF value) {
        this.point = value.Clone();
    }

    public final PointF getTransformed() {
        return this.transformed.Clone();
    }

    /**
     * Returns a corner point for a rotate-flip code, built from the image's width and height;
     * codes that swap the dimensions put height in x, such as (height, 0) for code 1. Codes 0 and
     * 14 give the origin here, although rotateFlip rejects them. Any code outside 0..15 throws
     * ArgumentException.
     */
    public static Point getFlipPoint(int width, int height, int type) {
        switch (type) {

            case 0:
            case 5:
            case 11:
            case 14:
                return new Point(0, 0);
            case 1:
            case 15:
                return new Point(height, 0);

            case 2:
            case 12:
                return new Point(width, height);

            case 3:
            case 13:
                return new Point(0, width);

            case 4:
            case 10:
                return new Point(width, 0);

            case 6:
            case 8:
                return new Point(0, height);

            case 7:
            case 9:
                return new Point(height, width);

            default:
                throw new ArgumentException("Unknown RotateFlip Type");
        }
    }

    /**
     * Codes work in pairs that give the same result: 1 and 15, 2 and 12, 3 and 13, 4 and 10, 5 and
     * 11, 6 and 8, 7 and 9. Codes 0, 14 and any other value throw ImageException.
     */
    @Override
    public final void rotateFlip(int type) {
        switch (type) {

            case 1:
            case 15:
                rotate90(getPoint());
                break;
            case 2:
            case 12:
                rotate180(getPoint());
                break;
            case 3:
            case 13:
                rotate270(getPoint());
                break;
            case 4:
            case 10:
                mirrorHorizontal(getPoint());
                break;
            case 5:
            case 11:
                rotate90Mirror(getPoint());
                break;
            case 6:
            case 8:
                mirrorVertical(getPoint());
                break;
            case 7:
            case 9:
                rotate270Mirror(getPoint());
                break;
            default:
                throw new ImageException("Unsupported rotate flip operation.");
        }
    }

    @Override
    public final void resize(int width, int height, int method) {
        // Nothing to do for a single point.
    }

    @Override
    public final void scaleByFactor(double scaleX, double scaleY, int method) {
        // Nothing to do for a single point.
    }

    @Override
    public final void applyEffect(float radius, boolean grow, Color background) {
        // Nothing to do for a single point.
    }

    /**
     * Shifts the stored point by the crop's top-left corner: point (7, 6) with a rectangle at left
     * 3, top 2 gives (4, 4).
     */
    @Override
    public final void crop(Rectangle rectangle) {
        this.transformed = new PointF(this.getPoint().getX() - rectangle.getLeft(), this.getPoint().getY() - rectangle.getTop());
    }

    /**
     * Simplifies to (cx + (y - cy), cy + (x - cx)), which swaps the offsets about the center: with
     * center (5, 5), point (7, 6) becomes (6, 7).
     */
    private void rotate90Mirror(PointF point) {
        this.transformed = new PointF(this.centerX - (this.centerX - this.centerX - (point.getY() - this.centerY)), this.centerY + (point.getX() - this.centerX));
    }

    /**
     * With center (5, 5) and point (7, 6) this gives (5 - 1, 5 + 2) = (4, 7).
     */
    private void rotate90(PointF point) {
        this.transformed = new PointF(this.centerX - (point.getY() - this.centerY), this.centerY + (point.getX() - this.centerX));
    }

    /**
     * Simplifies to (cx - (y - cy), cy - (x - cx)); center (5, 5) and point (7, 6) give (4, 3).
     */
    private void rotate270Mirror(PointF point) {
        this.transformed = new PointF(this.centerX - (point.getY() - this.centerY), this.centerY + (this.centerY - this.centerY - (point.getX() - this.centerX)));
    }

    /**
     * Simplifies to (cx + (y - cy), cy - (x - cx)); center (5, 5) and point (7, 6) give (6, 3).
     */
    private void rotate270(PointF point) {
        this.transformed = new PointF(this.centerX - (this.centerX - this.centerX - (point.getY() - this.centerY)), this.centerY + (this.centerY - this.centerY - (point.getX() - this.centerX)));
    }

    /**
     * Reflects x across the center: with center x 5, x 7 becomes 3.
     */
    private void mirrorHorizontal(PointF point) {
        this.transformed = new PointF(this.centerX + (this.centerX - point.getX()), point.getY());
    }

    private void mirrorVertical(PointF point) {
        this.transformed = new PointF(point.getX(), this.centerY + (this.centerY - point.getY()));
    }

    /**
     * Reflects both axes: center (5, 5) and point (7, 6) give (3, 4).
     */
    private void rotate180(PointF point) {
        this.transformed = new PointF(this.centerX + (this.centerX - point.getX()), this.centerY + (this.centerY - point.getY()));
    }
}
