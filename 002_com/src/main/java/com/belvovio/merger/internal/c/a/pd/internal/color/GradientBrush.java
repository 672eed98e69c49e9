/*
 * Holds the settings of a linear-gradient brush: a transform matrix, start and end colours, start
 * and end points, a wrap flag and an angle. Every constructor reports BrushType.LINEAR_GRADIENT,
 * but each fills a different subset of fields and leaves the rest at their defaults. The transform
 * setter copies into a matrix the brush owns, and the colour setters refuse null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.color;

import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException;

public class GradientBrush extends Brush {
    /**
     * Starts as a private copy of Matrix2.DEFAULT so setTransform has an object to copy into;
     * getTransform returns this same object, so editing the result changes the brush.
     */
    private Matrix2 transform = Matrix2.DEFAULT.copy();
    private Color2 startColor;
    private Color2 endColor;
    private PointF startPoint = PointF.DEFAULT.copy();
    private PointF endPoint = PointF.DEFAULT.copy();
    private boolean wrapped;
    private double angle;

    public GradientBrush(Matrix2 transform, Color2 startColor, Color2 endColor) {
        super(BrushType.LINEAR_GRADIENT);
        setTransform(transform.copy());
        setStartColor(startColor);
        setEndColor(endColor);
    }

    /**
     * Colours become Color2.EMPTY and the points stay at PointF.DEFAULT; angle and wrapped are set
     * only here or through their setters, and are otherwise 0 and false.
     */
    public GradientBrush(Matrix2 matrix, double angle, boolean wrapped) {
        this(matrix.copy(), Color2.EMPTY, Color2.EMPTY);
        this.angle = angle;
        this.wrapped = wrapped;
    }

    /**
     * Leaves the transform at its default copy and copies the points into the brush's own PointF
     * objects, which the getters return directly.
     */
    public GradientBrush(PointF startPoint, PointF endPoint, Color2 startColor, Color2 endColor) {
        super(BrushType.LINEAR_GRADIENT);
        setStartColor(startColor);
        setEndColor(endColor);
        startPoint.copyTo(this.startPoint);
        endPoint.copyTo(this.endPoint);
    }

    public Matrix2 getTransform() {
        return transform;
    }

    public void setTransform(Matrix2 transform) {
        transform.copyTo(this.transform);
    }

    public Color2 getStartColor() {
        return startColor;
    }

    public void setStartColor(Color2 value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        startColor = value;
    }

    public Color2 getEndColor() {
        return endColor;
    }

    public void setEndColor(Color2 value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        endColor = value;
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public void setWrapped(boolean value) {
        wrapped = value;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double value) {
        angle = value;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

}
