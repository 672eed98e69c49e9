/*
 * Bundles two transformation matrices with a render context, a unit code and a scale, and turns
 * the last three into an AffineTransform through TransformFactory; the matrices take no part in
 * that conversion. setState replaces the context, unit and scale together and leaves the matrices
 * untouched. copy duplicates the matrices and the context. equals and hashCode compare all five
 * fields, with the matrices checked by TransformMatrix.areEqual and the scale by its bit pattern.
 */
package com.belvovio.merger.internal.c.a.i.internal.units;

import com.belvovio.merger.internal.shaded.vendor.drawing.internal.rendering.RenderContext;
import com.belvovio.merger.internal.shaded.vendor.drawing.internal.transforms.TransformFactory;

import java.awt.geom.AffineTransform;

final class ViewTransform {

    TransformMatrix        startMatrix;
    TransformMatrix        endMatrix;
    RenderContext context;
    int                         unit;
    float                       scale;

    public ViewTransform(DrawingSurface canvas) {
        // Both matrices start as new default TransformMatrix instances.
        this(new TransformMatrix(), new TransformMatrix(), canvas);
    }

    // The given matrices are used as passed; context, unit and scale come from the canvas.
    public ViewTransform(TransformMatrix startTransformation, TransformMatrix endTransformation, DrawingSurface canvas) {
        this(startTransformation, endTransformation, canvas.getContext(), canvas.getUnit(), canvas.getScale());
    }

    public ViewTransform(TransformMatrix startTransformation, TransformMatrix endTransformation, RenderContext context, int measureUnit, float scale) {
        startMatrix = startTransformation;
        endMatrix = endTransformation;
        // Shared with setState so both paths assign context, unit and scale the same way.
        setState(context, measureUnit, scale);
    }

    public void setState(RenderContext ctxt, int measureUnit, float resize) {
        context = ctxt;
        unit = measureUnit;
        scale = resize;
    }

    public TransformMatrix getEndMatrix() {
        return endMatrix;
    }

    public AffineTransform toAffineTransform() {
        // Requires a non-null context, whose transform is read afresh at each call and combined
        // with the unit and scale held here.
        return TransformFactory.create(context.getTransform(), unit, scale);
    }

    public RenderContext getContext() {
        return context;
    }

    public int getUnit() {
        return unit;
    }

    public float getScale() {
        return scale;
    }

    public TransformMatrix getStartMatrix() {
        return startMatrix;
    }

    public ViewTransform copy() {
        // Unlike equals and hashCode, which accept null fields, copy needs both matrices and the
        // context to be non-null.
        return new ViewTransform(startMatrix.copy(), endMatrix.copy(), context.copy(), unit, scale);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((startMatrix == null) ? 0 : startMatrix.hashCode());
        // Hashing the bit pattern matches how equals compares the scale.
        result = prime * result + Float.floatToIntBits(scale);
        result = prime * result + unit;
        result = prime * result + ((context == null) ? 0 : context.hashCode());
        result = prime * result + ((endMatrix == null) ? 0 : endMatrix.hashCode());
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
        if (startMatrix == null) {
            if (other.startMatrix != null)
                return false;
        } else if (!TransformMatrix.areEqual(startMatrix, other.startMatrix)) {
            return false;
        }
        // Comparing bit patterns rather than using == makes two NaN scales equal and 0.0f and
        // -0.0f unequal.
        if (Float.floatToIntBits(scale) != Float.floatToIntBits(other.scale))
            return false;
        if (unit != other.unit)
            return false;
        if (context == null) {
            if (other.context != null)
                return false;
        } else if (!context.equals(other.context))
            return false;
        if (endMatrix == null) {
            if (other.endMatrix != null)
                return false;
        } else if (!TransformMatrix.areEqual(endMatrix, other.endMatrix)) {
            return false;
        }
        return true;
    }
}
