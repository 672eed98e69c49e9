/*
 * Source-atop composite: the source colour shows only where the backdrop has coverage, and the
 * backdrop shows through wherever the source is transparent. Output channels are scaled by alpha,
 * and the output alpha equals the backdrop's.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * source_atop operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SourceAtopOperator")
public class SourceAtopOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SourceAtopOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // The first term weights the source by srcA·dstA, and the second keeps the backdrop by
        // dstA·(1 − srcA).
        outR[0] = ((srcA * srcR) * dstA) + (dstA * dstR * (1.0f - srcA));
        outG[0] = ((srcA * srcG) * dstA) + (dstA * dstG * (1.0f - srcA));
        outB[0] = ((srcA * srcB) * dstA) + (dstA * dstB * (1.0f - srcA));
        // srcA·dstA + dstA − srcA·dstA simplifies to dstA.
        outA[0] = (srcA * dstA) + (dstA * (1.0f - srcA));
    }
}
