/*
 * Holds one candidate merge of two histograms: their indices with the smaller first, the value
 * addEval returns for them (costDiff), and histoA's bit cost after that call (costCombo).
 * HistoHeap orders these pairs by costDiff and marks a pair dead by setting idx1 to −1.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair")
public class HistogramPair {
    private int idx1;
    private int idx2;
    private double costDiff;
    private double costCombo;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.#ctor(Histogram[],int,int,Histogram)")
    public HistogramPair(Histogram[] histograms, int idx1, int idx2, Histogram histoA) {
        if (idx1 > idx2) {
            int swap_tmp = idx2;
            idx2 = idx1;
            idx1 = swap_tmp;
        }

        setIdx1(idx1);
        setIdx2(idx2);
        setCostDiff(histoA.addEval(histograms[idx1], histograms[idx2], 0.0));
        this.setCostCombo(histoA.getBitCost());
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.Idx1")
    public final int getIdx1() {
        return idx1;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.Idx1")
    public final void setIdx1(int value) {
        idx1 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.Idx2")
    public final int getIdx2() {
        return idx2;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.Idx2")
    public final void setIdx2(int value) {
        idx2 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.CostDiff")
    public final double getCostDiff() {
        return costDiff;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.CostDiff")
    public final void setCostDiff(double value) {
        costDiff = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.CostCombo")
    public final double getCostCombo() {
        return costCombo;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistogramPair.CostCombo")
    public final void setCostCombo(double value) {
        costCombo = value;
    }
}
