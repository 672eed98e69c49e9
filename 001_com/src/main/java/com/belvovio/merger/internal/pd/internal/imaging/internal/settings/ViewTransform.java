/*
 * Holds a view's offset, scale, transform matrix, dpi and rotation, built from a ViewSettings or
 * from explicit parts. update swaps the matrix, dpi and rotation while keeping offset and scale,
 * toAffineTransform turns that state into an AWT transform, and copy, equals and hashCode
 * duplicate and compare instances by value.
 */
package com.belvovio.merger.internal.pd.internal.imaging.internal.settings;

import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.geometry.TransformMatrix;
import com.belvovio.merger.internal.core.base.pd.internal.imaging.internal.transforms.TransformUtils;

final class ViewTransform {

    int dpi;

    Vector2D offset;

    float rotation;

    Vector2D scale;

    TransformMatrix matrix;

    public ViewTransform(ViewSettings settings) {
        // Starts with newly constructed offset and scale vectors and takes matrix, dpi and
        // rotation from the settings.
        this(new Vector2D(), new Vector2D(), settings);
    }

    public ViewTransform(Vector2D offset, Vector2D scale, ViewSettings settings) {
        this(offset, scale, settings.getMatrix(), settings.getDpi(), settings.getRotation());
    }

    public ViewTransform(Vector2D offset, Vector2D scale, TransformMatrix matrix, int dpi, float rotation) {
        this.offset = offset;
        this.scale = scale;
        // Going through update keeps a single place where matrix, dpi and rotation are assigned.
        this.update(matrix, dpi, rotation);
    }

    /**
     * Stores the matrix reference as given, so later changes the caller makes to that matrix are
     * seen here.
     */
    public void update(TransformMatrix mat, int dpi, float rot) {
        matrix = mat;
        this.dpi = dpi;
        rotation = rot;
    }

    /// <summary>
    /// Gets the scale.
    /// </summary>
    /// <value>
    /// The scale.
    /// </value>
    public Vector2D getScale() {
        return scale;
    }

    public java.awt.geom.AffineTransform toAffineTransform() {
        // The matrix must be non-null, or getValues throws NullPointerException.
        return TransformUtils.createTransform(matrix.getValues(), this.dpi, this.rotation);
    }

    public TransformMatrix getMatrix() {
        return matrix;
    }

    public int getDpi() {
        return dpi;
    }

    public float getRotation() {
        return rotation;
    }

    public Vector2D getOffset() {
        return offset;
    }

    public ViewTransform copy() {
        // Calls copy on offset, scale and matrix instead of sharing the same references; dpi and
        // rotation are primitives.
        return new ViewTransform(offset.copy(), scale.copy(), matrix.copy(), dpi, rotation);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((offset == null) ? 0 : offset.hashCode());
        // floatToIntBits matches the bit comparison in equals, so NaN equals NaN while 0.0f and
        // -0.0f differ.
        result = prime * result + Float.floatToIntBits(this.rotation);
        result = prime * result + this.dpi;
        result = prime * result + ((matrix == null) ? 0 : matrix.hashCode());
        result = prime * result + ((scale == null) ? 0 : scale.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof ViewTransform))
            return false;
        ViewTransform other = (ViewTransform) obj;
        // Offset and scale are compared with Vector2D.areEqual, but the matrix is compared with
        // its own equals.
        if (offset == null) {
            if (other.offset != null)
                return false;
        } else if (!Vector2D.areEqual(offset, other.offset))
            return false;
        if (Float.floatToIntBits(this.rotation) != Float.floatToIntBits(other.rotation))
            return false;
        if (dpi != other.dpi)
            return false;
        if (matrix == null) {
            if (other.matrix != null)
                return false;
        } else if (!matrix.equals(other.matrix))
            return false;
        if (scale == null) {
            if (other.scale != null)
                return false;
        } else if (!Vector2D.areEqual(scale, other.scale))
            return false;
        return true;
    }
}
