/*
 * Indexes the positions of a pixel array by a hash of each position's pixel and the next one, then
 * finds earlier positions whose pixels repeat those starting at a given position. insert puts a
 * position at the head of its bucket in hashToFirstIndex and stores the old head in chain, so each
 * bucket forms a newest-first list ended by -1. findCopy walks that list inside a window and an
 * iteration budget and reports the longest match with its backward offset. findOffset walks it for
 * the nearest position matching an exact length. The insert and search methods each have an int[]
 * form and an Enumerable form with the same logic over the same two tables, and reset clears both
 * for reuse.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.collections.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.collections.HtmlDtdCatalog;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.interop.ArrayWrapper;

@ApiType
@DocReference(name = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain")
public class HashChain extends DisposableObject2 {

    /**
     * Upper bound, 4096, on the len that findOffset accepts; its assertion fails above it.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.MaxLength")
    public static final int MAX_LENGTH = 0x1000;

    /**
     * Shortest match, two pixels, for which findCopy returns true; one hashed pixel pair is
     * exactly this long.
     */
    @Documented
    @Exported
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.MinLength")
    public static final int MIN_LENGTH = 2;

    /**
     * Number of hash bits kept, giving 2^18 = 262144 buckets in hashToFirstIndex.
     */
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.HashBits")
    private static final int HASH_BITS = 18;

    /**
     * Factor for the pixel at pos + 1; only the low 32 bits of its product are kept.
     */
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.HashMultiplierHi")
    private static final long HASH_MULTIPLIER_HI = 0xC6A4A793L;

    /**
     * Factor for the pixel at pos; only the low 32 bits of its product are kept.
     */
    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.HashMultiplierLo")
    private static final long HASH_MULTIPLIER_LO = 0x5BD1E996L;

    @Documented
    @Internal2
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.HashSize")
    private static final int HASH_SIZE = 1 << HASH_BITS;

    /**
     * Link store indexed by position: the entry at pos holds the previously inserted position with
     * the same hash, or -1 at the end of the list.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.chain")
    private HtmlDtdCatalog chain = null;

    /**
     * Newest inserted position for each hash value, or -1 for an empty bucket.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.hashToFirstIndex")
    private final int[] hashToFirstIndex;

    /**
     * Number of link slots, which bounds the positions that can be inserted and the range reset
     * clears.
     */
    @Internal2
    @Constant
    @DocReference(name = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.size")
    private int size = 0;


    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.#ctor(int)")
    public HashChain(int size) {
        // Field initializers give 0 and null, so the first two checks pass on entry; the third
        // requires a positive capacity.
        Assert.isTrue(this.size == 0, "Does not meet the condition this.size == 0");
        Assert.isTrue(this.chain == null,
                "Does not meet the condition this.chain == null");
        Assert.isTrue(size > 0, "Does not meet the condition size > 0");
        // One link slot per position; the -1 passed here is the same value reset writes.
        chain = new HtmlDtdCatalog(size, -1);
        this.hashToFirstIndex = new int[HASH_SIZE]; // Initialize hash_to_first_index.
        // Marks every bucket empty; walks stop at any position below minPos, which is never
        // negative, so -1 ends them.
        MathUtils.fillArray(Integer.class, ArrayWrapper.wrap(hashToFirstIndex), Integer.valueOf(-1));
        this.size = size;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindCopy(int,int[],int,int,int,int,int)")
    public final boolean findCopy(int pos, int[] data, int maxLen, int windowSize, int maxIters, int[] offsetOut, int[] lengthOut) {
        // If pos itself has already been inserted, the first candidate is pos with offset 0 and a
        // full-length match, so a position must be searched before it is inserted.
        int start = pos;
        int iters = maxIters;
        int bestLength = 0;
        int bestOffset = 0;
        // Lowest position a match may start at: pos 100 with windowSize 30 gives 70, and pos 20 is
        // clamped to 0.
        int minPos = (pos > windowSize) ? (pos - windowSize) : 0;
        // With maxLen 4096 the search stops at the first match of 256 pixels; with maxLen 10 it
        // stops at the first match of 10.
        final int lengthBound = 256;

        // Stop searching once a match this long has been found.
        int len = ((maxLen < lengthBound) ? maxLen : lengthBound);

        // Walk the chain of earlier positions with the same hash, at most maxIters of them.
        for (int currentPos = hashToFirstIndex[(int) getPixPairHash64(data, start)];
             currentPos >= minPos && --iters >= 0;
             currentPos = chain.get(currentPos)) {
            // Passing bestLength as start compares the pixel just past the current best first, so
            // a candidate that cannot beat it returns 0 at once; because iters is decremented
            // before the test, exactly maxIters candidates are tried, and none when maxIters is 0.
            int matchLength = findMatchLength(data, currentPos, data, start, bestLength, maxLen);
            // A hit.
            if (bestLength < matchLength) {
                // Only a strictly longer match replaces the best, and candidates come newest
                // first, so among equal lengths the smallest offset wins.
                bestLength = matchLength;
                // Offset is the distance back: pos 100 and candidate 94 give 6.
                bestOffset = pos - currentPos;
                // No need to continue.
                if (matchLength >= len) {
                    break;
                }
            }
        }
        // Written even when nothing matched, leaving offset 0 and length 0.
        offsetOut[0] = bestOffset;
        lengthOut[0] = bestLength;
        // A best match of 0 or 1 pixels is reported as false.
        return bestLength >= MIN_LENGTH;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindCopyForBuffer(int,IntBuffer,int,int,int,int,int)")
    public final boolean findCopyForBuffer(int pos, Enumerable data, int maxLen, int windowSize, int maxIters, int[] offsetOut, int[] lengthOut) {
        // Same search as findCopy, reading pixels through Enumerable get calls instead of array
        // indexing.
        int start = pos;
        int iters = maxIters;
        int bestLength = 0;
        int bestOffset = 0;
        int minPos = (pos > windowSize) ? (pos - windowSize) : 0;
        final int lengthBound = 256;

        // Stop searching once a match this long has been found.
        int len = ((maxLen < lengthBound) ? maxLen : lengthBound);

        // Walk the chain of earlier positions with the same hash, at most maxIters of them.
        for (int currentPos = hashToFirstIndex[(int) getPixPairHash64(data, start)];
             currentPos >= minPos && --iters >= 0;
             currentPos = chain.get(currentPos)) {
            int matchLength = findMatchLengthForBuffer(data, currentPos, data, start, bestLength, maxLen);
            // A hit.
            if (bestLength < matchLength) {
                bestLength = matchLength;
                bestOffset = pos - currentPos;
                // No need to continue.
                if (matchLength >= len) {
                    break;
                }
            }
        }
        offsetOut[0] = bestOffset;
        lengthOut[0] = bestLength;
        return bestLength >= MIN_LENGTH;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindOffset(int,int[],int,int,int)")
    public final void findOffset(int pos, int[] data, int len, int windowSize, int[] offsetOut) {
        int start = pos;
        // Unlike findCopy there is no iteration limit, so the walk may visit every linked position
        // inside the window.
        int minPos = pos > windowSize ? pos - windowSize : 0;
        Assert.isTrue(len <= MAX_LENGTH,
                "Does not meet the condition len <= MaxLength");
        int currentPos;
        // Walk the chain until a position with a match of exactly len is found.
        for (currentPos = hashToFirstIndex[(int) getPixPairHash64(data, start)];
             currentPos >= minPos && findMatchLength(data, currentPos, data, start, len - 1, len) != len;
             currentPos = chain.get(currentPos)) {
        }
        // If no candidate matches, currentPos is the value that ended the walk, so pos 50 with a
        // -1 link writes 51.
        offsetOut[0] = pos - currentPos;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindOffsetForBuffer(int,IntBuffer,int,int,int)")
    public final void findOffsetForBuffer(int pos, Enumerable data, int len, int windowSize, int[] offsetOut) {
        int start = pos;
        // Same walk as findOffset over an Enumerable source.
        int minPos = pos > windowSize ? pos - windowSize : 0;
        Assert.isTrue(len <= MAX_LENGTH,
                "Does not meet the condition len <= MaxLength");
        int currentPos;
        // Walk the chain until a position with a match of exactly len is found.
        for (currentPos = hashToFirstIndex[(int) getPixPairHash64(data, start)];
             currentPos >= minPos && findMatchLengthForBuffer(data, currentPos, data, start, len - 1, len) != len;
             currentPos = chain.get(currentPos)) {
        }
        offsetOut[0] = pos - currentPos;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.Insert(int[],int)")
    public final void insert(int[] data, int pos) {
        // Prepending makes the newest position the bucket head, which is why walks meet nearer
        // positions first; pos must lie below size and pos + 1 inside data, since the hash reads
        // two pixels.
        long key = getPixPairHash64(data, pos);
        chain.set(pos, hashToFirstIndex[(int) key]);
        hashToFirstIndex[(int) key] = pos;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.InsertForBuffer(IntBuffer,int)")
    public final void insertForBuffer(Enumerable data, int pos) {
        // Same linking as insert for an Enumerable source.
        long key = getPixPairHash64(data, pos);
        chain.set(pos, hashToFirstIndex[(int) key]);
        hashToFirstIndex[(int) key] = pos;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.Reset()")
    public final void reset() {
        // Clears the first size links and all 262144 heads, so a reset costs the same however few
        // positions were inserted.
        for (int i = 0; i < size; i++) {
            chain.set(i, -1);
        }
        for (int i = 0; i < HASH_SIZE; i++) {
            hashToFirstIndex[i] = -1;
        }
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.ReleaseManagedResources()")
    protected void releaseManagedResources() {
        // Only delegates to the base class.
        super.releaseManagedResources();
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindMatchLength(int[],int,int[],int,int,int)")
    private int findMatchLength(int[] data1, int pos1, int[] data2, int pos2, int start, int maxLen) {
        int len = 0;
        // The quick check reads both inputs at offset start, so each must hold that element; with
        // data1 [5,6,7,9], data2 [5,6,7,8], start 2 and maxLen 4, index 2 matches and the count
        // then stops at 3.
        if (data1[pos1 + start] != data2[pos2 + start]) {
            return 0;
        }
        // The count restarts at 0, so the quick check only filters candidates and does not skip
        // the leading comparisons.
        while (len < maxLen && data1[pos1 + len] == data2[pos2 + len]) {
            len++;
        }
        return len;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.FindMatchLengthForBuffer(IntBuffer,int,IntBuffer,int,int,int)")
    private int findMatchLengthForBuffer(Enumerable data1, int pos1, Enumerable data2, int pos2, int start, int maxLen) {
        int len = 0;
        // Same quick check and count as findMatchLength, read through get calls.
        if (data1.get(pos1 + start) != data2.get(pos2 + start)) {
            return 0;
        }
        while (len < maxLen && data1.get(pos1 + len) == data2.get(pos2 + len)) {
            len++;
        }
        return len;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.GetPixPairHash64(int[],int)")
    private long getPixPairHash64(int[] argb, int pos) {
        // Each pixel is read as unsigned 32 bits and multiplied; pixel 1 at pos and 0 at pos + 1
        // sum to 0x5BD1E996, whose top 18 bits are 94023.
        long key = (argb[pos + 1] & 0xFFFFFFFFL) * HASH_MULTIPLIER_HI & 0xFFFFFFFFL;
        // The sum can carry into bit 32; the mask on the next step drops that carry.
        key += (argb[pos] & 0xFFFFFFFFL) * HASH_MULTIPLIER_LO & 0xFFFFFFFFL;
        // Keep the top HASH_BITS bits of the 32-bit sum.
        key = (key & 0xFFFFFFFFL) >> (32 - HASH_BITS) & 0xFFFFFFFFL;
        // The result lies in 0 to 262143, so the int cast always indexes hashToFirstIndex.
        return key;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.HashChain.GetPixPairHash64ForBuffer(IntBuffer,int)")
    private long getPixPairHash64(Enumerable argb, int pos) {
        // Same hash as the array form, so both forms of insert and search agree on buckets.
        long key = (argb.get(pos + 1) & 0xFFFFFFFFL) * HASH_MULTIPLIER_HI & 0xFFFFFFFFL;
        key += (argb.get(pos) & 0xFFFFFFFFL) * HASH_MULTIPLIER_LO & 0xFFFFFFFFL;
        // Keep the top HASH_BITS bits of the 32-bit sum.
        key = (key & 0xFFFFFFFFL) >> (32 - HASH_BITS) & 0xFFFFFFFFL;
        return key;
    }

}
