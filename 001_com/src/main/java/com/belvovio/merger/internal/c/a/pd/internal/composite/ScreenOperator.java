/*
 * Screen blend: each colour channel becomes s + d − s·d, which is never below either input in
 * 0..1. Alpha becomes 1 − (1 − srcA)(1 − dstA).
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/** Screen operator */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.ScreenOperator")
public class ScreenOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.ScreenOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Example: s 0.5 and d 0.5 give 0.75. An input of 1 gives 1, and an input of 0 returns the
        // other value.
        outR[0] = (srcR + dstR) - (srcR * dstR);
        outG[0] = (srcG + dstG) - (srcG * dstG);
        outB[0] = (srcB + dstB) - (srcB * dstB);
        // Expands to srcA + dstA − srcA·dstA, the same union alpha used elsewhere.
        outA[0] = 1.0f - ((1.0f - srcA) * (1.0f - dstA));
    }
}
