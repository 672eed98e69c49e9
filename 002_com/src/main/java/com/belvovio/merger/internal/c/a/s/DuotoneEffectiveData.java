/*
 * Maps each pixel's brightness onto a gradient between a dark color and a light color. It works in
 * place on four-byte pixels and leaves alpha untouched. Both colors are bound through bindToSlide
 * and resolved at the start of applyEffect, and equals compares the two holders.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.internal.equality.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.runtime.Casts;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectExtensions;
import com.belvovio.merger.internal.c.a.s.ms.System.StringExtensions;

public class DuotoneEffectiveData extends EffectEffectiveData {

    ColorFormatHolder darkColor;
    ColorFormatHolder lightColor;

    DuotoneEffectiveData(ColorFormat darkColor, ColorFormat lightColor) {
        this.darkColor = new ColorFormatHolder(darkColor);
        this.lightColor = new ColorFormatHolder(lightColor);
    }

    Color getDarkColor() {
        return darkColor.getValue();
    }

    Color getLightColor() {
        return lightColor.getValue();
    }

    @Override
    public boolean equals(Object value) {
        DuotoneEffectiveData other = Casts.<DuotoneEffectiveData>tryCast(value, DuotoneEffectiveData.class);
        if (other == null) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, value)) {
            return true;
        }

        return (Comparisons.equalsObject(this.darkColor, other.darkColor)) && (Comparisons.equalsObject(this.lightColor, other.lightColor));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect original) {
        Color dark = this.getDarkColor().resolve();
        Color light = this.getLightColor().resolve();
        // Each channel is linear: the offset is the dark value and the range is light minus dark,
        // which is negative when the light color has the lower channel. For a dark red of 20 and a
        // light red of 220 the range is 200, so an intensity of 0.5 yields a red of 120.
        int redOffset = dark.getR() & 0xff;
        int redRange = (light.getR() & 0xff) - redOffset;
        int greenOffset = dark.getG() & 0xff;
        int greenRange = (light.getG() & 0xff) - greenOffset;
        int blueOffset = dark.getB() & 0xff;
        int blueRange = (light.getB() & 0xff) - blueOffset;
        // Black gives an intensity of 0 and so the dark color. White gives 255 times weights
        // summing to 0.9999, divided by 255, which is just under 1 and so about the light color.
        for (int pixel = 0; pixel < original.getPixelData().length; pixel += 4) {
            // relative luminance of the pixel in the range 0..1
            float intensity = ((original.getPixelData()[pixel + 2] & 0xff) * 0.2126F + (original.getPixelData()[pixel + 1] & 0xff) * 0.7151F
                    + (original.getPixelData()[pixel] & 0xff) * 0.0722F) / 255.0F;
            // The blended float is converted to a byte through Casts.toByte and stored in the red
            // slot at offset 2. The green and blue lines below do the same at offsets 1 and 0.
            original.getPixelData()[pixel + 2] = Casts.toByte(redOffset + (redRange * intensity), 13);
            original.getPixelData()[pixel + 1] = Casts.toByte(greenOffset + (greenRange * intensity), 13);
            original.getPixelData()[pixel] = Casts.toByte(blueOffset + (blueRange * intensity), 13);
        }
        return original;
    }

    @Override
    String describe() {
        return StringExtensions.concatValues(super.describe(), getDarkColor(), ' ', getLightColor());
    }

    @Override
    void bindToSlide(IBaseSlide slide, RenderContext context) {
        darkColor.bindToSlide(slide, context);
        lightColor.bindToSlide(slide, context);
    }
}
