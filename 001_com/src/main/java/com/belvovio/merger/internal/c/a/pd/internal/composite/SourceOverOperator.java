/*
 * Source-over composite: lays the source over the backdrop. The backdrop's alpha-scaled colour is
 * weakened by the source's transparency 1 − srcA. Output channels are scaled by alpha.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * source_over operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SourceOverOperator")
public class SourceOverOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SourceOverOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Example: srcA 0.5 and srcR 1 over an opaque black backdrop give red 0.5 and alpha 1.
        outR[0] = (srcA * srcR) + (dstA * dstR * (1.0f - srcA));
        outG[0] = (srcA * srcG) + (dstA * dstG * (1.0f - srcA));
        outB[0] = (srcA * srcB) + (dstA * dstB * (1.0f - srcA));
        // An opaque source gives alpha 1 whatever the backdrop, and a transparent source leaves
        // alpha at dstA.
        outA[0] = srcA + (dstA * (1.0f - srcA));
    }
}
