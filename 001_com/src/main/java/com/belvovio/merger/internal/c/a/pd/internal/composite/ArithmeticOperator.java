/*
 * Blends a source pixel with a backdrop pixel using four fixed weights in the form k1·s·d + k2·s +
 * k3·d + k4. The same formula is applied to alpha and to each colour channel. Each result is
 * clamped to 0..1 and written into element 0 of its output array. The weights are set once in the
 * constructor and read on every apply call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.composite;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;

/**
 * arithmetic composite operator
 */
@Exported
@DocReference(apiName = "T:Aspose.Html.Rendering.Composite.ArithmeticOperator")
public class ArithmeticOperator extends MarkdownSyntaxHelper {
    /**
     * k1 multiplies the product of source and backdrop values, k2 scales the source alone, k3
     * scales the backdrop alone, and k4 is added as a constant. All four are used the same way for
     * every channel and for alpha.
     */
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.ArithmeticOperator._k1")
    private float k1;
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.ArithmeticOperator._k2")
    private float k2;
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.ArithmeticOperator._k3")
    private float k3;
    @Internal2
    @DocReference(apiName = "F:Aspose.Html.Rendering.Composite.ArithmeticOperator._k4")
    private float k4;

    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.ArithmeticOperator.#ctor(float,float,float,float)")
    public ArithmeticOperator(float k1, float k2, float k3, float k4) {
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        this.k4 = k4;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(apiName = "M:Aspose.Html.Rendering.Composite.ArithmeticOperator.Apply(float,float,float,float,float,float,float,float,float,float,float,float)")
    public void apply(float srcR, float srcG, float srcB, float srcA, float dstR, float dstG, float dstB, float dstA, float[] outR, float[] outG, float[] outB, float[] outA) {
        // Alpha is computed and clamped first so that each channel afterwards can be limited to it.
        outA[0] = (k1 * srcA * dstA) + (k2 * srcA) + (k3 * dstA) + k4;
        // Example: k2 = k3 = 1 and the other weights 0, with srcA 0.6 and dstA 0.7, gives 1.3, so
        // the upper branch sets alpha to 1.
        if (outA[0] < 0.0f) {
            outA[0] = 0.0f;
        } else if (outA[0] > 1.0f) {
            outA[0] = 1.0f;
        }
        outR[0] = (k1 * srcR * dstR) + (k2 * srcR) + (k3 * dstR) + k4;
        if (outR[0] < 0.0f) {
            outR[0] = 0.0f;
        } else if (outR[0] > 1.0f) {
            outR[0] = 1.0f;
        }
        // Every channel is lowered to at most alpha, so after apply no channel exceeds alpha.
        if (outR[0] > outA[0]) {
            // Example: k2 = 1 and the other weights 0, with srcR 0.8 and srcA 0.5, gives alpha 0.5
            // and red 0.8, so red is lowered to 0.5 here.
            outR[0] = outA[0];
        }
        // Green and blue repeat red's steps: compute, clamp to 0..1, then cap at alpha.
        outG[0] = (k1 * srcG * dstG) + (k2 * srcG) + (k3 * dstG) + k4;
        if (outG[0] < 0.0f) {
            outG[0] = 0.0f;
        } else if (outG[0] > 1.0f) {
            outG[0] = 1.0f;
        }
        if (outG[0] > outA[0]) {
            outG[0] = outA[0];
        }
        outB[0] = (k1 * srcB * dstB) + (k2 * srcB) + (k3 * dstB) + k4;
        if (outB[0] < 0.0f) {
            outB[0] = 0.0f;
        } else if (outB[0] > 1.0f) {
            outB[0] = 1.0f;
        }
        if (outB[0] > outA[0]) {
            outB[0] = outA[0];
        }
    }
}
