/*
 * Source-in composite: keeps the source only where both layers have coverage, and the backdrop's
 * colour is never used. Channels and alpha are scaled by srcA·dstA, so a transparent backdrop
 * gives fully transparent output.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;

/** source_in operator */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.SourceInOperator")
public class SourceInOperator extends MarkdownSyntaxHelper {
    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.SourceInOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Example: srcA 0.8, dstA 0.5 and srcR 1 give red 0.4 and alpha 0.4.
        outR[0] = (dstA * srcA) * srcR;
        outG[0] = (dstA * srcA) * srcG;
        outB[0] = (dstA * srcA) * srcB;
        outA[0] = srcA * dstA;
    }
}
