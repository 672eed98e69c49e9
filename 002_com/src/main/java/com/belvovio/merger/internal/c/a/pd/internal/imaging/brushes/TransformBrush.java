/*
 * Keeps the wrap mode and the transform Matrix shared by texture and path-gradient brushes. Every
 * transform mutator changes the held Matrix in place and sets transformChanged, while setTransform
 * swaps in the given Matrix. Nothing here resets the flag to false.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.brushes;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Brush;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.SerializableAttribute;

/**
 * Defines an object used to fill the interiors of graphics shapes, such as rectangles,
 * ellipses, pies, polygons, and paths.
 */
@SerializableAttribute
public abstract class TransformBrush extends Brush {
    private int wrapMode;
    private Matrix transform = new Matrix();
    /**
     * Set only by the methods below; edits made through the Matrix returned by getTransform bypass
     * it, and setWrapMode leaves it unchanged.
     */
    private boolean transformChanged;

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    public Matrix getTransform() {
        return transform;
    }

    public void setTransform(Matrix value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Stores the caller's Matrix itself, so later edits to that object change this brush
        // without setting the flag.
        transform = value;
        transformChanged = true;
    }

    public boolean isTransformChanged() {
        return transformChanged;
    }

    public void resetTransform() {
        // Resets the existing Matrix instead of replacing it, so a Matrix passed earlier to
        // setTransform is reset for its other holders too.
        transform.reset();
        transformChanged = true;
    }

    public void multiplyTransform(Matrix matrix) {
        transform.multiply(matrix);
        transformChanged = true;
    }

    /**
     * The int order is passed straight to the Matrix without any check here.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        transform.multiply(matrix, order);
        transformChanged = true;
    }

    public void translateTransform(float dx, float dy) {
        transform.translate(dx, dy);
        transformChanged = true;
    }

    public void translateTransform(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
        transformChanged = true;
    }

    public void scaleTransform(float sx, float sy) {
        transform.scale(sx, sy);
        transformChanged = true;
    }

    public void scaleTransform(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
        transformChanged = true;
    }

    public void rotateTransform(float angle) {
        transform.rotate(angle);
        transformChanged = true;
    }

    public void rotateTransform(float angle, int order) {
        transform.rotate(angle, order);
        transformChanged = true;
    }
}
