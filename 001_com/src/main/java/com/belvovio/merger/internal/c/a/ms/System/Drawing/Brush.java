package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Drawing2D.HatchBrush;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Drawing2D.Matrix;
import com.belvovio.merger.internal.c.a.ms.System.ICloneable;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Defines objects used to fill the interiors of graphical shapes such as
 * rectangles, ellipses, pies, polygons, and paths.
 */
public abstract class Brush implements ICloneable, IDisposable, Paint, Cloneable {
    private Matrix _brushTransform = new Matrix();

    protected boolean _disposed = false;

    /**
     * Returns native java.awt.Paint object.
     *
     * @return Java Paint.
     */
    protected abstract Paint getNativeObject();

    @Override
    public PaintContext createContext(ColorModel cm, java.awt.Rectangle deviceBounds,
                                      Rectangle2D userBounds,
                                      AffineTransform xform,
                                      RenderingHints hints) {
        // Subclasses customise painting by overriding createContextInternal, not this method.
        return createContextInternal(cm, deviceBounds, userBounds, xform, hints);
    }

    protected PaintContext createContextInternal(ColorModel cm, java.awt.Rectangle deviceBounds,
                                                 Rectangle2D userBounds,
                                                 AffineTransform xform,
                                                 RenderingHints hints) {

        // Only an invertible brush transform is combined into the device transform. A zero factor
        // passed to brushScaleTransform can make the matrix singular, and then xform is used as
        // given.
        if (getBrushTransform().isInvertible()) {
            Matrix.multiply(xform, _brushTransform.getNativeObject(), 1);
        }

        // Hatch brushes are painted through a texture brush built from their rasterized image.
        if (this instanceof HatchBrush) {
            // A hatch brush is drawn by tiling its rasterized image as a texture.
            Image image = ((HatchBrush) this).getImage();

            // The source rectangle spans the whole image, so each tile holds the full hatch
            // pattern.
            TextureBrush textureBrush = new TextureBrush(image, 0, new Rectangle(0, 0, image.getWidth(), image.getHeight()));

            // The texture receives the same xform, already combined with the brush transform
            // above.
            return textureBrush.getNativeObject().createContext(cm, deviceBounds, userBounds, xform, hints);
        }

        return getNativeObject().createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    /**
     * Return if object is disposed
     */
    protected boolean isDisposed() {
        return _disposed;
    }

    /**
     * Set object as disposed
     */
    protected void setDisposed() {
        _disposed = true;
    }

    /**
     * @return The Transparency mode of this Paint as defined by ColorModel.
     */
    @Override
    public int getTransparency() {
        // A disposed brush reports OPAQUE without touching its native paint.
        if (isDisposed()) {
            return java.awt.Transparency.OPAQUE;
        }

        return getNativeObject().getTransparency();
    }

    /**
     * Creates a deep copy of this {@code Brush}.
     */
    @Override
    public abstract Object deepClone();

    /**
     * Releases all resources used by the {@code Brush}.
     */
    @Override
    public void dispose() {
        dispose(true);
    }

    /**
     * Does nothing here. Subclasses that hold resources override this.
     */
    protected void dispose(boolean disposing) {
    }

    /**
     * Creates a new copy of the instance with no reference to the current.
     */
    protected Brush internalClone() {
        Brush clone = (Brush) memberwiseClone();
        // memberwiseClone shares the matrix reference. Giving the clone its own matrix keeps later
        // transform calls on one brush from changing the other.
        clone._brushTransform = _brushTransform.deepClone();

        return clone;
    }

    /**
     * Gets or sets a copy of the transform matrix of the brush.
     */
    public Matrix getBrushTransform() {
        // Returns a copy, so changing the returned matrix does not change the brush. Use
        // setBrushTransform to apply a change.
        return _brushTransform.deepClone();
    }

    public void setBrushTransform(Matrix value) {
        if (value == null)
            throw new ArgumentNullException("Value cannot be null");
        if (!value.isInvertible())
            throw new ArgumentException("Value is not valid");

        // The brush keeps its own matrix instance. Only its contents are replaced here.
        value.copyTo(_brushTransform);
    }

    /**
     * Translate brush transform
     */
    protected void brushTranslateTransform(float dtx, float dty) {
        brushTranslateTransform(dtx, dty, 0);
    }

    /**
     * Translate brush transform
     *
     * @param order specifies the order for the translation operation
     */
    protected void brushTranslateTransform(float dtx, float dty, int order) {
        _brushTransform.translate(dtx, dty, order);
    }

    /**
     * Reset brush transform
     */
    protected void brushResetTransform() {
        _brushTransform.reset();
    }

    /**
     * Rotate brush transform
     */
    protected void brushRotateTransform(float angle) {
        brushRotateTransform(angle, 0);
    }

    /**
     * Rotate brush transform
     *
     * @param order specifies the order for the rotation operation
     */
    protected void brushRotateTransform(float angle, int order) {
        _brushTransform.rotate(angle, order);
    }

    /**
     * Scale brush transform
     */
    protected void brushScaleTransform(float sx, float sy) {
        brushScaleTransform(sx, sy, 0);
    }

    /**
     * Scale brush transform
     *
     * @param order specifies the order for the scale operation
     */
    protected void brushScaleTransform(float sx, float sy, int order) {
        _brushTransform.scale(sx, sy, order);
    }

    /**
     * Multiply brush transform
     */
    protected void brushMultiplyTransform(Matrix matrix) {
        brushMultiplyTransform(matrix, 0);
    }

    /**
     * Multiply brush transform
     *
     * @param order specifies the order for the multiply operation
     */
    protected void brushMultiplyTransform(Matrix matrix, int order) {
        if (matrix == null)
            throw new ArgumentNullException("Value of 'matrix' cannot be null");
        if (!matrix.isInvertible())
            throw new ArgumentException("Value of 'matrix' is invalid");

        // The concatenation result is written into this copy, so the caller's matrix is not
        // changed.
        Matrix clone = matrix.deepClone();

        if (order != 0) {
            _brushTransform.getNativeObject().preConcatenate(clone.getNativeObject());
        } else {
            // With order 0 the result is matrix × current transform. Any other order gives current
            // transform × matrix, which is the branch above.
            clone.getNativeObject().preConcatenate(_brushTransform.getNativeObject());
            _brushTransform.getNativeObject().setTransform(clone.getNativeObject());
        }
    }

    /**
     * Creates a shallow copy of the current Object.
     */
    protected Object memberwiseClone() {
        try {
            // This works because Brush implements Cloneable. The catch only runs if a subclass's
            // clone throws.
            return clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
