/*
 * Builds lists of backward references (literal pixels, color-cache indices and distance/length
 * copies) over the ARGB pixels in a Context, and estimates their bit cost. lz77 does greedy
 * hash-chain matching with a one-pixel lookahead, and rle only tries copies from the previous
 * pixel or from one row above. traceBackwards runs a cost-based pass: hashChainDistanceOnly
 * records the cheapest step length ending at each pixel, traceBackwardsPath reads those steps back
 * from the end, and hashChainFollowChosenPath replays them into refs. withLocalCache rewrites
 * literals into cache indices in place, and computeCacheEntropy prices a list for a given cache
 * size. Each method rebuilds its ColorCache by replaying pixels in image order, so a refs list
 * must cover ctx.argb from the first pixel onward.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;

/**
 * Array-based implementation of the base calculator's reference-building steps; every method works
 * on the shared ctx.argb and ctx.hashChain passed in.
 */
@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator")
public class Token extends BackwardRefsCalculator {
    /**
     * Always returns true; refs is cleared and refilled, and the hash chain is reset first, so any
     * earlier contents of either are discarded.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.Lz77(Context,int,bool,BackwardRefs)")
    protected boolean lz77(Context ctx, int colorCacheSize, boolean low_effort, BackwardRefs refs) {
        int cacheInUse = 0;
        boolean cacheBits = colorCacheSize > 0;
        int maxItersLZ77 = getMaxItersForQuality(ctx.quality, low_effort);
        int matchMaxWindowSize = getWindowSizeForHashChain(ctx.quality, ctx.width);
        // Countdown of literal searches: after 32 literal steps in a row, and after 8 following
        // any copy, each further literal step also emits the next pixel without searching it,
        // until a copy resets the count.
        int lastPixelIsLiteral = 32;
        ColorCache colorCache;
        // A zero-size cache is still created so addPixel always receives an object; cacheBits
        // tells it whether to use it.
        if (cacheBits) {
            cacheInUse = 1;
            colorCache = new ColorCache(colorCacheSize);
        } else {
            colorCache = new ColorCache(0);
        }

        refs.clear();
        ctx.hashChain.reset();
        int idx = 0;
        // The search stops two pixels before the end; the remaining pixels are emitted as literals
        // after the loop.
        while (idx < ctx.pixCount - 2) {
            int maxFindCopyLenCurRef = maxFindCopyLength(ctx.pixCount - idx);
            // Single-element arrays act as out parameters for findCopy.
            int[] distanceOut = {0};
            int[] lengthOut = {0};
            ctx.hashChain.findCopy(idx, ctx.argb, maxFindCopyLenCurRef, matchMaxWindowSize, maxItersLZ77, distanceOut, lengthOut);
            int distance = distanceOut[0];
            int length = lengthOut[0];
            // Too short (or too far for a length of 2): emit literals instead of a copy.
            if (length <= 2 && (length != 2 || distance > 512)) {
                // The literal's position is inserted into the hash chain so later pixels can match
                // against it.
                refs.addPixel(ctx.argb[idx], cacheBits, colorCache);
                ctx.hashChain.insert(ctx.argb, idx);
                idx++;
                // Safe to take idx here, since idx was below pixCount-2 before the first
                // increment.
                if (--lastPixelIsLiteral <= 0) {
                    refs.addPixel(ctx.argb[idx], cacheBits, colorCache);
                    ctx.hashChain.insert(ctx.argb, idx);
                    idx++;
                }
                continue;
            }

            // After a copy, only 8 literal searches pass before pixels start being taken two at a
            // time.
            lastPixelIsLiteral = 8;
            // The match start is inserted before the lookahead so the search from idx+1 can see
            // it.
            ctx.hashChain.insert(ctx.argb, idx);
            // A short match may be beaten by the match starting at the next pixel.
            if (length < maxFindCopyLenCurRef >> 2 && !low_effort) {
                int[] distanceNextOut = {0};
                int[] lenNextOut = {0};
                ctx.hashChain.findCopy(idx + 1, ctx.argb, maxFindCopyLenCurRef - 1, matchMaxWindowSize, maxItersLZ77, distanceNextOut, lenNextOut);
                int distanceNext = distanceNextOut[0];
                int lenNext = lenNextOut[0];
                // Example: a 3-pixel match here and a 5-pixel one from the next pixel gives
                // literal plus copy of 5, covering 6 pixels instead of 3; a next match of 4 would
                // not beat 3+1.
                if (lenNext > length + 1) {
                    refs.addPixel(ctx.argb[idx], cacheBits, colorCache);
                    idx++;
                    length = lenNext;
                    distance = distanceNext;
                }
            }

            refs.add(new PixOrCopy(distance, (short) length));
            // Every copied pixel enters the cache so its contents stay in step with pixel order.
            if (cacheBits) {
                for (int j = 0; j < length; j++) {
                    colorCache.insert(ctx.argb[idx + j]);
                }
            }

            // Copies at distance 1, 2 or exactly one row back add no hash entries for their
            // covered pixels; the other copies add them, never reaching the image's final pixel.
            if (distance >= 3 && distance != ctx.width) {
                int lastIdx = length < ctx.pixCount - 1 - idx ? length : ctx.pixCount - 1 - idx;
                int j;
                // Every second position while more than 8 remain, then each position. Example:
                // length 20 with room to spare inserts idx+2,+4,...,+10, then idx+12 through
                // idx+19.
                for (j = 2; j < lastIdx - 8; j += 2) {
                    ctx.hashChain.insert(ctx.argb, idx + j);
                }
                for (; j < lastIdx; j++) {
                    ctx.hashChain.insert(ctx.argb, idx + j);
                }
            }

            idx += length;
        }

        // Covers the last one or two pixels, or none if a copy already reached the end.
        for (; idx < ctx.pixCount; idx++) {
            refs.addPixel(ctx.argb[idx], cacheBits, colorCache);
        }

        if (cacheInUse != 0) {
            colorCache.clear();
        }

        return true;
    }

    /**
     * Cheap pass using only distance 1 (previous pixel) and distance width (pixel above); always
     * returns true. Assumes at least one pixel.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.Rle(Context,BackwardRefs)")
    protected boolean rle(Context ctx, BackwardRefs refs) {
        final int MinCacheHint = 4;
        boolean cacheBits = ctx.getCacheBits() > 0;
        ColorCache colorCache = new ColorCache(ctx.getCacheBits());
        refs.clear();
        // The first pixel has nothing before it to copy from.
        refs.addPixel(ctx.argb[0], cacheBits, colorCache);
        int idx = 1;
        while (idx < ctx.pixCount) {
            int maxLen = maxFindCopyLength(ctx.pixCount - idx);
            // Overlapping runs are allowed: on a uniform row, comparing argb[idx..] with
            // argb[idx-1..] matches up to maxLen.
            int lenLeft = findMatchLength(ctx.argb, idx, ctx.argb, idx - 1, 0, maxLen);
            // The first row has no pixel above, so its top match is 0.
            int lenTop = idx < ctx.width ? 0 : findMatchLength(ctx.argb, idx, ctx.argb, idx - ctx.width, 0, maxLen);
            // Left wins ties and needs at least 4 pixels. Example: left 6, top 6 gives a left
            // copy; left 3, top 5 gives a top copy; left 3, top 3 gives a literal.
            if (lenLeft >= lenTop && lenLeft >= MinCacheHint) {
                // Repeating the previous pixel leaves the color cache unchanged.
                refs.add(new PixOrCopy(1, (short) lenLeft));
                idx += lenLeft;
                continue;
            }

            if (lenTop >= MinCacheHint) {
                // Copied pixels from the row above can differ from the previous pixel, so unlike
                // the left case they go into the cache.
                refs.add(new PixOrCopy(ctx.width, (short) lenTop));
                if (cacheBits) {
                    for (int r = 0; r < lenTop; r++) {
                        colorCache.insert(ctx.argb[idx + r]);
                    }
                }

                idx += lenTop;
                continue;
            }

            // No run of at least 4 from either side: the pixel is emitted on its own.
            refs.addPixel(ctx.argb[idx], cacheBits, colorCache);
            idx++;
        }

        if (cacheBits) {
            colorCache.clear();
        }

        return true;
    }

    /**
     * The returned estimate is the histogram's bit estimate plus 4 bits per cache bit; for example
     * cacheBits 10 adds 40.0.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.ComputeCacheEntropy(Context,int,BackwardRefs)")
    protected double computeCacheEntropy(Context ctx, int cacheBits, BackwardRefs refs) {
        boolean usePrefixEncode = cacheBits > 0;
        double dist = 4.0;
        BackwardRefsCursor c = new BackwardRefsCursor(refs);
        Histogram histogram = new Histogram(cacheBits);
        ColorCache colorCache;
        if (usePrefixEncode) {
            colorCache = new ColorCache(cacheBits);
        } else {
            colorCache = new ColorCache(0);
        }

        // With no cache the tokens are counted as they are; otherwise the pixels are replayed
        // through a fresh cache to decide which literals become cache hits.
        if (!usePrefixEncode) {
            while (c.isValid()) {
                histogram.addSinglePixOrCopy(c.getCurrent());
                c.next();
            }
        } else {
            int idx = 0;
            int code = 0;
            int extraBits = 0;
            while (c.isValid()) {
                PixOrCopy v = c.getCurrent();
                if (v.isLiteral()) {
                    // Literal values are read from ctx.argb in order rather than from the token,
                    // so refs must cover the image from its first pixel.
                    int argb = ctx.argb[idx++];
                    long key = colorCache.getKey(argb);
                    if (colorCache.lookup(key) == argb) {
                        // Cache hits are counted in the literal histogram at index 280 plus the
                        // cache key.
                        histogram.getLiteral()[(int) (280L + key)] += 1L;
                    } else {
                        colorCache.set(key, argb);
                        // A miss stores the pixel at its key and counts each of its four bytes;
                        // the byte at bits 8 to 15 goes in the literal histogram.
                        histogram.getBlue()[argb & 0xff] += 1L;
                        histogram.getLiteral()[argb >> 8 & 0xff] += 1L;
                        histogram.getRed()[argb >> 16 & 0xff] += 1L;
                        histogram.getAlpha()[(byte) (argb >> 24) & 0xff] += 1L;
                    }
                } else {
                    int len = v.getLen();
                    int[] codeOut = {code};
                    int[] extraBitsOut = {extraBits};
                    // The length's prefix code is counted in the literal histogram above index
                    // 256, and the distance's prefix code in the distance histogram.
                    Vp8LHelper.prefixEncodeBits(len, codeOut, extraBitsOut);
                    histogram.getLiteral()[256 + codeOut[0]] += 1L;
                    Vp8LHelper.prefixEncodeBits(v.getDistance(), codeOut, extraBitsOut);
                    code = codeOut[0];
                    extraBits = extraBitsOut[0];
                    histogram.getDistance()[code] += 1L;
                    // do-while inserts at least one pixel, so it relies on each copy having length
                    // of at least 1.
                    do {
                        colorCache.insert(ctx.argb[idx++]);
                    } while (--len != 0);
                }

                c.next();
            }
        }

        double entropy = histogram.estimateBits();
        return entropy + dist * cacheBits;
    }

    /**
     * Replaces in place each literal already held in the cache with a cache-index token; misses
     * are inserted. Always returns true.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.WithLocalCache(Context,BackwardRefs)")
    protected boolean withLocalCache(Context c, BackwardRefs refs) {
        int pixIdx = 0;
        ColorCache colorCache = new ColorCache(c.getCacheBits());
        BackwardRefsCursor cursor = new BackwardRefsCursor(refs);
        while (cursor.isValid()) {
            PixOrCopy v = cursor.getCurrent();
            if (v.isLiteral()) {
                int argb = v.getArgbOrDistance();
                // A hit is not inserted again, since the cache already holds that colour at that
                // key.
                if (colorCache.contains(argb)) {
                    int key = (int) colorCache.getKey(argb);
                    cursor.setCurrent(new PixOrCopy(key));
                } else {
                    colorCache.insert(argb);
                }

                pixIdx++;
            } else {
                // Every non-literal is expected to be a copy, so this is meant for a list without
                // cache-index tokens; copies insert their pixels so later lookups see them.
                Assert.isTrue(v.isCopy(), "v.IsCopy()");
                for (int k = 0; k < v.getLen(); k++) {
                    colorCache.insert(c.argb[pixIdx++]);
                }
            }

            cursor.next();
        }

        colorCache.clear();
        return true;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.TraceBackwards(Context,BackwardRefs)")
    protected boolean traceBackwards(Context ctx, BackwardRefs refs) {
        // The step array is sized width*height, while the cost pass covers pixCount pixels, so the
        // two are expected to match.
        int distArraySize = ctx.width * ctx.height;
        short[] chosenPath = new short[distArraySize];
        // Fails only when the cost model cannot be built from refs; refs is then left as it was.
        if (!hashChainDistanceOnly(ctx, chosenPath, refs)) {
            return false;
        }

        int[] chosenPathOffset = {0};
        int[] chosenPathSize = {0};
        // Packs the chosen steps at the tail of chosenPath and returns where they start and how
        // many there are.
        traceBackwardsPath(chosenPath, distArraySize, chosenPathOffset, chosenPathSize);
        if (!hashChainFollowChosenPath(ctx, chosenPath, chosenPathOffset[0], chosenPathSize[0], refs)) {
            return false;
        }

        return true;
    }

    /**
     * Shortest-path pass: costManager[p] holds the cheapest cost to encode pixels 0..p and
     * chosenPath[p] the step that ends there (1 for a literal, n for an n-pixel copy). The
     * existing refs only supply statistics for the cost model.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.HashChainDistanceOnly(Context,short[],BackwardRefs)")
    private boolean hashChainDistanceOnly(Context ctx, short[] chosenPath, BackwardRefs refs) {
        boolean useColorCache = ctx.getCacheBits() > 0;
        // Cache symbols follow the first 280 entries; for example 4 cache bits give 16 extra, 296
        // in all.
        int cacheSize = ctx.getCacheBits() > 0 ? 1 << ctx.getCacheBits() : 0;
        CostModel costModel = new CostModel(280 + cacheSize);
        // Example: quality 75 makes copies of 107 pixels or more eligible for the skip below.
        final int MinLengthForCacheInsertion = 32 + ctx.quality;
        int skipDistance = 2;
        final boolean IterativeForLowEffort = false;
        int maxItersLZ77 = getMaxItersForQuality(ctx.quality, IterativeForLowEffort);
        int matchMaxWindowSize = getWindowSizeForHashChain(ctx.quality, ctx.width);
        costModel.setLiteralIndex(costModel.getLiteral().length);
        ColorCache colorCache;
        if (useColorCache) {
            colorCache = new ColorCache(ctx.getCacheBits());
        } else {
            colorCache = new ColorCache(0);
        }

        if (!costModel.build(ctx.getCacheBits(), refs)) {
            return false;
        }

        // 1E38 stands for "not reached yet", so any real cost replaces it.
        float[] costManager = new float[ctx.pixCount];
        for (int k = 0; k < costManager.length; k++) {
            costManager[k] = 1E38F;
        }

        chosenPath[0] = 0;
        ctx.hashChain.reset();
        // The first pixel is priced as a literal from a starting cost of 0.
        costModel.addSingleLiteralWithCostModel(ctx.argb, ctx.hashChain, colorCache, 0, false, useColorCache, 0.0, costManager, chosenPath);
        int distance = 0;
        int length = 0;
        int i;
        // The last pixel is handled after the loop, with the final-pixel flag set.
        for (i = 1; i < ctx.pixCount - 1; i++) {
            double prevCosts = costManager[i - 1];
            int maxFindCopyLenCurRef = maxFindCopyLength(ctx.pixCount - i);
            int[] distanceOut = {distance};
            int[] lengthOut = {length};
            ctx.hashChain.findCopy(i, ctx.argb, maxFindCopyLenCurRef, matchMaxWindowSize, maxItersLZ77, distanceOut, lengthOut);
            distance = distanceOut[0];
            length = lengthOut[0];
            if (length >= 2) {
                int code = distanceToPlaneCode(ctx.width, distance);
                double costVal = prevCosts + costModel.getDistanceCost(code);
                // Example: a 4-pixel match at i=10 offers pixel 11 a 2-pixel copy, 12 a 3-pixel
                // one and 13 a 4-pixel one, each replacing only a higher cost.
                for (int k = 1; k < length; k++) {
                    double distanceCost = costVal + costModel.getLengthCost(k);
                    if (costManager[i + k] > distanceCost) {
                        costManager[i + k] = (float) distanceCost;
                        chosenPath[i + k] = (short) (k + 1);
                    }
                }

                // Long, close copies are taken as is and skipped over.
                if (length >= MinLengthForCacheInsertion && code <= skipDistance) {
                    if (useColorCache) {
                        for (int k = 0; k < length; k++) {
                            colorCache.insert(ctx.argb[i + k]);
                        }
                    }

                    int lastIdx = length + i < ctx.pixCount - 1 ? length + i : ctx.pixCount - 1;
                    for (int k = i; k < lastIdx; k++) {
                        ctx.hashChain.insert(ctx.argb, k);
                    }

                    // With the loop's increment, i lands on the first pixel after the copy; no
                    // literal is priced for the skipped pixels.
                    i += length - 1;
                    continue;
                }

                // For longer matches a 2-pixel copy is also priced, using the best distance found
                // for length 2, which may be closer.
                if (length != 2) {
                    distanceOut[0] = distance;
                    ctx.hashChain.findOffset(i, ctx.argb, 2, matchMaxWindowSize, distanceOut);
                    distance = distanceOut[0];
                    double distanceCost = prevCosts + costModel.getDistanceCost(distanceToPlaneCode(ctx.width, distance)) + costModel.getLengthCost(1);
                    if (costManager[i + 1] > distanceCost) {
                        costManager[i + 1] = (float) distanceCost;
                        chosenPath[i + 1] = 2;
                    }
                }
            }

            // Offers pixel i as a literal following the best cost for i-1.
            costModel.addSingleLiteralWithCostModel(ctx.argb, ctx.hashChain, colorCache, i, false, useColorCache, prevCosts, costManager, chosenPath);
        }

        // If a skipped copy already ran to the end, i is past the last pixel and no final literal
        // is added.
        if (i == ctx.pixCount - 1) {
            costModel.addSingleLiteralWithCostModel(ctx.argb, ctx.hashChain, colorCache, i, true, useColorCache, costManager[ctx.pixCount - 2], costManager, chosenPath);
        }

        return true;
    }

    /**
     * Rebuilds refs from the packed steps, replaying the hash chain from a reset so distances are
     * searched against the same kind of history as in the cost pass; always returns true.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.HashChainFollowChosenPath(Context,short[],int,int,BackwardRefs)")
    private boolean hashChainFollowChosenPath(Context ctx, short[] chosenPath, int chosenPathOffset, int chosenPathSize, BackwardRefs refs) {
        boolean useColorCache = ctx.getCacheBits() > 0;
        int i = 0;
        int clearCache = 0;
        int windowOffset = getWindowSizeForHashChain(ctx.quality, ctx.width);
        ColorCache colorCache = null;
        if (useColorCache) {
            colorCache = new ColorCache(ctx.getCacheBits());
        }

        refs.clear();
        ctx.hashChain.reset();
        for (int pathIdx = 0; pathIdx < chosenPathSize; pathIdx++) {
            short lenFound = chosenPath[chosenPathOffset + pathIdx];
            // A step of 1 is a literal; any other value is a copy of that many pixels.
            if (lenFound != 1) {
                int[] distOut = {0};
                // Only the length is stored on the path, so the distance is looked up again here.
                ctx.hashChain.findOffset(i, ctx.argb, lenFound, windowOffset, distOut);
                int dist = distOut[0];
                refs.add(new PixOrCopy(dist, (short) lenFound));
                // With a cache, copied pixels also go to the cache. They always go to the hash
                // chain, stopping before the image's last pixel.
                if (useColorCache) {
                    for (int pixelIndex = 0; pixelIndex < lenFound; pixelIndex++) {
                        colorCache.insert(ctx.argb[i + pixelIndex]);
                    }
                }

                int last = lenFound < ctx.pixCount - 1 - i ? (int) lenFound : ctx.pixCount - 1 - i;
                for (int pixelIndex = 0; pixelIndex < last; pixelIndex++) {
                    ctx.hashChain.insert(ctx.argb, i + pixelIndex);
                }

                i += lenFound;
            } else {
                PixOrCopy pixOrCopy;
                // With a cache, a colour already present becomes a cache-index token; otherwise it
                // is inserted and emitted as a plain literal.
                if (useColorCache && colorCache.contains(ctx.argb[i])) {
                    int key = (int) colorCache.getKey(ctx.argb[i]);
                    pixOrCopy = new PixOrCopy(key);
                } else {
                    if (useColorCache) {
                        colorCache.insert(ctx.argb[i]);
                    }

                    pixOrCopy = new PixOrCopy((long) ctx.argb[i]);
                }

                refs.add(pixOrCopy);
                // The last pixel is not inserted into the hash chain.
                if (i + 1 < ctx.pixCount) {
                    ctx.hashChain.insert(ctx.argb, i);
                }

                i++;
            }
        }

        if (colorCache != null && clearCache != 0) {
            colorCache.clear();
        }

        return true;
    }

    /**
     * Returns how many leading pixels of the two sequences agree, up to maxLimit, or 0 if they
     * differ at preindex. Nothing checks bounds, so maxLimit must keep both arr1Idx+len and
     * arr2Idx+len inside the arrays.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.FindMatchLength(int[],int,int[],int,int,int)")
    private int findMatchLength(int[] arr1, int arr1Idx, int[] arr2, int arr2Idx, int preindex, int maxLimit) {
        int len = 0;
        // Early exit when the pixel at the given offset already differs.
        if (arr1[arr1Idx + preindex] != arr2[arr2Idx + preindex]) {
            return 0;
        }

        while (len < maxLimit && arr1[arr1Idx + len] == arr2[arr2Idx + len]) {
            ++len;
        }

        return len;
    }

    /**
     * Every step read must be at least 1 for the walk to move back. The write index never falls
     * below i, so no unread step is overwritten.
     */
    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsArrayCalculator.TraceBackwards(short[],int,int,int)")
    private void traceBackwardsPath(short[] chosenPath, int distArraySize, int[] chosenPathOffset, int[] chosenPathSize) {
        // Walks the step lengths backwards from the end and packs the path at the tail of the array.
        int traceSize = distArraySize;
        // Example: steps 1,1,2,1,3 for five pixels: reading 3 at 4 jumps to 1, then 1 jumps to 0,
        // then 1 ends, giving offset 2 and path 1,1,3.
        int i = distArraySize - 1;
        while (i >= 0) {
            short step = chosenPath[i];
            traceSize--;
            chosenPath[traceSize] = step;
            i -= step;
        }

        chosenPathOffset[0] = traceSize;
        chosenPathSize[0] = distArraySize - traceSize;
    }
}
