/*
 * Chooses the backward references for one image's pixels. calculate wraps the inputs in a Context,
 * picks the array-based or buffer-based subclass depending on whether the pixels unwrap to an int
 * array, and returns one of the BackwardRefs held in refsArray. It writes the final color cache
 * bit count back into cacheBits[0]. The low-effort path runs LZ77 with no cache; the full path
 * searches a cache size, builds LZ77 and RLE candidates, keeps the one whose histogram estimates
 * fewer bits, and may try a traced path in the losing buffer. Subclasses do the pixel work and
 * report failure with false, which turns the result into null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IEnumerable;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.PixelBufferHelper;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.tables.PredictorTables;

/**
 * Fixes the order of the encoding steps in private methods, while the abstract methods supply the
 * pixel-level work for each storage variant.
 */
@AbstractMarker
@ApiType
@DocReference(id = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator")
public abstract class BackwardRefsCalculator {

    /**
     * Upper bound, checked by assertion, on the cache bits that calculateBestCacheSize may search.
     */
    @Documented
    @Internal2
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.MaxColorCacheBits")
    private static final int maxColorCacheBits = 10;

    @Documented
    @Internal2
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.MaxEntropy")
    private static final float maxEntropy = 1.0E30f;

    /**
     * Largest hash chain window, (1 << 20) - 120 = 1,048,456 pixels; getWindowSizeForHashChain
     * never returns more.
     */
    @Documented
    @Internal2
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.WindowSize")
    private static final int windowSize = (1 << 20) - 120;

    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Calculate(int,int,IntBuffer,int,bool,int,HashChain,BackwardRefs[])")
    public static BackwardRefs calculate(int width, int height, IEnumerable argbBuffer, int quality,
            boolean lowEffort, int[] cacheBits, HashChain hashChain, BackwardRefs[] refsArray) {
        // On entry cacheBits[0] is the largest cache size allowed; calculateReferences later
        // overwrites the same slot with the size actually chosen.
        Context context = new Context(width, height, argbBuffer, quality,
                lowEffort, cacheBits[0], hashChain, refsArray);
        // A non-null argb means the pixels unwrapped to a plain int array; otherwise the subclass
        // must read the pixels through argbBuffer.
        BackwardRefsCalculator calculator = (context.argb != null)
                ? new BackwardRefsArrayCalculator()
                : new BackwardRefsBufferCalculator();
        return calculator.calculateReferences(context, cacheBits);
    }

    @AbstractMarker
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Lz77(Context,int,bool,BackwardRefs)")
    protected abstract boolean lz77(Context context, int xSize, boolean lowEffort,
            BackwardRefs refsSrc);

    @AbstractMarker
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Rle(Context,BackwardRefs)")
    protected abstract boolean rle(Context context, BackwardRefs refs);

    @AbstractMarker
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.ComputeCacheEntropy(Context,int,BackwardRefs)")
    protected abstract double computeCacheEntropy(Context context, int cacheBits, BackwardRefs refs);

    @AbstractMarker
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.WithLocalCache(Context,BackwardRefs)")
    protected abstract boolean withLocalCache(Context context, BackwardRefs refs);

    @AbstractMarker
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.TraceBackwards(Context,BackwardRefs)")
    protected abstract boolean traceBackwards(Context context, BackwardRefs refs);

    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.GetMaxItersForQuality(int,bool)")
    protected final int getMaxItersForQuality(int quality, boolean lowEffort) {
        // Grows with the square of quality: quality 75 without low effort gives 8 + 5625 / 128 = 8
        // + 43 = 51, and quality 0 with low effort gives 6.
        return (lowEffort ? 6 : 8) + (quality * quality / 128);
    }

    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.GetWindowSizeForHashChain(int,int)")
    protected final int getWindowSizeForHashChain(int quality, int xSize) {
        // Lower quality keeps fewer rows of history. For xSize 1000, quality 60 gives 1000 << 8 =
        // 256,000 and quality 20 gives 16,000; above 75 the full window is used whatever the
        // width.
        int maxWindowSize = (quality > 75) ? windowSize
                : (quality > 50) ? (xSize << 8)
                : (quality > 25) ? (xSize << 6) : (xSize << 4);
        Assert.isTrue(xSize > 0, "xsize > 0");
        // Wide images at middle quality can exceed the fixed window: xSize 5000 at quality 60
        // gives 1,280,000, which is capped to 1,048,456.
        return Math.min(maxWindowSize, windowSize);
    }

    /**
     * Caps a copy length at 4096.
     */
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.MaxFindCopyLength(int)")
    protected final int maxFindCopyLength(int length) {
        return (length < 4096) ? length : 4096;
    }

    /**
     * Maps a linear pixel distance to a 2D plane code.
     * @param xSize image width
     * @param dist linear distance
     */
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.DistanceToPlaneCode(int,int)")
    protected final int distanceToPlaneCode(int xSize, int dist) {

        // Splits the linear distance into whole rows back and the leftover columns; xSize must not
        // be zero. For xSize 100 and dist 203, yOffset is 2 and xOffset is 3.
        int yOffset = dist / xSize;
        int xOffset = dist - yOffset * xSize;
        // Distance to the left and above (x <= 8, y < 8).
        if (xOffset <= 8 && yOffset < 8) {
            // Handles a source up to 8 columns to the left and fewer than 8 rows up; dist 203 with
            // xSize 100 reads index 2 * 16 + 8 - 3 = 37. Masking with 0xff reads the entry as
            // unsigned, and the + 1 keeps every result at least 1.
            return (PredictorTables.distanceCodes[yOffset * 16 + 8 - xOffset] & 0xff) + 1;
        } // Distance to above only (x > xSize - 8, y < 7).
        else if (xOffset > xSize - 8 && yOffset < 7) {
            // Handles a source that lies within 7 columns of the row end, which in the image sits
            // just to the right, one row higher. For xSize 100 and dist 98, yOffset is 0 and
            // xOffset is 98 > 92, so the index is 1 * 16 + 8 + 2 = 26. Indexes in both branches
            // reach at most 127.
            return (PredictorTables.distanceCodes[(yOffset + 1) * 16 + 8 + (xSize - xOffset)]
                    & 0xff)
                    + 1;
        }
        // Any other distance is sent as itself shifted up by 120, so dist 5000 with xSize 100
        // gives 5120.
        return dist + 120;
    }

    @Internal2
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.CalculateReferences(Context,int)")
    private BackwardRefs calculateReferences(Context context, int[] cacheBits) {
        BackwardRefs refsBest = context.lowEffort ? lowEffort(context) : getBackwardReferences(context);
        // Reads the cache size from the context rather than from a return value, because lowEffort
        // and the cache search set it there as a side effect.
        cacheBits[0] = context.getCacheBits();
        return refsBest;
    }

    /**
     * Low-effort path: runs LZ77 without a color cache.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.LowEffort(Context)")
    private BackwardRefs lowEffort(Context context) {
        BackwardRefs refs = context.refsArray[0];
        context.setCacheBits(0); // Make sure we don't use cache.
        // The low-effort result always uses refsArray[0], and a failed LZ77 makes the whole
        // calculation return null.
        if (!lz77(context, 0, true, refs)) {
            return null;
        }
        locality2D(context, refs);
        return refs;
    }

    /**
     * Chooses the best algorithm for the backward references.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.GetBackwardReferences(Context)")
    private BackwardRefs getBackwardReferences(Context context) {
        BackwardRefs refsLz77 = context.refsArray[0];
        BackwardRefs refsRle = context.refsArray[1];
        int[] cacheBits = new int[] { 0 };
        // This call also sets the context's cache size. When cacheBits[0] comes back as 1, the
        // search has already filled refsLz77 with cache-free LZ77, so only a nonzero chosen size
        // needs the withLocalCache pass. When it comes back as 0, LZ77 runs here with a cache size
        // of 0.
        boolean succeeded = calculateBestCacheSize(context, refsLz77, cacheBits);
        if ((!succeeded)) {
            return null;
        }
        if (cacheBits[0]!= 0) {
            if ((context.getCacheBits() > 0)) {
                if (!withLocalCache(context, refsLz77)) {
                    return null;
                }
            }
        } else if (!lz77(context, context.getCacheBits(), false, refsLz77)) {
            return null;
        }

        // RLE always fills the second buffer, so both candidates exist before any cost is
        // compared.
        if (!rle(context, refsRle)) {
            return null;
        }

        // Both histograms use the same cache size, so their bit estimates can be compared
        // directly.
        Histogram hLz77 = new Histogram(context.getCacheBits());
        hLz77.create(refsLz77, context.getCacheBits());
        double bitCostLz77 = hLz77.estimateBits();

        Histogram hRle = new Histogram(context.getCacheBits());
        hRle.create(refsRle, context.getCacheBits());
        double bitCostRle = hRle.estimateBits();

        // On equal estimates RLE is kept.
        BackwardRefs refsBest = (bitCostLz77 < bitCostRle) ? refsLz77 : refsRle;

        // If LZ77 wins, try tracing backwards for a cheaper path.
        if ((bitCostLz77 < bitCostRle) && (context.quality >= 25)) {
            // The RLE buffer is free to reuse here, because RLE has lost, and the trace starts
            // from a copy of the LZ77 result. The RLE histogram object is then reused to cost the
            // traced result.
            BackwardRefs refsTry = refsRle;
            if (!refsLz77.copyTo(refsTry)) {
                return null;
            }
            if (traceBackwards(context, refsTry)) {
                hRle.create(refsTry, context.getCacheBits());
                double bitCostTrace = hRle.estimateBits();
                // If traceBackwards fails or the traced path costs no less, refsBest stays
                // refsLz77, which the trace never touched.
                if (bitCostTrace < bitCostLz77) {
                    refsBest = refsTry;
                }
            }
        }

        // Runs exactly once, on the chosen result only. Afterwards copy distances hold plane
        // codes, not raw distances, so a second pass would encode them again.
        locality2D(context, refsBest);
        return refsBest;
    }

    /**
     * Replaces copy distances with 2D plane codes.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Locality2D(Context,BackwardRefs)")
    private void locality2D(Context context, BackwardRefs refs) {
        // Walks every token and rewrites only copies in place; literal and cache tokens pass
        // through unchanged.
        BackwardRefsCursor c = new BackwardRefsCursor(refs);
        while (c.isValid()) {
            if (c.current().isCopy()) {
                int distCode = c.current().getDistance();
                int distPlane = distanceToPlaneCode(context.width, distCode);
                c.current().setDistance(distPlane);
            }
            c.next();
        }
    }

    /**
     * Picks the color cache size for the context. bestCacheBits[0] is set to 1
     * when the search ran. Returns false if LZ77 fails.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.CalculateBestCacheSize(Context,BackwardRefs,int)")
    private boolean calculateBestCacheSize(Context context, BackwardRefs refs, int[] bestCacheBits) {
        boolean trivialCacheBits = true;
        boolean isFoundBestCacheBitsInRange = true;
        double bestEntropyBitsInRange = 1.0e30f;
        double bestEntropyBitsInit = 1.0e30f;
        double entropyThresholdInit = 0.0005;
        int bestCacheBitsInit = 0; // default: cache is not used
        // At quality 25 or below, the requested cache size is ignored and the search is skipped.
        int maxCacheBits = (context.quality <= 25) ? 0 : context.getCacheBits();
        Assert.isTrue(maxCacheBits <= maxColorCacheBits, "cacheBitsHigh <= MaxColorCacheBits");
        bestCacheBits[0] = 0;

        // With no range to search, the context is set to no cache and bestCacheBits[0] stays 0, so
        // the caller runs LZ77 itself.
        if (maxCacheBits == 0) {
            context.setCacheBits(0);
            // Local color cache is disabled.
            return true;
        }

        int minCacheBits = 0;
        int i = minCacheBits;
        int j = maxCacheBits;

        // Builds cache-free LZ77 once. The entropy for every candidate cache size is then computed
        // from these same references.
        if (!lz77(context, bestCacheBitsInit, false, refs)) {
            return false;
        }

        // Compare the penalized entropy at both ends of the range and narrow it.
        while (trivialCacheBits && isFoundBestCacheBitsInRange) {
            double entropyAtIThCacheBits = computeCacheEntropy(context, i, refs);
            // Each size pays a penalty of 0.0005 per cache bit. At 10 bits the factor is 1.005, so
            // with entropy 1000 at size 0 and 990 at size 10, the penalized value at size 10 is
            // 994.95 and size 10 wins.
            double entropyBitsWithPenaltyAtB = entropyAtIThCacheBits
                    + entropyAtIThCacheBits * i * entropyThresholdInit;
            trivialCacheBits = false;
            double entropyAtJThCacheBits = computeCacheEntropy(context, j, refs);
            double entropyBitsWithPenaltyAtJ = entropyAtJThCacheBits
                    + entropyAtJThCacheBits * j * entropyThresholdInit;
            isFoundBestCacheBitsInRange = false;

            // When the upper end wins, the context takes j and i moves to the midpoint (0 and 10
            // give 5). Otherwise the context takes i and j moves to the midpoint.
            if (entropyBitsWithPenaltyAtJ < entropyBitsWithPenaltyAtB) {
                int prevCacheBits = i;
                context.setCacheBits(j);
                i = (i + j) / 2;
                if (i != prevCacheBits) {
                    trivialCacheBits = true;
                }
                continue;
            }
            context.setCacheBits(i);
            j = (i + j) / 2;
            if (j != i) {
                isFoundBestCacheBitsInRange = true;
            }
        }

        bestCacheBits[0] = 1;
        return true;

    }

    @DisposeMarker
    @DocReference(id = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context")
    protected static class Context {
        /**
         * The only mutable field. It starts as the caller's maximum, the cache search or lowEffort
         * overwrites it, and calculateReferences reports it back.
         */
        private int cacheBits;

        // Pre-filled input data.
        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.Width")
        public final int width;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.Height")
        public final int height;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.PixCount")
        public final int pixCount;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.ArgbBuffer")
        public final IEnumerable argbBuffer;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.Argb")
        public final int[] argb;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.HashChain")
        public final HashChain hashChain;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.LowEffort")
        public final boolean lowEffort;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.Quality")
        public final int quality;

        @Exported
        @Constant
        @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.RefsArray")
        public final BackwardRefs[] refsArray;

        @Exported
        @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.#ctor(int,int,IntBuffer,int,bool,int,HashChain,BackwardRefs[])")
        public Context(int width, int height, IEnumerable argbBuffer, int quality,
                boolean lowEffort, int cacheBits, HashChain hashChain, BackwardRefs[] refsArray) {
            this.width = width;
            this.height = height;
            // Wraps the buffer in a one-element array so that unwrap can return the int array and
            // also leave a buffer in that slot. argbBuffer is read back from the slot after the
            // call.
            IEnumerable[] Argb = { argbBuffer };
            this.argb = PixelBufferHelper.unwrap(Argb);
            this.argbBuffer = Argb[0];
            setCacheBits(cacheBits);
            this.lowEffort = lowEffort;
            this.hashChain = hashChain;
            this.quality = quality;
            this.refsArray = refsArray;
            // Pixel total of the image, computed once from the width and height.
            this.pixCount = width * height;
        }

        @Exported
        @PropertyMarker
        @DocReference(id = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.CacheBits")
        public final int getCacheBits() {
            return cacheBits;
        }

        @Exported
        @PropertyMarker
        @DocReference(id = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsCalculator.Context.CacheBits")
        public final void setCacheBits(int value) {
            cacheBits = value;
        }
    }
}
