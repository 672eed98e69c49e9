/*
 * Source-copy composite: outputs the source with its channels scaled by srcA and its alpha
 * unchanged. Every backdrop parameter is ignored, so the backdrop never affects the result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/**
 * src operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SrcOperator")
public class SrcOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SrcOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Example: srcR 0.6 with srcA 0.5 gives red 0.3 and alpha 0.5.
        outR[0] = srcR * srcA;
        outG[0] = srcG * srcA;
        outB[0] = srcB * srcA;
        outA[0] = srcA;
    }
}
