/*
 * Source-out composite: keeps the source only where the backdrop is transparent. Channels and
 * alpha are scaled by srcA·(1 − dstA), and the backdrop colour is ignored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * source_out operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SourceOutOperator")
public class SourceOutOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SourceOutOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Example: srcA 1, dstA 0.25 and srcR 0.8 give red 0.75 · 0.8 = 0.6 and alpha 0.75. An
        // opaque backdrop gives all zeros.
        outR[0] = ((1.0f - dstA) * srcA) * srcR;
        outG[0] = ((1.0f - dstA) * srcA) * srcG;
        outB[0] = ((1.0f - dstA) * srcA) * srcB;
        outA[0] = srcA * (1.0f - dstA);
    }
}
