/*
 * Base for linear gradient brushes that keeps a bounding rectangle, an angle and two flags, and
 * gives the inherited transform a Matrix built from the rectangle during construction. Each
 * constructor that takes geometry first normalizes the rectangle into the field, turning a zero
 * width or height into 1. It then stores or derives the angle and calls setTransform, and both of
 * those steps read the normalized field. Point pairs give the rectangle and an angle from point1's
 * corner, while the rectangle constructors store the angle as given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Point;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.RectangleF;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.GeometryHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.geometry.Vector2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transforms.LinearTransformBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

@SerializableAttribute
public abstract class LinearGradientBrushBase extends TransformBrush {
    /**
     * After any constructor or setRectangle its width and height are not 0.
     */
    private RectangleF rectangle = new RectangleF();
    /**
     * calculateAngle yields only 45, 135, 225 or 315, but setAngle and the rectangle constructor
     * store any float unchanged.
     */
    private float angle;
    private boolean angleScalable;
    private boolean gammaCorrection;

    protected LinearGradientBrushBase() {
        // Fallback geometry is a 1 by 1 rectangle at 0,0 with angle 45, the same angle
        // calculateAngle gives when point1 is the top-left corner.
        this.angle = 45.0F;
        this.rectangle = new RectangleF(0.0F, 0.0F, 1.0F, 1.0F);
        setTransform(createTransformMatrix(this.rectangle));
    }

    protected LinearGradientBrushBase(Point point1, Point point2) {
        // Only points that are fully equal are rejected; points that share one coordinate give a
        // zero width or height, which normalizeRectangle raises to 1.
        if ((point1.getX() == point2.getX()) && (point1.getY() == point2.getY())) {
            throw new ArgumentException("point1 and point2 should be different.");
        }

        // Normalizing has to come first, because calculateAngle and createTransformMatrix read
        // this.rectangle, not the argument.
        this.normalizeRectangle(RectangleF.to_RectangleF(Rectangle.fromPoints(point1, point2)));
        this.angle = calculateAngle(this.rectangle, Point.to_PointF(point1));
        setTransform(createTransformMatrix(this.rectangle));
    }


    protected LinearGradientBrushBase(PointF point1, PointF point2) {
        if ((point1.getX() == point2.getX()) && (point1.getY() == point2.getY())) {
            throw new ArgumentException("point1 and point2 should be different.");
        }
        this.normalizeRectangle(RectangleF.fromPoints(point1, point2));
        this.angle = calculateAngle(this.rectangle, point1);
        setTransform(createTransformMatrix(this.rectangle));
    }

    protected LinearGradientBrushBase(Rectangle rectangle, float angle, boolean angleScalable) {
        this(RectangleF.to_RectangleF(rectangle), angle, angleScalable);
    }

    protected LinearGradientBrushBase(RectangleF rectangle, float angle, boolean angleScalable) {
        this.normalizeRectangle(rectangle);

        this.angle = angle;
        this.angleScalable = angleScalable;
        setTransform(createTransformMatrix(this.rectangle));
    }

    public RectangleF getRectangle() {
        return this.rectangle;
    }

    /**
     * Goes through normalizeRectangle, so the object passed in may itself get a width or height of
     * 1.
     */
    public void setRectangle(RectangleF value) {
        this.normalizeRectangle(value);
    }

    public float getAngle() {
        return this.angle;
    }

    public void setAngle(float value) {
        this.angle = value;
    }

    public boolean isAngleScalable() {
        return this.angleScalable;
    }

    public void setAngleScalable(boolean value) {
        this.angleScalable = value;
    }

    public boolean getGammaCorrection() {
        return this.gammaCorrection;
    }

    public void setGammaCorrection(boolean value) {
        this.gammaCorrection = value;
    }

    /**
     * Gives LinearTransformBuilder the points (left, top + height) and (left + width, top) plus
     * two zero vectors, and uses the first six floats of the built result as the Matrix elements.
     * For the default rectangle these points are (0,1) and (1,0).
     */
    private static Matrix createTransformMatrix(RectangleF rect) {
        float left = rect.getLeft();
        float right = rect.getLeft() + rect.getWidth();
        float top = rect.getTop();
        float bottom = rect.getTop() + rect.getHeight();

        Vector2 p1 = new Vector2(left, bottom);
        Vector2 p2 = new Vector2(right, top);

        LinearTransformBuilder matrixBuilder = new LinearTransformBuilder(
                p1,
                p2,
                GeometryHelper.zeroVector(),
                GeometryHelper.zeroVector());

        float[] matrix = matrixBuilder.build().toArray();
        return new Matrix(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
    }

    private static Matrix createTransformMatrix(Rectangle rect) {
        return createTransformMatrix(new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    /**
     * Chooses by which edges point1 touches: left and top gives 45, left only gives 315, top only
     * gives 135 and neither gives 225. So a point past the left edge with Y equal to top yields
     * 135.
     */
    private static float calculateAngle(RectangleF rect, PointF point) {
        float i;
        if (point.getX() == rect.getLeft()) {
            if (point.getY() == rect.getTop()) {
                i = 45.0F;
            } else {
                i = 315.0F;
            }
        } else if (point.getY() == rect.getTop()) {
            i = 135.0F;
        } else {
            i = 225.0F;
        }

        return i;
    }

    private static float calculateAngle(Rectangle rect, Point point) {
        float i;
        if (point.getX() == rect.getLeft()) {
            if (point.getY() == rect.getTop()) {
                i = 45.0F;
            } else {
                i = 315.0F;
            }
        } else if (point.getY() == rect.getTop()) {
            i = 135.0F;
        } else {
            i = 225.0F;
        }

        return i;
    }

    /**
     * When the width or height is 0, writes 1 into the argument itself, and CloneTo then writes
     * the result into this.rectangle. A 0 by 5 rectangle becomes 1 by 5, and negative sizes pass
     * through unchanged.
     */
    private void normalizeRectangle(RectangleF rectangle) {

        if (rectangle.getWidth() == 0) {
            rectangle.setWidth(1);
        }

        if (rectangle.getHeight() == 0) {
            rectangle.setHeight(1);
        }

        rectangle.CloneTo(this.rectangle);
    }
}
