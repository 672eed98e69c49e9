/*
 * Adjusts the brightness and contrast of an image in place, using percentages held by an immutable
 * effect record. applyEffect computes an offset and a contrast slope once, then maps each color
 * channel linearly and clamps the result to 0..255.
 */
package com.belvovio.merger.internal.c.a.s;

public class LuminanceEffectiveData extends EffectEffectiveData {
    private float brightness;
    private float contrast;

    LuminanceEffectiveData(float brightness, float contrast) {
        this.brightness = brightness;
        this.contrast = contrast;
    }

    public final float getBrightness() {
        return this.brightness;
    }

    public final float getContrast() {
        return this.contrast;
    }

    @Override
    public boolean equals(Object obj) {
        LuminanceEffectiveData c = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.asType(obj, LuminanceEffectiveData.class);
        if (c == null) {
            return false;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }
        return com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.brightness, c.brightness) && com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.floatsEqual(this.contrast, c.contrast);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    EffectImage applyEffect(EffectImage source) {
        float new_contrast = this.contrast / 100.0f;
        // The offset comes from brightness: 0 gives -127.5 and 100 gives 0.
        float add = ((this.brightness / 100.0f) / 2.0f - 0.5f) * 255.0f;
        // The slope is tan((c + 1) * pi / 4): contrast 0 gives 1, -100 gives 0, and the slope
        // grows without bound as contrast nears 100.
        float new_contrast_factor = (float) com.belvovio.merger.internal.c.a.s.ms.System.MathUtil.tan((new_contrast + 1.0f) * 3.141592653589793d / 4.0d);
        float add_plus_color_factor = add + 255.0f;
        // Uses the same four-byte pixel layout, with red at offset 2, green at 1 and blue at 0;
        // offset 3 is left alone.
        for (int i = 0; i < source.getData().length; i += 4) {
            // With brightness 0 and contrast 0, a channel of 100 maps to (100 - 127.5) * 1 + 127.5
            // = 100, so those settings leave the image unchanged.
            source.getData()[i + 2] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.clamp((((float) (source.getData()[i + 2] & 255)) + add) * new_contrast_factor + add_plus_color_factor, 0.0f, 255.0f), 13);
            source.getData()[i + 1] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.clamp((((float) (source.getData()[i + 1] & 255)) + add) * new_contrast_factor + add_plus_color_factor, 0.0f, 255.0f), 13);
            source.getData()[i + 0] = com.belvovio.merger.internal.c.a.s.internal.runtime.Casts.toByte(com.belvovio.merger.internal.c.a.s.internal.utils.Comparisons.clamp((((float) (source.getData()[i + 0] & 255)) + add) * new_contrast_factor + add_plus_color_factor, 0.0f, 255.0f), 13);
        }
        // The source array is modified, and the same image object is returned.
        return source;
    }

    @Override
    String describe() {
        // Returns the base description, then brightness, a space, and contrast.
        return com.belvovio.merger.internal.c.a.s.ms.System.StringUtil.concatAll(super.describe(), com.belvovio.merger.internal.c.a.s.ms.System.FloatUtil.toString(this.brightness), ' ', com.belvovio.merger.internal.c.a.s.ms.System.FloatUtil.toString(this.contrast));
    }
}
