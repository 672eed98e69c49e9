/*
 * Keeps candidate pairs of histograms in a binary min-heap ordered by costDiff, so the cheapest
 * pair is always at the top. The positions matrix records, for each pair (idx1, idx2), where that
 * pair sits in the heap, so a caller can find and invalidate pairs without scanning the heap. Heap
 * positions are 1-based and stored at array index position − 1. A pair whose idx1 is negative has
 * been invalidated. It stays in the heap, but its position is no longer tracked. heapPush and
 * heapPop keep positions in step with every move they make.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.core.Assert;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap")
public class HistoHeap {
    /**
     * Holds pairs at array indices 0..size−1, in heap order by costDiff.
     */
    private HistogramPair[] heap;
    /**
     * A maxIndex × maxIndex matrix addressed as idx1 * maxIndex + idx2. For example, with maxIndex
     * 4 the pair (1, 3) uses slot 7. A negative value means the pair is not in the heap.
     */
    private int[] positions;
    private int size;
    private int maxIndex;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.#ctor(int)")
    public HistoHeap(int maxIndex) {
        setSize(0);
        this.setMaxIndex(maxIndex);
        int pairs = maxIndex * maxIndex;
        setHeap(new HistogramPair[pairs]);
        setPositions(new int[pairs]);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Heap")
    public final HistogramPair[] getHeap() {
        return heap;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Heap")
    public final void setHeap(HistogramPair[] value) {
        heap = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Positions")
    public final int[] getPositions() {
        return positions;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Positions")
    public final void setPositions(int[] value) {
        positions = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Size")
    public final int getSize() {
        return size;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.Size")
    public final void setSize(int value) {
        size = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.MaxIndex")
    public final int getMaxIndex() {
        return maxIndex;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.MaxIndex")
    public final void setMaxIndex(int value) {
        maxIndex = value;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.HeapPop()")
    public final void heapPop() {
        // heap positions are 1-based; the offset maps them to array indices
        int offset = -1;
        int j = 1;
        if (this.getHeap()[offset + j].getIdx1() >= 0) {
            this.getPositions()[this.getHeap()[offset + j].getIdx1() * this.getMaxIndex() + this.getHeap()[offset + j].getIdx2()] = -1;
        }

        HistogramPair[] h1 = {this.getHeap()[offset + j]};
        HistogramPair[] h2 = {this.getHeap()[offset + this.getSize()]};
        this.swapHistogramPairs(h1, h2);
        this.getHeap()[offset + j] = h1[0];
        this.getHeap()[offset + this.getSize()] = h2[0];
        int i;
        // The children of position j are 2j and 2j + 1. The loop picks the smaller child and stops
        // once neither child costs less than j.
        for (; j << 1 < this.getSize(); j = i) {
            i = (this.getHeap()[offset + (j << 1)].getCostDiff() < this.getHeap()[offset + j].getCostDiff()) ? j << 1 : j;
            if (((j << 1) + 1 < this.getSize())
                    && (this.getHeap()[offset + (j << 1) + 1].getCostDiff() < this.getHeap()[offset + i].getCostDiff())) {
                i = (j << 1) + 1;
            }

            if (i == j) {
                break;
            }

            h1[0] = this.getHeap()[offset + j];
            HistogramPair[] val = {this.getHeap()[offset + i]};
            this.swapHistogramPairs(h1, val);
            this.getHeap()[offset + j] = h1[0];
            this.getHeap()[offset + i] = val[0];
            if (this.getHeap()[offset + j].getIdx1() >= 0) {
                this.getPositions()[this.getHeap()[offset + j].getIdx1() * this.getMaxIndex() + this.getHeap()[offset + j].getIdx2()] = j;
            }
        }

        // Records where the sifted pair finally stopped.
        if (this.getHeap()[offset + j].getIdx1() >= 0) {
            this.getPositions()[this.getHeap()[offset + j].getIdx1() * this.getMaxIndex() + this.getHeap()[offset + j].getIdx2()] = j;
        }

        this.setSize(this.getSize() - 1);
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.HeapPush()")
    public final void heapPush() {
        // heap positions are 1-based; the offset maps them to array indices
        int offset = -1;
        this.setSize(this.getSize() + 1);
        int k = this.getSize();
        while (k > 1
                && (this.getHeap()[offset + k].getCostDiff() < this.getHeap()[offset + (k >> 1)].getCostDiff())) {
            HistogramPair temp = this.getHeap()[offset + k];
            this.getHeap()[offset + k] = this.getHeap()[offset + (k >> 1)];
            this.getHeap()[offset + (k >> 1)] = temp;
            if (this.getHeap()[offset + k].getIdx1() >= 0) {
                int pos = this.getHeap()[offset + k].getIdx1() * this.getMaxIndex() + this.getHeap()[offset + k].getIdx2();
                Assert.isTrue(pos >= 0 && pos < this.getMaxIndex() * this.getMaxIndex(), "Does not meet the condition pos >= 0 && pos < this.MaxIndex*this.MaxIndex");
                this.getPositions()[pos] = k;
            }

            k >>= 1;
        }

        // Records the final position of the pushed pair.
        this.getPositions()[this.getHeap()[offset + k].getIdx1() * this.getMaxIndex() + this.getHeap()[offset + k].getIdx2()] = k;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.InvalidatePairs(int,int)")
    public final void invalidatePairs(int idx1, int idx2) {
        // stored positions are 1-based
        int offset = -1;
        int k = 0;
        for (k = 0; k < idx1; ++k) {
            int p = this.getPositions()[k * this.getMaxIndex() + idx1];
            if (p >= 0) {
                this.getHeap()[offset + p].setIdx1(-1);
                this.getPositions()[k * this.getMaxIndex() + idx1] = -1;
            }
        }

        for (k = idx1 + 1; k < this.getMaxIndex(); ++k) {
            int p = this.getPositions()[idx1 * this.getMaxIndex() + k];
            if (p >= 0) {
                this.getHeap()[offset + p].setIdx1(-1);
                this.getPositions()[idx1 * this.getMaxIndex() + k] = -1;
            }
        }

        for (k = 0; k < idx2; ++k) {
            int p = this.getPositions()[k * this.getMaxIndex() + idx2];
            if (p >= 0) {
                this.getHeap()[offset + p].setIdx1(-1);
                this.getPositions()[k * this.getMaxIndex() + idx2] = -1;
            }
        }

        for (k = idx2 + 1; k < this.getMaxIndex(); ++k) {
            int p = this.getPositions()[idx2 * this.getMaxIndex() + k];
            if (p >= 0) {
                this.getHeap()[offset + p].setIdx1(-1);
                this.getPositions()[idx2 * this.getMaxIndex() + k] = -1;
            }
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HistoHeap.SwapHistogramPairs(HistogramPair,HistogramPair)")
    private void swapHistogramPairs(HistogramPair[] p1, HistogramPair[] p2) {
        HistogramPair tmp = p1[0];
        p1[0] = p2[0];
        p2[0] = tmp;
    }
}
