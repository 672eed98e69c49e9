/*
 * Xor composite: each layer survives only where the other is transparent. The source is weighted
 * by 1 − dstA and the backdrop by 1 − srcA. Output channels are scaled by alpha.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * xor operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.XorOperator")
public class XorOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.XorOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Where both layers are opaque, both weights are 0, so the overlap contributes no colour.
        outR[0] = ((srcA * srcR) * (1.0f - dstA)) + ((dstA * dstR) * (1.0f - srcA));
        outG[0] = ((srcA * srcG) * (1.0f - dstA)) + ((dstA * dstG) * (1.0f - srcA));
        outB[0] = ((srcA * srcB) * (1.0f - dstA)) + ((dstA * dstB) * (1.0f - srcA));
        // Example: both alphas 1 give 0. srcA 1 with dstA 0 gives 1. Both alphas 0.5 give 0.25 +
        // 0.25 = 0.5.
        outA[0] = (srcA * (1.0f - dstA)) + (dstA * (1.0f - srcA));
    }
}
