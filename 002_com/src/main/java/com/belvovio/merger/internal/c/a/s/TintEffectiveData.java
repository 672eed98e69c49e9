/*
 * Holds an immutable hue and amount for a tint effect and applies it to pixel data. applyEffect
 * converts each 4-byte pixel to HSL and moves its hue toward the target hue by amount percent,
 * leaving saturation, lightness and the fourth byte unchanged. equals compares both fields with
 * Comparisons.areEqual.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.lib.office.slides.internal.util.Casts;
import com.belvovio.merger.internal.lib.office.slides.internal.math.Comparisons;
import com.belvovio.merger.internal.lib.office.slides.ms.System.Floats;
import com.belvovio.merger.internal.lib.office.slides.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.lib.office.slides.ms.System.Strings;

public class TintEffectiveData extends EffectEffectiveData
{
    private final float hue;
    private final float amount;

    TintEffectiveData(float hue, float amount) {
        this.hue = hue;
        this.amount = amount;
    }

    public final float getHue() {
        return hue;
    }

    public final float getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object obj) {
        TintEffectiveData eff = Casts.as(obj, TintEffectiveData.class);
        if (eff == null) {
            return false;
        }

        if (ObjectsUtil.referenceEquals(this, obj)) {
            return true;
        }

        return Comparisons.areEqual(hue, eff.hue)&& Comparisons.areEqual(amount, eff.amount);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    Effect applyEffect(Effect input) {
        // The amount is a percentage: 100 moves a pixel fully onto the target hue, and 50 moves it
        // halfway.
        float fcoef = amount / 100.0f;

        // pixels are stored as 4-byte entries with blue first and red third
        float h = 0.0f;
        float s = 0.0f;
        float l = 0.0f;

        for (int i = 0; i < input.getPixels().length; i += 4) {
            // The single-element arrays act as output parameters for rgbToHsl.
            float[] h1 = new float[] { h };
            float[] s1 = new float[] { s };
            float[] l1 = new float[] { l };

            ColorFormat.rgbToHsl(
                (input.getPixels()[i + 2]& 0xFF) / 255.0f,
                (input.getPixels()[i + 1]& 0xFF) / 255.0f,
                (input.getPixels()[i]& 0xFF) / 255.0f,
                h1, s1, l1);

            h = h1[0];
            s = s1[0];
            l = l1[0];

            // Wraps the difference into the range -180 to 180 so the hue turns the short way. For
            // example, with target 10 and h 350: (10 - 350) % 360 = -340, plus 360 gives 20, and
            // an amount of 50 yields (350 + 10) % 360 = 0.
            float hdiff = (hue - h) % 360.0f;
            if (hdiff < -180.0f) {
                hdiff += 360.0f;
            }
            else if (hdiff > 180.0f) {
                hdiff -= 360.0f;
            }

            h = (h + hdiff * fcoef) % 360.0f;

            RgbColor rgba = ColorFormat.hslToRgb(h, s, l);

            // The pixels are rewritten in place and the same Effect is returned; byte i + 3 is
            // never touched.
            input.getPixels()[i + 2] = Casts.toByte(rgba.red * 255.0f, 13);
            input.getPixels()[i + 1] = Casts.toByte(rgba.green * 255.0f, 13);
            input.getPixels()[i] = Casts.toByte(rgba.blue * 255.0f, 13);
        }

        return input;
    }

    @Override
    String describe() {
        // Appends hue and then amount, separated by a space, to the base description.
        return Strings.concat(super.describe(), Floats.format(hue), ' ', Floats.format(amount));
    }
}
