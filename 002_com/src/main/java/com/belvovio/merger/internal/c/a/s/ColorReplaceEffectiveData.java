/*
 * Overwrites the red, green and blue of every pixel with one color and leaves each alpha byte as
 * it was. The color sits in a holder that bindToSlide binds to a slide, and applyEffect resolves
 * it when it runs.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.s.ms.System.StringExtensions;

public class ColorReplaceEffectiveData extends EffectEffectiveData {

    ColorFormatHolder color;

    ColorReplaceEffectiveData(ColorFormat color) {
        this.color = new ColorFormatHolder(color);
    }

    Color getColor() {
        return color.getValue();
    }

    /**
     * Equality rests on the color holder alone, after the type check and the identity shortcut.
     */
    @Override
    public boolean equals(Object value) {
        ColorReplaceEffectiveData other = Casts.<ColorReplaceEffectiveData>tryCast(value, ColorReplaceEffectiveData.class);
        if (other == null) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, value)) {
            return true;
        }

        return (Comparisons.equalsObject(this.color, other.color));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect original) {
        Color c = getColor().resolve();
        // Works in place on four-byte pixels in blue, green, red, alpha order, and offset 3 is
        // never written, so transparency survives. An empty pixel array leaves the effect
        // unchanged.
        for (int pixel = 0; pixel < original.getPixelData().length; pixel += 4) {
            original.getPixelData()[pixel + 2] = c.getR();
            original.getPixelData()[pixel + 1] = c.getG();
            original.getPixelData()[pixel] = c.getB();
        }
        return original;
    }

    @Override
    String describe() {
        // Appends the stored color to the type name.
        return StringExtensions.concatValues(super.describe(), getColor());
    }

    @Override
    void bindToSlide(IBaseSlide slide, RenderContext context) {
        this.color.bindToSlide(slide, context);
    }
}
