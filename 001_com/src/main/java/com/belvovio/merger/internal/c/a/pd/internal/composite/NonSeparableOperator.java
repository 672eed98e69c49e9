/*
 * Base for blend modes that mix red, green and blue together rather than channel by channel. apply
 * computes the union alpha srcA + dstA − srcA·dstA. Unless the source is fully transparent, it
 * asks the subclass's blendColors for the mixed colour, then scales that colour by the alpha. The
 * protected helpers measure a colour's luminosity, saturation and extreme channels, and rebuild a
 * colour with a chosen luminosity or saturation, so a subclass can combine them inside
 * blendColors. Color2 is the mutable RGB value passed between them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.core.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AttrListener;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Comparer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * nonseparable composite functions
 */
@AbstractMarker
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.NonSeparable")
public abstract class NonSeparableOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA,
            float[] outR, float[] outG, float[] outB, float[] alpha) {
        // Example: srcA 0.5 and dstA 0.5 give 0.5 + 0.5 − 0.25 = 0.75.
        alpha[0] = ((srcA + dstA) - (srcA * dstA));
        // With srcA 0 the alpha equals dstA, so the backdrop colour is scaled by its own alpha and
        // blendColors is never called.
        if (srcA == 0.0f) {
            outR[0] = dstR * alpha[0];
            outG[0] = dstG * alpha[0];
            outB[0] = dstB * alpha[0];
        } else {
            // The blended channels are multiplied by alpha without any clamping here.
            Color2 blended = blendColors(new Color2(srcR, srcG, srcB), new Color2(dstR, dstG, dstB)).copy();
            outR[0] = blended.red * alpha[0];
            outG[0] = blended.green * alpha[0];
            outB[0] = blended.blue * alpha[0];
        }
    }

    /**
     * Subclasses return the mixed colour for a source and a backdrop. apply reads only its red,
     * green and blue fields.
     */
    @AbstractMarker
    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.BlendColors(Color,Color)")
    protected abstract Color2 blendColors(Color2 source, Color2 backdrop);

    /**
     * Pulls channels that fall outside 0..1 back toward the luminosity. Every channel's distance
     * from the luminosity is scaled by one common factor. Because the luminosity weights sum to 1,
     * this scaling keeps the luminosity unchanged.
     */
    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.ClipColor(Color)")
    protected final Color2 clipColor(Color2 color) {
        float lum = lum(color.copy());
        float maxc = max(color.copy());
        float minc = min(color.copy());
        float outRed = color.red;
        float outGreen = color.green;
        float outBlue = color.blue;
        // Example: (−0.2, 0.5, 0.5) has lum −0.06 + 0.295 + 0.055 = 0.29 and min −0.2. The factor
        // 0.29 / 0.49 maps red to exactly 0 and leaves lum at 0.29.
        if (minc < 0.0f) {
            outRed = lum + (((color.red - lum) * lum) / (lum - minc));
            outGreen = lum + (((color.green - lum) * lum) / (lum - minc));
            outBlue = lum + (((color.blue - lum) * lum) / (lum - minc));
        }
        // Both checks read the original colour. When min < 0 and max > 1 both hold, this block
        // overwrites the values from the previous one, so the maximum channel maps to exactly 1.
        if (maxc > 1.0f) {
            outRed = lum + (((color.red - lum) * (1.0f - lum)) / (maxc - lum));
            outGreen = lum + (((color.green - lum) * (1.0f - lum)) / (maxc - lum));
            outBlue = lum + (((color.blue - lum) * (1.0f - lum)) / (maxc - lum));
        }
        return new Color2(outRed, outGreen, outBlue);
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Lum(Color)")
    protected final float lum(Color2 color) {
        // The weights add to 1, so a grey (v, v, v) has luminosity v.
        return (0.3f * color.red) + (0.59f * color.green) + (0.11f * color.blue);
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Max(Color)")
    protected final float max(Color2 color) {
        return MathHelper.max(color.red, MathHelper.max(color.green, color.blue));
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Min(Color)")
    protected final float min(Color2 color) {
        return MathHelper.min(color.red, MathHelper.min(color.green, color.blue));
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Sat(Color)")
    protected final float sat(Color2 color) {
        // Example: (0.2, 0.9, 0.5) gives 0.9 − 0.2 = 0.7.
        return max(color.copy()) - min(color.copy());
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.SetLum(Color,float)")
    protected final Color2 setLum(Color2 color, float luminosity) {
        // Shifts all three channels by the same delta so the luminosity becomes the requested
        // value. clipColor then brings any channel pushed outside 0..1 back in range, keeping that
        // luminosity. Example: (0.5, 0.5, 0.5) with luminosity 0.8 gives (0.8, 0.8, 0.8).
        float delta = luminosity - lum(color.copy());
        return clipColor(new Color2(color.red + delta, color.green + delta, color.blue + delta));
    }

    @DisposeMarker
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.SetSat(Color,float)")
    protected final Color2 setSat(Color2 color, final float s) {
        // One-element arrays let the anonymous setters below write back into these locals, since
        // the inner classes can only capture final variables.
        final float[] red = new float[]{color.red};
        final float[] green = new float[]{color.green};
        final float[] blue = new float[]{color.blue};
        // Each channel value is paired with a setter, so the sorted entries can write back min, mid and max
        List2<KeyValuePair2<Float, AttrListener<Float>>> list = new List2<>();
        list.addItem(new KeyValuePair2<>(Float.valueOf(red[0]), new AttrListener<Float>() {
            @Override
            public void setValue(Float value) {
                red[0] = value.floatValue();
            }
        }));
        list.addItem(new KeyValuePair2<>(Float.valueOf(green[0]), new AttrListener<Float>() {
            @Override
            public void setValue(Float value) {
                green[0] = value.floatValue();
            }
        }));
        list.addItem(new KeyValuePair2<>(Float.valueOf(blue[0]), new AttrListener<Float>() {
            @Override
            public void setValue(Float value) {
                blue[0] = value.floatValue();
            }
        }));
        // An ascending sort puts the smallest channel at index 0, the middle channel at 1 and the
        // largest at 2.
        list.sort(new Comparer<KeyValuePair2<Float, AttrListener<Float>>>() {
            @Override
            public int compare(KeyValuePair2<Float, AttrListener<Float>> a, KeyValuePair2<Float, AttrListener<Float>> b) {
                return FloatHelper.compare(a.getKey().floatValue(), b.getKey().floatValue());
            }
        });
        // When max > min, the middle channel keeps its relative position between min and max, the
        // max becomes s, and the min becomes 0. Example: (0.2, 0.6, 0.4) with s 0.5 gives blue
        // (0.4 − 0.2) / (0.6 − 0.2) · 0.5 = 0.25 and green 0.5, so the result is (0, 0.5, 0.25).
        if (((Float) list.get_Item(2).getKey()).floatValue() > ((Float) list.get_Item(0).getKey()).floatValue()) {
            list.get_Item(1).getValue().setValue(Float.valueOf(
                    (((((Float) list.get_Item(1).getKey()).floatValue() - ((Float) list.get_Item(0).getKey()).floatValue())
                            / (((Float) list.get_Item(2).getKey()).floatValue()
                                    - ((Float) list.get_Item(0).getKey()).floatValue()))
                            * s)));
            list.get_Item(2).getValue().setValue(Float.valueOf(s));
        } else {
            // When all three channels are equal, the division above would be by zero, so every
            // channel is set to 0 instead.
            list.get_Item(1).getValue().setValue(Float.valueOf(0.0f));
            list.get_Item(2).getValue().setValue(Float.valueOf(0.0f));
        }
        // The minimum is set to 0 in both branches, so the result's saturation is s when max >
        // min, and 0 otherwise.
        list.get_Item(0).getValue().setValue(Float.valueOf(0.0f));
        return new Color2(red[0], green[0], blue[0]);
    }

    /**
     * Mutable RGB triple with public fields. Channels are not limited to 0..1, and clipColor
     * depends on seeing values outside that range.
     */
    @Serializable2
    @DisposeMarker
    @DocReference(apiName = "T:Aspose.Html.Rendering.Composite.NonSeparable.Color")
    protected static class Color2 extends ObjectBase {
        @Exported
        @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.NonSeparable.Color.Blue")
        public float blue;
        @Exported
        @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.NonSeparable.Color.Green")
        public float green;
        @Exported
        @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.NonSeparable.Color.Red")
        public float red;

        /**
         * Leaves every channel at 0. copy uses it before filling in the fields.
         */
        public Color2() {
        }

        @Exported
        @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.NonSeparable.Color.#ctor(float,float,float)")
        public Color2(float red, float green, float blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public void copyTo(Color2 target) {
            target.blue = blue;
            target.green = green;
            target.red = red;
        }

        public Color2 copy() {
            Color2 c = new Color2();
            copyTo(c);
            return c;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Uses exact float ==, so a NaN channel never matches, while 0.0 and −0.0 do match.
         */
        private boolean matches(Color2 other) {
            return other.blue == blue && other.green == green && other.red == red;
        }

        @Override
        public boolean equals(Object o) {
            if (ObjectExtensions2.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectExtensions2.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof Color2)) {
                return false;
            }
            return matches((Color2) o);
        }

        /**
         * a must not be null, because the comparison is delegated to a.equals.
         */
        public static boolean equal(Color2 a, Color2 b) {
            return a.equals(b);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        /**
         * The target must be a Color2, otherwise the cast throws ClassCastException.
         */
        @Override
        public void CloneTo(Object o) {
            copyTo((Color2) o);
        }
    }
}
