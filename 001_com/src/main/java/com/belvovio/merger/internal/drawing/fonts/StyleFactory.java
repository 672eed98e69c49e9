/*
 * Builds an OptionValue stroke style from a Matrix2. The brush is converted and the width, caps,
 * join, alignment and transform are copied. The miter limit is clamped, and dash and compound
 * settings are copied only when the conditions below hold.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.geometry.TransformMatrix;
import com.belvovio.merger.internal.core.api.impl.internal.model.Matrix2;
import com.belvovio.merger.internal.c.a.i.internal.units.OptionValue;

public final class StyleFactory {
    private static final int maxValue = 10000;

    public static OptionValue createStyle(Matrix2 fontStyle, TransformMatrix transform) {
        OptionValue textStyle;

        textStyle = new OptionValue(BrushConverter.toNative(fontStyle.getBrush()));
        textStyle.setWidth(fontStyle.getWidth());
        textStyle.setStartCap(fontStyle.getStartCap());
        textStyle.setEndCap(fontStyle.getEndCap());
        textStyle.setDashCap(fontStyle.getDashCap());
        // Limits the miter limit to 10000; for example 25000 becomes 10000 while 4 is kept.
        textStyle.setMiterLimit(fontStyle.getMiterLimit() > maxValue ? maxValue : fontStyle.getMiterLimit());

        textStyle.setLineJoin(fontStyle.getLineJoin());
        textStyle.setAlignment(fontStyle.getAlignment());

        textStyle.setTransform(fontStyle.getTransform());
        textStyle.setDashStyle(fontStyle.getDashStyle());
        // A non-zero dash style is always copied, but its pattern is copied only for style 5.
        // Other styles keep the OptionValue's own pattern.
        if (fontStyle.getDashStyle() != 0) {
            float[] shearCoeffs = fontStyle.getDashPattern();
            if (fontStyle.getDashStyle() == 5) {
                textStyle.setDashPattern(shearCoeffs);
            }
        }
        // The alignment checked is the one just copied onto textStyle. An empty compound array, or
        // an alignment of 1, leaves the compound array unset.
        if (fontStyle.getCompoundArray().length > 0 && textStyle.getAlignment() != 1) {
            textStyle.setCompoundArray(fontStyle.getCompoundArray());
        }
        return textStyle;
    }

    private StyleFactory() {
    }
}
