/*
 * Converts between the graphics model's matrix and the drawing Matrix by copying six affine values
 * in the order M11, M12, M21, M22, Dx, Dy. convertFromMatrix reads getElements() positions 0 to 5
 * in that same order, so a round trip keeps the values as long as the elements come back in
 * constructor order.
 */
package com.belvovio.merger.internal.c.a.s.internal.rendering;

import com.belvovio.merger.internal.c.a.s.internal.drawing2d.Matrix;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.MatrixModel;

public class MatrixConverter {

    public static Matrix convertToMatrix(final MatrixModel matrixSource) {
        return new Matrix(
                matrixSource.getM11(),
                matrixSource.getM12(),
                matrixSource.getM21(),
                matrixSource.getM22(),
                matrixSource.getDx(),
                matrixSource.getDy()
        );
    }

    public static MatrixModel convertFromMatrix(final Matrix matrix) {
        final float[] elements = matrix.getElements();
        return new MatrixModel(
                elements[0],
                elements[1],
                elements[2],
                elements[3],
                elements[4],
                elements[5]
        );
    }

}
