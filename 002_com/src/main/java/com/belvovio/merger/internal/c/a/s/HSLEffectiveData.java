/*
 * Recolors an image in place by shifting each pixel's hue and scaling its saturation and luminance
 * by stored percentages. applyEffect converts every pixel to hue, lightness and saturation through
 * ColorFormat, adjusts the three values, and writes the converted color back into the same byte
 * array.
 */
package com.belvovio.merger.internal.c.a.s;

public class HSLEffectiveData extends EffectEffectiveData {
    private float hue;
    /**
     * Saturation and luminance are percentages: 100 leaves a pixel's value unchanged, and 50
     * halves it.
     */
    private float saturation;
    private float luminance;

    HSLEffectiveData(float hue, float saturation, float luminance) {
        this.hue = hue;
        this.saturation = saturation;
        this.luminance = luminance;
    }

    public final float getHue() {
        return this.hue;
    }

    public final float getSaturation() {
        return this.saturation;
    }

    public final float getLuminance() {
        return this.luminance;
    }

    @Override
    public boolean equals(Object obj) {
        HSLEffectiveData c = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.asType(obj, HSLEffectiveData.class);
        if (c == null) {
            return false;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }
        return com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.hue, c.hue) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.saturation, c.saturation) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.luminance, c.luminance);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    EffectImage applyEffect(EffectImage source) {
        float h = 0.0f;
        float s = 0.0f;
        float l = 0.0f;
        float new_s = this.saturation / 100.0f;
        float new_l = this.luminance / 100.0f;
        // Pixels are four bytes, with blue at offset 0, green at 1 and red at 2; offset 3 is never
        // written, so alpha survives.
        for (int i = 0; i < source.getData().length; i += 4) {
            // the previous pixel's values seed the output arrays
            float[] tempH = {h};
            float[] tempL = {l};
            float[] tempS = {s};
            ColorFormat.rgbToHls(((float) (source.getData()[i + 2] & 255)) / 255.0f, ((float) (source.getData()[i + 1] & 255)) / 255.0f, ((float) (source.getData()[i + 0] & 255)) / 255.0f, tempH, tempL, tempS);
            float baseHue = tempH[0];
            l = tempL[0];
            s = tempS[0];
            // Java's remainder keeps the sign: a base hue of 10 with a shift of -30 gives -20,
            // which the next step lifts to 340.
            h = (baseHue + (this.hue % 360.0f));
            if (h < 0.0f) {
                h += 360.0f;
            }
            // Products are clamped to 0..1, so 150 percent saturation on a pixel at 0.8 gives 1.0
            // rather than 1.2.
            RgbColor color_to_convert = ColorFormat.hlsToRgb(h, com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.clamp(l * new_l, 0.0f, 1.0f), com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.clamp(s * new_s, 0.0f, 1.0f));
            // Writes go back into the source array, so the returned image is the argument itself.
            source.getData()[i + 2] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(color_to_convert.red * 255.0f, 13);
            source.getData()[i + 1] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(color_to_convert.green * 255.0f, 13);
            source.getData()[i + 0] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(color_to_convert.blue * 255.0f, 13);
        }
        return source;
    }

    @Override
    String describe() {
        // Returns the base description followed by hue, saturation and luminance, separated by
        // spaces.
        return com.belvovio.merger.internal.c.a.s.ms.System.StringUtil.concatAll(super.describe(), com.belvovio.merger.internal.c.a.s.ms.System.FloatUtil.toString(this.hue), ' ', com.belvovio.merger.internal.c.a.s.ms.System.FloatUtil.toString(this.saturation), ' ', com.belvovio.merger.internal.c.a.s.ms.System.FloatUtil.toString(this.luminance));
    }
}
