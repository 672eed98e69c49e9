/*
 * Converts between PathSegment and TransformMatrix using the six affine values in the order m11,
 * m12, m21, m22, dx, dy, so a round trip keeps each value in its slot. It also turns matrices,
 * points and single numbers into text. Each value passes through ByteEncoder.encode and then
 * CommonUtil.formatNumber.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.geometry.TransformMatrix;
import com.belvovio.merger.internal.core.api.impl.internal.lang.ByteEncoder;
import com.belvovio.merger.internal.core.api.impl.internal.lang.StringFormatter;
import com.belvovio.merger.internal.core.api.impl.internal.model.PathSegment;
import com.belvovio.merger.internal.core.api.impl.internal.units.FloatPoint;
import com.belvovio.merger.internal.core.api.impl.internal.util.CommonUtil;

public final class MatrixConverter {

    public static TransformMatrix toNativeMatrix(PathSegment matrix) {
        return new TransformMatrix(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getDx(), matrix.getDy());
    }


    public static PathSegment fromNativeMatrix(TransformMatrix matrix) {
        float[] elements = matrix.getElements();
        // Element indices 0 to 5 are taken in the same order the TransformMatrix constructor
        // receives them above.
        return new PathSegment(elements[0], elements[1], elements[2], elements[3], elements[4], elements[5]);
    }

    public static String formatMatrix(PathSegment matrix) {
        // All six values use the same settings (0, 4, true) and are joined with ", ".
        return StringFormatter.format("{0}, {1}, {2}, {3}, {4}, {5}",
                new Object[]{CommonUtil.formatNumber(ByteEncoder.encode(matrix.getM11()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(matrix.getM12()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(matrix.getM21()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(matrix.getM22()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(matrix.getDx()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(matrix.getDy()), 0, 4, true)});
    }

    public static String formatPoint(FloatPoint point) {
        return StringFormatter.format("{0}, {1}",
                new Object[]{CommonUtil.formatNumber(ByteEncoder.encode(point.getX()), 0, 4, true),
                CommonUtil.formatNumber(ByteEncoder.encode(point.getY()), 0, 4, true)});
    }
    public static String formatFloat(float value) {
        // Uses the same settings as each matrix component, so a single value formats the same way
        // it would inside formatMatrix.
        return CommonUtil.formatNumber(ByteEncoder.encode(value), 0, 4, true);
    }

    public static String formatDouble(double v) {
        // Same as formatFloat, except the third argument is 8 instead of 4.
        return CommonUtil.formatNumber(ByteEncoder.encode(v), 0, 8, true);
    }

    private MatrixConverter() {
    }
}
