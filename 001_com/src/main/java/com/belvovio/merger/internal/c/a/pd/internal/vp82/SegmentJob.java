/*
 * Runs the analysis pass over one band of macroblock rows. The constructor binds a private
 * EncIterator to the band. doSegmentsJob then imports each block and feeds it to
 * FilterInitializer.computeAlpha, which updates the alphas array and the running alpha and uvAlpha
 * values. After that the block goes to processSegment, and callers read the results through the
 * getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.PrimitiveArrays;

@ApiType()
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob")
public class SegmentJob {
    @Internal2()
    @Internal()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.vp8EncIterator")
    private final EncIterator vp8EncIterator;

    @Internal2()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.alpha")
    private int alpha;

    @Internal2()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.uvAlpha")
    private int uvAlpha;

    /**
     * 256 entries, zeroed in the constructor and passed to computeAlpha for each block, so it
     * collects results across the whole band.
     */
    private int[] alphas;
    /**
     * Passed to processSegment for each block.
     */
    private int deltaProgress;

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.#ctor(Vp8Encoder,int,int)")
    public SegmentJob(Vp8Encoder encoder, int mb_start, int mb_end) {
        super();
        this.setAlphas(new int[256]);
        this.vp8EncIterator = new EncIterator(encoder);
        this.vp8EncIterator.setRow(mb_start);
        // Limit is the block count in the band, e.g. rows 2 to 5 of a 10-wide image give (5 - 2) *
        // 10 = 30.
        this.vp8EncIterator.setMbLimit((mb_end - mb_start) * encoder.getMbWidth());
        MathUtils.fillArray(Integer.class, PrimitiveArrays.box(this.getAlphas()), Integer.valueOf(0));
        this.setAlpha(0);
        this.setUvAlpha(0);
        // Only the job that starts at row 0 gets 20; every other job gets 0.
        this.setDeltaProgress((mb_start == 0) ? 20 : 0);
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.Alphas")
    public final int[] getAlphas() {
        return this.alphas;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.Alphas")
    public final void setAlphas(int[] value) {
        this.alphas = value;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.Alpha")
    public final int getAlpha() {
        return this.alpha;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.Alpha")
    public final void setAlpha(int value) {
        this.alpha = value;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.UvAlpha")
    public final int getUvAlpha() {
        return this.uvAlpha;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.UvAlpha")
    public final void setUvAlpha(int value) {
        this.uvAlpha = value;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.DeltaProgress")
    public final int getDeltaProgress() {
        return this.deltaProgress;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.DeltaProgress")
    public final void setDeltaProgress(int value) {
        this.deltaProgress = value;
    }

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.SegmentJob.DoSegmentsJob()")
    public final boolean doSegmentsJob() {
        boolean ok = true;
        // An iterator with no work left counts as success.
        if (this.vp8EncIterator.isDone()) {
            return ok;
        }

        // 32-byte scratch buffer reused by importBlock for every block.
        final byte[] tmpYuv = new byte[32];
        final FilterInitializer filterInitializer = new FilterInitializer(this.vp8EncIterator);
        boolean progressOk;
        do {
            this.vp8EncIterator.importBlock(tmpYuv);
            // Single-element arrays let computeAlpha update alpha and uvAlpha, which are copied
            // back into the fields straight after.
            int[] tmpAlpha = {this.alpha};
            int[] tmpAlphaUv = {this.uvAlpha};
            filterInitializer.computeAlpha(this.getAlphas(), tmpAlpha, tmpAlphaUv);
            this.alpha = tmpAlpha[0];
            this.uvAlpha = tmpAlphaUv[0];
            // only the result of the last processed block is returned
            progressOk = this.vp8EncIterator.processSegment(this.getDeltaProgress()) != 0;
        }
        while (progressOk && this.vp8EncIterator.next());
        return progressOk;
    }
}
