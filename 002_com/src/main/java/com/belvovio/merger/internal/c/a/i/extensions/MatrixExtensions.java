package com.belvovio.merger.internal.c.a.i.extensions;

import com.belvovio.merger.internal.c.a.i.Matrix;
import com.belvovio.merger.internal.c.a.i.internal.aE.h;
import com.belvovio.merger.internal.c.a.i.internal.iS.R;

import java.awt.geom.AffineTransform;

/**
 * Utility extension class for the <c>Matrix</c> object.
 */
public final class MatrixExtensions {
    /**
     * Converts the specified <see cref="Matrix"/> object to a GDI+ <see cref="AffineTransform"/> object.
     *
     * @param matrix The matrix.
     * @return The AffineTransform.
     */
    public static AffineTransform toGdiMatrix(Matrix matrix) {
        // Two steps: h.a takes the matrix as given, with no null check here, and R.c builds the
        // AffineTransform from its result.
        return R.c(h.a(matrix));
    }
}
