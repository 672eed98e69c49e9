/*
 * Turns the ARGB pixels of a Context into a BackwardRefs list of literals, color-cache hits and
 * (distance, length) copies, sharing the hash chain in context.hashChain between passes. lz77 runs
 * a greedy search with one step of lazy matching, and rle only tries copies from the previous
 * pixel or from the row above. traceBackwards finds a cost-driven path instead:
 * hashChainDistanceOnly records the cheapest step ending at each pixel, tracePath walks those
 * steps back from the end, and hashChainFollowChosenPath replays them into refs.
 * computeCacheEntropy prices a reference list for a given cache size, and withLocalCache rewrites
 * literals that a cache already holds into cache entries. Each pass that uses the hash chain
 * resets it before filling it again.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.buffers.FloatArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.FloatArrayBufferBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ShortBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ShortBufferBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;

/**
 * Pixels are read through the IntBuffer in context.argbBuffer, and shortest-path state is kept in
 * ShortBuffer and FloatArrayBuffer objects.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator")
public class BackwardRefsBufferCalculator extends BackwardRefsCalculator {

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.Lz77(Context,int,bool,BackwardRefs)")
    protected boolean lz77(Context context, int colorCacheBits, boolean useOptimalEncoding, BackwardRefs refs) {
        boolean needCache = colorCacheBits > 0;
        boolean hasColorCache = false;
        int maxIters = getMaxItersForQuality(context.quality, useOptimalEncoding);
        int windowSize = getWindowSizeForHashChain(context.quality, context.width);
        // windowOffsetSearchMax counts down on each literal: after 32 literals in a row the loop
        // emits two literals per step, and a copy resets the count to 8.
        final int windowOffsetsSize = 32;
        int windowOffsetSearchMax = windowOffsetsSize;
        int x1 = 0;
        int distance;
        int length;
        ColorCache colorCache;
        // With no cache a zero-bit cache is still created, so later calls always have an object.
        if (needCache) {
            hasColorCache = true;
            colorCache = new ColorCache(colorCacheBits);
        } else {
            colorCache = new ColorCache(0);
        }
        refs.clear();
        context.hashChain.reset();
        // Stop two pixels before the end; the remaining pixels are added as literals below.
        while (x1 < context.pixCount - 2) {
            // One-element arrays serve as out-parameters for findCopy.
            int[] distOut = {0}, lenOut = {0};
            int maxSearchRange = maxFindCopyLength(context.pixCount - x1);
            context.hashChain.findCopy(x1, context.argbBuffer, maxSearchRange, windowSize, maxIters, distOut, lenOut);
            distance = distOut[0];
            length = lenOut[0];
            // A match becomes a literal when it is shorter than 2, or exactly 2 with a distance
            // over 512; for example, length 2 at distance 100 is kept as a copy, but at distance
            // 600 it is not.
            boolean musNoCache = length <= 2 && (length != 2 || distance > 512);
            if (musNoCache) {
                // Use a literal pixel.
                refs.addLiteral(context.argbBuffer.get(x1), needCache, colorCache);
                context.hashChain.insert(context.argbBuffer, x1);
                x1++;
                // After a run of literals, emit two literals per step.
                windowOffsetSearchMax--;
                if (windowOffsetSearchMax <= 0) {
                    // The second literal reads index x1 + 1 of the loop's start, which is still
                    // below pixCount - 1 because the loop requires x1 < pixCount - 2.
                    refs.addLiteral(context.argbBuffer.get(x1), needCache, colorCache);
                    context.hashChain.insert(context.argbBuffer, x1);
                    x1++;
                }
                continue;
            }
            windowOffsetSearchMax = windowOffsetsSize / 4;
            int prevLen = length;
            int prevDist = distance;
            context.hashChain.insert(context.argbBuffer, x1);
            // Lazy matching.
            boolean mustScan = !useOptimalEncoding && length < (maxSearchRange >> 2);
            if (mustScan) {
                int[] distOut1 = {0}, lenOut1 = {0};
                int dist2, len2;
                context.hashChain.findCopy(x1 + 1, context.argbBuffer, maxSearchRange - 1, windowSize, maxIters, distOut1, lenOut1);
                dist2 = distOut1[0];
                len2 = lenOut1[0];
                // The later match wins only if it is at least two longer: prevLen 5 and len2 7
                // emit a literal and then the 7-pixel copy, while len2 6 keeps the first copy.
                if (len2 > prevLen + 1) {
                    refs.addLiteral(context.argbBuffer.get(x1), needCache, colorCache);
                    x1++;
                    prevLen = len2;
                    prevDist = dist2;
                }
            }
            refs.add(new PixOrCopy(prevDist, (short) prevLen));
            // Every copied pixel goes through the cache so it ends up as if each pixel had been
            // added one by one.
            if (needCache) {
                for (int limit = 0; limit < prevLen; ++limit) {
                    colorCache.add(context.argbBuffer.get(x1 + limit));
                }
            }
            // Insert the copied pixels into the hash chain.
            if (prevDist >= 3 && prevDist != context.width) {
                // Clamping keeps the last pixel, index pixCount - 1, out of the hash chain.
                final int maxOffset = (prevLen < context.pixCount - 1 - x1) ? prevLen : context.pixCount - 1 - x1;
                int offset = 2;
                for (; offset < maxOffset - 8; offset += 2) {
                    context.hashChain.insert(context.argbBuffer, x1 + offset);
                }
                for (; offset < maxOffset; ++offset) {
                    context.hashChain.insert(context.argbBuffer, x1 + offset);
                }
            }
            x1 += prevLen;
        }
        // Add literals for the remaining pixels.
        while (x1 < context.pixCount) {
            refs.addLiteral(context.argbBuffer.get(x1), needCache, colorCache);
            x1++;
        }
        if (hasColorCache) {
            colorCache.clear();
        }
        return true;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.Rle(Context,BackwardRefs)")
    protected boolean rle(Context context, BackwardRefs refs) {
        boolean useColorCache = context.getCacheBits() > 0;
        ColorCache colorCache = new ColorCache(context.getCacheBits());
        refs.clear();
        // Pixel 0 has nothing before it, so it is always a literal; this needs pixCount of at
        // least 1.
        refs.addLiteral(context.argbBuffer.get(0), useColorCache, colorCache);
        int i = 1;
        while (i < context.pixCount) {
            int maxLen = maxFindCopyLength(context.pixCount - i);
            // Comparing the buffer with itself shifted by one measures a run: for pixels A A A A A
            // B with i = 1 the match stops at the B, giving 4.
            int rleLen = findMatchLength(context.argbBuffer, i, context.argbBuffer, i - 1, 0, maxLen);
            // The row above exists only from the second row on, so earlier pixels get 0.
            int prevRowLen = (i < context.width) ? 0
                    : findMatchLength(context.argbBuffer, i, context.argbBuffer, i - context.width, 0, maxLen);
            // A 1D run wins ties against the row above, and either kind needs at least 4 pixels;
            // shorter matches fall through to a literal.
            if (rleLen >= prevRowLen && rleLen >= 4) {
                // 1D Rle.
                refs.add(new PixOrCopy(1, (short) rleLen));
                i += rleLen;
            } else if (prevRowLen >= 4) {
                // 2D Rle.
                refs.add(new PixOrCopy(context.width, (short) prevRowLen));
                if (useColorCache) {
                    for (int k = 0; k < prevRowLen; ++k) {
                        colorCache.add(context.argbBuffer.get(i + k));
                    }
                }
                i += prevRowLen;
            } else {
                refs.addLiteral(context.argbBuffer.get(i), useColorCache, colorCache);
                i++;
            }
        }
        if (useColorCache) {
            colorCache.clear();
        }
        return true;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.ComputeCacheEntropy(Context,int,BackwardRefs)")
    protected double computeCacheEntropy(Context context, int cacheBits, BackwardRefs refs) {
        boolean useColorCache = cacheBits > 0;
        int pixIndex = 0;
        int len, ix = 0;
        double finalEntropy = 4.0 * cacheBits;
        BackwardRefsCursor refsCursor = new BackwardRefsCursor(refs);
        Histogram histo = new Histogram(cacheBits);
        int firstInvalidHistoIx = 0;
        ColorCache colorCache;
        if (useColorCache)
            colorCache = new ColorCache(cacheBits);
        else
            colorCache = new ColorCache(0);
        // Without a cache the references are counted exactly as stored.
        if (!useColorCache) {
            while (refsCursor.hasNext()) {
                PixOrCopy pix = refsCursor.next();
                histo.addSinglePixOrCopy(pix);
                refsCursor.advance();
            }
        } else {
            while (refsCursor.hasNext()) {
                PixOrCopy v = refsCursor.next();
                if (v.isLiteral()) {
                    // pixIndex follows the pixel each reference covers, since a copy covers len
                    // pixels and a literal one.
                    int argb = context.argbBuffer.get(pixIndex++);
                    long key = colorCache.keyOf(argb);
                    if (colorCache.lookup(key) == argb) {
                        // A cache hit is counted in the literal histogram at 280 + key, past the
                        // byte values and the length codes stored at 256 + code.
                        histo.getLiteral()[(int) (280L + key)]++;
                    } else {
                        colorCache.insert(key, argb);
                        // On a miss the pixel is split into channels: bits 0–7 go to blue, 8–15 to
                        // the literal (green) histogram, 16–23 to red and 24–31 to alpha.
                        histo.getBlue()[(argb & 0xff)]++;
                        histo.getLiteral()[(argb >> 8 & 0xff)]++;
                        histo.getRed()[(argb >> 16 & 0xff)]++;
                        histo.getAlpha()[((byte) (argb >> 24) & 0xff)]++;
                    }
                } else {
                    int[] code = {firstInvalidHistoIx}, extraBits = {ix};
                    len = v.getLen();
                    // Length and distance are each turned into a prefix code; only the codes reach
                    // the histogram.
                    Vp8LHelper.prefixEncodeBits(len, code, extraBits);
                    firstInvalidHistoIx = code[0];
                    histo.getLiteral()[256 + firstInvalidHistoIx]++;
                    Vp8LHelper.prefixEncodeBits(v.getDistance(), code, extraBits);
                    firstInvalidHistoIx = code[0];
                    ix = extraBits[0];
                    histo.getDistance()[firstInvalidHistoIx]++;
                    // The do-while adds one pixel before testing, so it relies on copy lengths of
                    // at least 1.
                    do {
                        colorCache.add(context.argbBuffer.get(pixIndex++));
                    } while (--len != 0);
                }
                refsCursor.advance();
            }
        }
        finalEntropy += histo.estimateBits();
        return finalEntropy;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.WithLocalCache(Context,BackwardRefs)")
    protected boolean withLocalCache(Context context, BackwardRefs refs) {
        int pixIndex = 0;
        PixOrCopy cachedPixel;
        ColorCache local_cache = new ColorCache(context.getCacheBits());
        BackwardRefsCursor refsCursor = new BackwardRefsCursor(refs);
        while (refsCursor.hasNext()) {
            PixOrCopy v = refsCursor.next();
            if (v.isLiteral()) {
                // A literal carries its pixel in getArgbOrDistance.
                int argb = v.getArgbOrDistance();
                if (local_cache.contains(argb)) {
                    long key = local_cache.keyOf(argb);
                    cachedPixel = new PixOrCopy((int) key);
                    refsCursor.replace(cachedPixel);
                } else {
                    local_cache.add(argb);
                }
                pixIndex++;
            } else {
                Assert.isTrue(v.isCopy(), "v.IsCopy()");
                // Copied pixels are taken from argbBuffer at pixIndex, so refs must cover the
                // image in order starting at pixel 0.
                for (int k = 0; k < v.getLen(); ++k) {
                    local_cache.add(context.argbBuffer.get(pixIndex++));
                }
            }
            refsCursor.advance();
        }
        local_cache.clear();
        return true;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.TraceBackwards(Context,BackwardRefs)")
    protected boolean traceBackwards(Context context, BackwardRefs refs) {
        // The path buffer has one step entry per pixel of the width × height image.
        final int pixCount = context.width * context.height;
        int[] window0 = {0}, len = {0};
        final ShortBufferBuilder shortBufferBuilder = new ShortBufferBuilder(pixCount);
        final ShortBuffer chosenPath = shortBufferBuilder.build();
        if (!hashChainDistanceOnly(context, chosenPath, refs)) {
            return false;
        }
        // After tracing, window0[0] is the index of the first step in chosenPath and len[0] is the
        // number of steps.
        tracePath(chosenPath, pixCount, window0, len);
        if (!hashChainFollowChosenPath(context, chosenPath, window0[0], len[0], refs)) {
            return false;
        }
        return true;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.HashChainDistanceOnly(Context,ShortBuffer,BackwardRefs)")
    private boolean hashChainDistanceOnly(Context context, ShortBuffer chosenPath, BackwardRefs refs) {
        boolean useColorCache = context.getCacheBits() > 0;
        // Cost tables hold 280 symbols plus one per cache entry.
        int colorCacheSize = (context.getCacheBits() > 0) ? 1 << context.getCacheBits() : 0;
        CostModel prefixCosts = new CostModel(280 + colorCacheSize);
        // By use, windowSize is the copy-length threshold for the greedy skip, maxIters the
        // plane-code threshold, windowOffsetSearchMax the chain iteration limit and
        // windowOffsetSize the search window passed to findCopy.
        int windowSize = 32 + context.quality;
        int maxIters = 2;
        int windowOffsetSearchMax = getMaxItersForQuality(context.quality, false);
        int windowOffsetSize = getWindowSizeForHashChain(context.quality, context.width);
        int distance = 0;
        int len = 0;
        ColorCache t;
        prefixCosts.setLiteralIndex(prefixCosts.getLiteral().length);
        if (useColorCache) {
            t = new ColorCache(context.getCacheBits());
        } else {
            t = new ColorCache(0);
        }
        int cacheBits = context.getCacheBits();
        // Prices come from the references already in refs; a failed build ends the pass with
        // false.
        if (!prefixCosts.build(cacheBits, refs)) {
            return false;
        }
        // costs holds the cheapest cost found so far to reach each pixel.
        final FloatArrayBufferBuilder floatArrayBufferBuilder = new FloatArrayBufferBuilder(context.pixCount, 1E38F);
        FloatArrayBuffer costs = floatArrayBufferBuilder.build();
        final int fromPosition = 0;
        chosenPath.put(fromPosition, (short) 0);
        context.hashChain.reset();
        final double fromCost = 0;
        // Pixel 0 can only be reached by a literal, starting from cost 0.
        prefixCosts.addSingleLiteralWithCostModelForBuffer(context.argbBuffer, context.hashChain, t, 0, false, useColorCache, fromCost, costs, chosenPath);
        int i;
        for (i = 1; i < context.pixCount - 1; i++) {
            // val is the cost to reach the end of pixel i - 1, so every step starting at i is
            // priced from it.
            double val = costs.get(i - 1);
            int maxLen = maxFindCopyLength(context.pixCount - i);
            int[] distOut = {distance}, lenOut = {len};
            context.hashChain.findCopy(i, context.argbBuffer, maxLen, windowOffsetSize, windowOffsetSearchMax, distOut, lenOut);
            distance = distOut[0];
            len = lenOut[0];
            if (len >= 2) {
                int code = distanceToPlaneCode(context.width, distance);
                double baseCost = val + prefixCosts.getDistanceCost(code);
                // j is the index of the copy's last pixel past i, so the copy has length j + 1:
                // with i = 10 and len = 4, pixels 11, 12 and 13 get copies of length 2, 3 and 4.
                for (int j = 1; j < len; ++j) {
                    double cost = baseCost + prefixCosts.getLengthCost(j);
                    if (costs.get(i + j) > cost) {
                        costs.put(i + j, (float) cost);
                        chosenPath.put(i + j, (short) (j + 1));
                    }
                }
                // Long matches with a small plane code are taken outright: with quality 10 the
                // threshold is 42, so at i = 10 a 50-pixel match inserts hash positions 10–59 and
                // the loop resumes at i = 60.
                if (len >= windowSize && code <= maxIters) {
                    if (useColorCache) {
                        for (int k = 0; k < len; ++k) {
                            t.add(context.argbBuffer.get(i + k));
                        }
                    }
                    int offset = (len + i < context.pixCount - 1) ? len + i : context.pixCount - 1;
                    for (int k = i; k < offset; ++k) {
                        context.hashChain.insert(context.argbBuffer, k);
                    }
                    i += len - 1;  // for loop does ++i, thus -1 here.
                    continue;
                }
                // Also try a copy of length 2.
                if (len != 2) {
                    int[] distOut1 = {distance};
                    context.hashChain.findCopyDistance(i, context.argbBuffer, 2, windowOffsetSize, distOut1);
                    distance = distOut1[0];
                    code = distanceToPlaneCode(context.width, distance);
                    double cost = val + prefixCosts.getDistanceCost(code)
                            + prefixCosts.getLengthCost(1);
                    if (costs.get(i + 1) > cost) {
                        costs.put(i + 1, (float) cost);
                        chosenPath.put(i + 1, (short) 2);
                    }
                }
            }
            // The literal step at i is priced from val and may lower costs[i].
            prefixCosts.addSingleLiteralWithCostModelForBuffer(context.argbBuffer, context.hashChain, t, i, false, useColorCache, val,
                    costs, chosenPath);
        }
        // The loop leaves i at pixCount - 1 unless a skipped copy reached the last pixel; then i
        // is pixCount and no final literal is needed. With pixCount 1 the loop never runs and only
        // pixel 0 is priced.
        if (i == context.pixCount - 1) {
            prefixCosts.addSingleLiteralWithCostModelForBuffer(context.argbBuffer, context.hashChain, t, i, true, useColorCache,
                    costs.get(context.pixCount - 2), costs, chosenPath);
        }
        return true;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.HashChainFollowChosenPath(Context,ShortBuffer,int,int,BackwardRefs)")
    private boolean hashChainFollowChosenPath(Context context, ShortBuffer chosenPath, int startPixIx, int count,
                                              BackwardRefs refs) {
        boolean useColorCache = context.getCacheBits() > 0;
        int pixIndex = 0;
        int clearColorCache = 0;
        int i = 0;
        int k;
        int windowSize = getWindowSizeForHashChain(context.quality, context.width);
        ColorCache colorCache = null;
        if (useColorCache) {
            colorCache = new ColorCache(context.getCacheBits());
        }
        refs.clear();
        context.hashChain.reset();
        for (i = 0; i < count; ++i) {
            int[] distOut = {0};
            int v = chosenPath.get(startPixIx + i);
            if (v == 1) {
                // The pixel is stored as a literal.
                PixOrCopy pix;
                // A cached literal is stored with the int constructor as a cache index, a plain
                // one with the long constructor as its argb value.
                if (useColorCache && colorCache.contains(context.argbBuffer.get(pixIndex))) {
                    int argb = context.argbBuffer.get(pixIndex);
                    int closestCacheIx = (int) colorCache.keyOf(argb);
                    pix = new PixOrCopy(closestCacheIx);
                } else {
                    if (useColorCache) {
                        colorCache.add(context.argbBuffer.get(pixIndex));
                    }
                    pix = new PixOrCopy((long) context.argbBuffer.get(pixIndex));
                }
                refs.add(pix);
                // The last pixel is never inserted into the hash chain, as in the other passes.
                if (pixIndex + 1 < context.pixCount) {
                    context.hashChain.insert(context.argbBuffer, pixIndex);
                }
                pixIndex++;
            } else {
                PixOrCopy pix;
                // The pixel is stored as a backward reference.
                int len = v;
                // The distance is looked up for exactly len pixels, the length chosen by the cost
                // pass.
                context.hashChain.findCopyDistance(pixIndex, context.argbBuffer, len, windowSize, distOut);
                pix = new PixOrCopy(distOut[0], (short) len);
                refs.add(pix);
                // With a cache, copied pixels also go to the cache; the hash chain gets them
                // either way, as in the cost pass.
                if (useColorCache) {
                    for (k = 0; k < len; ++k) {
                        colorCache.add(context.argbBuffer.get(pixIndex + k));
                    }
                }
                // Insert the copied pixels into the hash chain.
                int offset = (len < context.pixCount - 1 - pixIndex) ? len : context.pixCount - 1 - pixIndex;
                for (k = 0; k < offset; ++k) {
                    context.hashChain.insert(context.argbBuffer, pixIndex + k);
                }
                pixIndex += len;
            }
        }
        if (colorCache != null) {
            if (clearColorCache != 0) {
                colorCache.clear();
            }
        }
        return true;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.FindMatchLength(IntBuffer,int,IntBuffer,int,int,int)")
    private int findMatchLength(IntBuffer array1, int array1Offset,
                                       IntBuffer array2, int array2Offset,
                                       int startOffset, int maxLimit) {
        // Quick reject if the elements at startOffset differ.
        if (array1.get(array1Offset + startOffset) != array2.get(array2Offset + startOffset)) {
            return 0;
        }
        int matchLen = 0;
        while (matchLen < maxLimit && array1.get(array1Offset + matchLen) == array2.get(array2Offset + matchLen)) {
            matchLen++;
        }
        return matchLen;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.BackwardRefsBufferCalculator.TraceBackwards(ShortBuffer,int,int,int)")
    private void tracePath(ShortBuffer chosen_path, int pixCount, int[] best_offset, int[] best_len) {
        int i = pixCount;
        for (int ix = pixCount - 1; ix >= 0; ) {
            int k = chosen_path.get(ix);
            --i;
            chosen_path.put(i, (short) k);
            ix -= k;
        }
        best_offset[0] = i;
        best_len[0] = pixCount - i;
    }
}
