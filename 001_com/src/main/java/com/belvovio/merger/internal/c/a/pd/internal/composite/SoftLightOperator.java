/*
 * Soft-light blend on alpha-scaled channels. Each source and backdrop channel is multiplied by its
 * own alpha and passed through a three-case formula. The output alpha is the union srcA + dstA −
 * srcA·dstA. The inner function reads srcA and dstA from the enclosing apply, which is why both
 * parameters are final.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Comparison;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SoftLightOperator")
public class SoftLightOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SoftLightOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, final float srcA, float dstR, float dstG, float dstB, final float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Blends one premultiplied source channel with the matching premultiplied backdrop channel
        Comparison<Float, Float, Float> blend = new Comparison<Float, Float, Float>() {
            @Override
            public Float apply(Float source, Float backdrop) {
                // Divides out the backdrop alpha to recover the unscaled backdrop value. A
                // transparent backdrop gives 0 instead of dividing by zero.
                float scaled = dstA == 0.0f ? 0.0f : backdrop.floatValue() / dstA;
                // Case one: the scaled source is at most half its alpha.
                if (2.0f * source.floatValue() <= srcA) {
                    return Float.valueOf((backdrop.floatValue() * (srcA + ((2.0f * source.floatValue()) - srcA) * (1.0f - scaled))) + (source.floatValue() * (1.0f - dstA)) + (backdrop.floatValue() * (1.0f - srcA)));
                }
                // Case two: the source exceeds half its alpha and the backdrop is at most a
                // quarter of its alpha, so a cubic in the unscaled backdrop value is used.
                if (2.0f * source.floatValue() > srcA && 4.0f * backdrop.floatValue() <= dstA) {
                    return Float.valueOf((dstA * ((2.0f * source.floatValue()) - srcA) * ((16.0f * scaled * scaled * scaled) - ((12.0f * scaled) * scaled) - (3.0f * scaled))) + source.floatValue() + (-(source.floatValue() * dstA)) + backdrop.floatValue());
                }
                // Case three uses the square root of the unscaled backdrop value.
                if (2.0f * source.floatValue() > srcA && 4.0f * backdrop.floatValue() > dstA) {
                    return Float.valueOf((dstA * ((2.0f * source.floatValue()) - srcA) * (((float) MathHelper.pow((double) scaled, 0.5d)) - scaled)) + source.floatValue() + (-(source.floatValue() * dstA)) + backdrop.floatValue());
                }
                // Reached only when none of the comparisons holds, which happens with NaN inputs.
                return Float.valueOf(1.0f);
            }
        };
        // Example: srcR 0.25 and dstR 0.5, both alphas 1, fall in case one: 0.5·(1 + (0.5 − 1)(1 −
        // 0.5)) = 0.375.
        outR[0] = blend.apply(Float.valueOf(srcR * srcA), Float.valueOf(dstR * dstA)).floatValue();
        outG[0] = blend.apply(Float.valueOf(srcG * srcA), Float.valueOf(dstG * dstA)).floatValue();
        outB[0] = blend.apply(Float.valueOf(srcB * srcA), Float.valueOf(dstB * dstA)).floatValue();
        outA[0] = srcA + dstA + (-(srcA * dstA));
    }
}
