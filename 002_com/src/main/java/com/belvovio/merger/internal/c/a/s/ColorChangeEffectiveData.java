/*
 * Replaces each pixel whose color lies close to a start color with an end color, and can also
 * match and write alpha. The two colors are kept in holders that bindToSlide ties to a slide and
 * render context, and applyEffect resolves them when it runs. equals compares both holders and the
 * alpha flag. Pixel data is read as four bytes per pixel in blue, green, red, alpha order, and it
 * is changed in place.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.s.ms.System.StringExtensions;

public class ColorChangeEffectiveData extends EffectEffectiveData {

    ColorFormatHolder startColor;
    ColorFormatHolder endColor;
    private boolean useAlpha;

    ColorChangeEffectiveData(ColorFormat startColor, ColorFormat endColor, boolean useAlpha) {
        this.startColor = new ColorFormatHolder(startColor);
        this.endColor = new ColorFormatHolder(endColor);
        this.useAlpha = useAlpha;
    }

    Color getStartColor() {
        return startColor.getValue();
    }

    Color getEndColor() {
        return endColor.getValue();
    }

    public final boolean getUseAlpha() {
        return useAlpha;
    }

    @Override
    public boolean equals(Object value) {
        ColorChangeEffectiveData other = Casts.<ColorChangeEffectiveData>tryCast(value, ColorChangeEffectiveData.class);
        if (other == null) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, value)) {
            return true;
        }

        return (Comparisons.equalsObject(this.startColor, other.startColor))
                && (Comparisons.equalsObject(this.endColor, other.endColor))
                && (this.useAlpha == other.useAlpha);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect original) {
        // Both colors are resolved once per call, before any loop runs, so the same bounds apply
        // to every pixel.
        Color start = getStartColor().resolve();
        Color end = getEndColor().resolve();
        // pixels matching the start color within a tolerance of 17 per channel are replaced
        int redLower = (start.getR() & 0xFF) - 17;
        // The bounds are compared with strict inequality, so a channel matches only within 16 of
        // the start value. For a start red of 100 the bounds are 83 and 117, and reds from 84 to
        // 116 match. Bounds may fall below 0 or above 255 because they are plain ints: a start of
        // 5 gives -12, and a red of 0 still matches.
        int redUpper = (start.getR() & 0xFF) + 17;
        int greenLower = (start.getG() & 0xFF) - 17;
        int greenUpper = (start.getG() & 0xFF) + 17;
        int blueLower = (start.getB() & 0xFF) - 17;
        int blueUpper = (start.getB() & 0xFF) + 17;
        // With alpha enabled, the alpha byte at offset 3 must also match and is overwritten with
        // the end alpha. Otherwise alpha is neither tested nor changed.
        if (useAlpha) {
            int alphaLower = (start.getA() & 0xFF) - 17;
            int alphaUpper = (start.getA() & 0xFF) + 17;
            // Steps four bytes at a time: offsets 0, 1, 2 and 3 hold blue, green, red and alpha.
            // Each channel is masked with 0xFF so that it reads as 0..255.
            for (int pixel = 0; pixel < original.getPixelData().length; pixel += 4) {
                if ((alphaLower < (original.getPixelData()[pixel + 3] & 0xFF)) && ((original.getPixelData()[pixel + 3] & 0xFF) < alphaUpper)
                        && (redLower < (original.getPixelData()[pixel + 2] & 0xFF)) && ((original.getPixelData()[pixel + 2] & 0xFF) < redUpper)
                        && (greenLower < (original.getPixelData()[pixel + 1] & 0xFF)) && ((original.getPixelData()[pixel + 1] & 0xFF) < greenUpper)
                        && (blueLower < (original.getPixelData()[pixel] & 0xFF)) && ((original.getPixelData()[pixel] & 0xFF) < blueUpper)) {
                    original.getPixelData()[pixel + 3] = end.getA();
                    original.getPixelData()[pixel + 2] = end.getR();
                    original.getPixelData()[pixel + 1] = end.getG();
                    original.getPixelData()[pixel] = end.getB();
                }
            }
        } else {
            for (int pixel = 0; pixel < original.getPixelData().length; pixel += 4) {
                if ((redLower < (original.getPixelData()[pixel + 2] & 0xFF)) && ((original.getPixelData()[pixel + 2] & 0xFF) < redUpper)
                        && (greenLower < (original.getPixelData()[pixel + 1] & 0xFF)) && ((original.getPixelData()[pixel + 1] & 0xFF) < greenUpper)
                        && (blueLower < (original.getPixelData()[pixel] & 0xFF)) && ((original.getPixelData()[pixel] & 0xFF) < blueUpper)) {
                    original.getPixelData()[pixel + 2] = end.getR();
                    original.getPixelData()[pixel + 1] = end.getG();
                    original.getPixelData()[pixel] = end.getB();
                }
            }
        }
        // The same effect object is returned, with its pixel array modified in place.
        return original;
    }

    @Override
    String describe() {
        return StringExtensions.concatValues(super.describe(), getStartColor(), " ", getEndColor(), ' ', this.useAlpha);
    }

    @Override
    void bindToSlide(IBaseSlide slide, RenderContext context) {
        startColor.bindToSlide(slide, context);
        endColor.bindToSlide(slide, context);
    }
}
