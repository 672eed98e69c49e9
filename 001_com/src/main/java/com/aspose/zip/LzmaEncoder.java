/*
 * Compresses bytes in the LZMA scheme, pairing a match finder with an adaptive binary range coder.
 * Setup (encodeInput, encodeBuffer or encodeToSink) runs startEncoding, which calls prepare,
 * resetProbs and initLenEncoders in that order. After setup, encodeLoop, driven by encodeChunk or
 * encodeUntilDone, repeatedly asks getOptimum (price-driven) or getFastOptimum (greedy) for a
 * length and back value. It then codes a literal, short rep, rep match or new match, updating the
 * probabilities, the four rep distances and the coding state. The match finder runs ahead of the
 * coder by pendingCount bytes, and price tables are rebuilt only when that gap is zero. saveState
 * and restoreState snapshot the models, and closeOutput returns all buffers to the pools.
 */
package com.aspose.zip;

import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotImplementedException;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.system.ArrayUtils;
import com.aspose.zip.private_.arrays.MathUtils;

/*package*/ final class LzmaEncoder {
    /**
     * Derived from ValueConverter.sizeOfTypeCode(11); it sizes posSlotTable at 1 << dictLogLimit
     * entries and sets the larger shift used by posSlotLarge.
     */
    private static final int dictLogLimit = 9 + ValueConverter.sizeOfTypeCode(11) / 2;
    /**
     * Upper bound on dictionary-size bits, checked in setProperties; startEncoding also stops its
     * slot-count search here.
     */
    private static final int maxDictBits = (dictLogLimit - 1) * 2 + 7;
    /**
     * Next coding state after a literal, indexed by the current state 0..11. Every entry here is
     * below 7, while the match, rep and short-rep tables only give 7 or more, so state >= 7 means
     * the last item was not a literal, which is what selects matched-literal coding.
     */
    private static long[] literalNextState = { 0L,0L,0L,0L,1L,2L,3L,4L,5L,6L,4L,5L };
    /**
     * After a new match: 7 when coming from a literal state, 10 otherwise.
     */
    private static long[] matchNextState = { 7L,7L,7L,7L,7L,7L,7L,10L,10L,10L,10L,10L };
    /**
     * After a rep match of length 2 or more: 8 from a literal state, 11 otherwise.
     */
    private static long[] repNextState = { 8L,8L,8L,8L,8L,8L,8L,11L,11L,11L,11L,11L };
    /**
     * After a short rep (rep0, length 1): 9 from a literal state, 11 otherwise.
     */
    private static long[] shortRepNextState = { 9L,9L,9L,9L,9L,9L,9L,11L,11L,11L,11L,11L };
    /**
     * Byte-window view over the match finder, created in prepare; each call passes coder as the
     * finder to read.
     */
    private InputWindow inWindow;
    /**
     * Set to matchFinder in prepare, so both fields name the same finder.
     */
    MatchFinder coder;
    boolean initialized;
    MatchFinder matchFinder;
    /**
     * End node of the path getOptimum last parsed; while backtrackPos differs from it, getOptimum
     * returns the remaining steps without parsing again.
     */
    private long optimumPos;
    /**
     * Node in optimum holding the next step to hand out from a finished path.
     */
    private long backtrackPos;
    /**
     * Longest match and pair count read at a position the coder has not reached yet; used in place
     * of a new readMatch when pendingCount is non-zero.
     */
    private long cachedLength;
    private long cachedNumPairs;
    /**
     * Bytes the window reported at the last readMatch; caps every match length the parsers
     * consider.
     */
    private long availableBytes;
    /**
     * Parse graph of 4096 nodes, each holding the best known price and predecessor for one byte
     * offset; the parser keeps cur + length below this size.
     */
    private OptimumNode[] optimum;
    /**
     * Slot of every distance below 1 << dictLogLimit, built in the constructor.
     */
    private byte[] posSlotTable = new byte[1 << dictLogLimit];
    /**
     * Bit prices in sixteenths of a bit, indexed by an 11-bit probability shifted right by 4.
     */
    private long[] probPriceTable = new long[128];
    /**
     * Pairs of (length, distance) written by the match finder and read as ascending lengths, so
     * the last pair is the longest match.
     */
    private long[] matchDistances = new long[549];
    /**
     * Match length at which both parsers stop searching and take the match; kept in 5..273.
     */
    private long niceLength;
    /**
     * How many bytes the match finder is ahead of the coder: each readMatch adds one, advance adds
     * skipped bytes, and encodeLoop subtracts every coded length, so the next byte to code sits
     * pendingCount bytes behind the finder.
     */
    private long pendingCount;
    /**
     * The four most recent match distances, each stored one less than the byte offset; back values
     * 0..3 refer to these.
     */
    private RepDistances reps = new RepDistances();
    /**
     * Current coding state 0..11, stepped through the four transition tables above.
     */
    private long state;
    /**
     * Per length row 0..3: price of each distance slot, with the direct bits of slots 14 and up
     * already added.
     */
    private long[][] posSlotPrices;
    /**
     * Per length row 0..3: full price of each distance below 128, slot plus footer.
     */
    private long[][] distPrices;
    /**
     * Price of each 4-bit align value, coded low bit first.
     */
    private long[] alignPrices = new long[1 << 4];
    /**
     * Align-coded distances since the last align price refresh; encodeLoop refreshes at 16.
     */
    private long alignPriceCount;
    /**
     * Number of distance slots the dictionary can need; set in startEncoding and bounding the slot
     * prices computed in updatePrices.
     */
    private long distTableSize;
    private int literalContextBits;
    private int literalPosBits;
    private int posStateBits;
    /**
     * Masks for the low literalPosBits and posStateBits of the position; set only in resetProbs.
     */
    private long literalPosMask;
    private long posStateMask;
    /**
     * 768 probabilities per literal context for 1 << (lc + lp) contexts; null until prepare
     * allocates it.
     */
    private int[] literalProbs;
    /**
     * Match-or-literal probability per state and position state.
     */
    private int[][] isMatch;
    private int[] isRep = new int[12];
    private int[] isRepG0 = new int[12];
    private int[] isRepG1 = new int[12];
    private int[] isRepG2 = new int[12];
    /**
     * Per state and position state, the probability that a rep0 item is a short rep of length 1.
     */
    private int[][] isRep0Long;
    /**
     * One 6-bit slot tree per length row.
     */
    private int[][] posSlotEncoders;
    /**
     * Reverse-tree probabilities for the footer bits of slots 4 to 13, that is distances 4 to 127;
     * (1 << 7) - 14 = 114 entries.
     */
    private int[] posEncoders = new int[(1 << (14 / 2)) - 14];
    /**
     * Probabilities for the low four bits of distances in slot 14 and up.
     */
    private int[] alignProbs = new int[1 << 4];
    /**
     * Length coders for new matches and for rep matches, each keeping its own price tables.
     */
    private LengthEncoder lenEncoder = new LengthEncoder();
    private LengthEncoder repLenEncoder = new LengthEncoder();
    /**
     * The lc + lp value the literal buffers were sized for; a different value makes prepare
     * reallocate them.
     */
    private int allocatedPosBits;
    /**
     * Set when the properties choose algorithm 0; selects getFastOptimum and skips distance and
     * align price refreshes.
     */
    private boolean fastMode;
    private RangeEncoder rangeEncoder = new RangeEncoder();
    /**
     * Whether finishEncoding codes an end marker; encodeChunk always clears it.
     */
    private boolean writeEndMarker;
    /*package*/long processedBytes;
    /**
     * New matches coded since the last distance price refresh; encodeLoop refreshes at 128.
     */
    private long matchPriceCounter;
    /**
     * Set once the stream is flushed or an error is recorded; later encodeLoop calls then return
     * errorCode at once.
     */
    private boolean finished;
    private boolean exhausted;
    /**
     * First error code recorded; getResult keeps returning it once set.
     */
    private int errorCode = 0;
    private long dictSize;
    /**
     * Set by the encode* setup methods so the next encodeLoop initializes inWindow first.
     */
    private boolean needsSetup;
    /**
     * Snapshot target for saveState and restoreState; its literal buffer is allocated and freed
     * together with literalProbs.
     */
    private EncoderState savedState = new EncoderState();

    /**
     * Gives the slot of a distance of 128 or more by shifting it down to fit posSlotTable and
     * adding twice the shift, since each doubling of the distance adds two slots. For dist = 200
     * the shift is 6: 200 >> 6 = 3, posSlotTable[3] = 3, and 3 + 12 = 15, the slot covering 192 to
     * 255.
     */
    private long posSlotLarge(long dist) {
        // distances above the direct table range are looked up by their high bits
        long logSlot = 6L + ((dictLogLimit - 1) & (0L - ((((1L << (dictLogLimit + 6)) - 1) - dist & 0xffffffffL) >> 31) & 0xffffffffL));
        return (posSlotTable[(int) (dist >> logSlot)] & 0xFF) + logSlot * 2;
    }

    /**
     * Direct lookup below 128, otherwise posSlotLarge. Slots 0 to 3 are the distances themselves,
     * slot 4 holds 4 and 5, slot 5 holds 6 and 7, slot 6 holds 8 to 11, and so on.
     */
    private long posSlot(long dist) {
        return (dist < 128) ? (posSlotTable[(int) dist] & 0xFF) : posSlotLarge(dist);
    }

    /**
     * Picks the slot tree and distance-price row by match length: 2, 3 and 4 map to 0, 1 and 2,
     * and any longer length maps to 3.
     */
    private static long lenToPosState(long len) {
        return (len < 5) ? (len - 2) : 3;
    }

    /**
     * A 0 bit is priced from prob as is; a 1 bit flips the low 11 bits (prob ^ 0x7ff), giving the
     * complement probability. Since & binds tighter than ^, both masks apply before the flip, and
     * the shift by 4 reduces the result to the 128-entry table.
     */
    private static long bitPrice(BitModelArray prices, int prob, long bit) {
        return prices.get((prob & 0xFFFF ^ -(int) bit & 0x7ff) >> 4);
    }

    /**
     * Adds the prices of the eight bits of a plain literal, top bit first, down the 256-node tree.
     * m starts at symbol | 0x100, m >> 8 is the node for the next bit and (m >> 7) & 1 is that
     * bit; after eight shifts m reaches 65536 and the loop ends.
     */
    private static long literalPrice(ProbView probs, long symbol, BitModelArray prices) {
        long price = 0;
        long m = symbol | 0x100;
        do {
            price += bitPrice(prices.copy(), probs.get(m >> 8), (m >> 7) & 1);
            m <<= 1;
        } while (m < 65536);

        return price;
    }

    /**
     * Prices a literal coded against the byte at rep0. While the symbol's bits agree with
     * matchByte's, offs stays 256 and each node comes from the upper tables picked by the match
     * bit. The first disagreement clears offs, so the remaining bits use the plain tree at offset
     * 0.
     */
    private static long matchedLiteralPrice(ProbView probs, long symbol, long matchByte, BitModelArray prices) {
        long price = 0;
        long offs = 256;
        long m = symbol | 0x100;
        do {
            matchByte <<= 1;
            price += bitPrice(prices.copy(), probs.get(offs + (matchByte & offs) + (m >> 8)), (m >> 7) & 1);
            m <<= 1;
            offs &= ~(matchByte ^ m);
        } while (m < 65536);

        return price;
    }

    /**
     * Prices symbol in a numBits-deep tree coded top bit first. The walk climbs from leaf node
     * symbol | (1 << numBits) to the root, so it adds the same bits in reverse order.
     */
    static long bitTreePrice(ProbView probs, int numBits, long symbol, BitModelArray prices) {
        long price = 0;
        long m = symbol | (1L << numBits);
        while (m != 1) {
            price += bitPrice(prices.copy(), probs.get(m >> 1), m & 1);
            m >>= 1;
        }

        return price;
    }

    /**
     * Prices symbol in a tree coded low bit first, as the align bits and the footers of slots 4 to
     * 13 are coded; m follows the node path built from the bits already taken.
     */
    private static long reverseBitTreePrice(ProbView probs, int numBits, long symbol, BitModelArray prices) {
        long price = 0;
        long m = 1;
        for (int t = numBits; t != 0; --t) {
            long bit = symbol & 1;
            symbol >>= 1;
            price += bitPrice(prices.copy(), probs.get(m), bit);
            m = (m << 1) | bit;
        }

        return price;
    }

    /**
     * Chooses the literal block from the low literalPosBits of the position and the top
     * literalContextBits of the previous byte. With lc = 3, lp = 0 and previous byte 0xE5, 0xE5 >>
     * 5 = 7, so the block starts at 7 * 768 = 5376.
     */
    private ProbView getLiteralProbs(long pos, byte prevByte) {
        return new ProbView(literalProbs, (((pos & literalPosMask) << literalContextBits) + ((prevByte & 0xFF) >> (8 - literalContextBits))) * 768L);
    }

    /**
     * True when dist2 is more than 128 times dist1: with dist1 = 3 and dist2 = 512, 512 >> 7 = 4 >
     * 3. The fast parser uses it to judge whether a much nearer distance is worth a shorter
     * length.
     */
    private static boolean isDistGreater(long dist1, long dist2) {
        return (dist2 >> 7) > dist1;
    }

    /**
     * Allocates the model and price arrays, applies default properties and builds both lookup
     * tables; the literal buffers stay null until prepare because their size depends on lc + lp.
     */
    public LzmaEncoder() {
        posSlotPrices = new long[4][];
        for (int t = 0; t < posSlotPrices.length; t++)
            posSlotPrices[t] = new long[1 << 6];

        distPrices = new long[4][];
        for (int t = 0; t < distPrices.length; t++)
            distPrices[t] = new long[128];

        isMatch = new int[12][];
        for (int t = 0; t < isMatch.length; t++)
            isMatch[t] = new int[1 << 4];

        isRep0Long = new int[12][];
        for (int t = 0; t < isRep0Long.length; t++)
            isRep0Long[t] = new int[1 << 4];

        posSlotEncoders = new int[4][];
        for (int t = 0; t < posSlotEncoders.length; t++)
            posSlotEncoders[t] = new int[1 << 6];

        optimum = new OptimumNode[1 << 12];
        for (int t = 0; t < optimum.length; t++)
            optimum[t] = new OptimumNode();

        rangeEncoder.construct();
        matchFinder = new MatchFinder();
        setProperties(EncoderProperties.createDefault());
        // Slot k for k >= 2 covers 1 << ((k >> 1) - 1) distances, so the loop fills 2 + 2 *
        // (2^(L-1) - 1) = 2^L entries, where L is dictLogLimit: exactly the whole table.
        posSlotTable[0] = 0;
        posSlotTable[1] = 1;
        int posSlotTableIndex = 2;
        for (int k = 2; k < (dictLogLimit * 2); ++k) {
            int count = 1 << ((k >> 1) - 1);
            for (int j = 0; j < count; ++j)
                posSlotTable[posSlotTableIndex++] = (byte) (k);
        }
        // For each 16-wide probability bucket, mul becomes a fixed-point log2 of its midpoint k
        // with four fraction bits: four squarings raise w to the 16th power, and each round counts
        // its halvings and doubles the earlier count. For k = 8: 64, 4096, then 2^24 needs 9
        // halvings, then 18 plus 15 more gives 33, so entry 0 is 161 - 33 = 128, eight bits for a
        // probability of 8/2048.
        for (long k = 8; k < 2048; k += 16) {
            int bitCount = 4;
            long w = k;
            long mul = 0;
            for (int b = 0; b < 4; ++b) {
                w *= w;
                mul <<= 1;
                while (w >= 65536) {
                    w >>= 1;
                    ++mul;
                }

            }

            probPriceTable[(int) (k >> 4)] = 161 - mul;
        }
        literalProbs = null;
        savedState.setLiteralProbs(null);
    }

    /**
     * Frees the match finder through out_p and the literal buffers and range coder buffers through
     * releaseBuffers_p, then hands this encoder back to that pool; prepare must run again before
     * any further coding.
     */
    public final void closeOutput(BufferPool releaseBuffers_p, BufferPool out_p) {
        matchFinder.free(out_p);
        releaseBuffers(releaseBuffers_p);
        rangeEncoder.free(releaseBuffers_p);
        releaseBuffers_p.releaseEncoder(this);
    }

    /**
     * Checks a normalized copy of props. If lc > 8, lp > 4, pb > 4, or the dictionary is larger
     * than 1 << maxDictBits or 1 << 30, it returns 5 and changes no field. Otherwise it stores the
     * settings and returns 0. The dictionary size is read as unsigned 32-bit.
     */
    public final int setProperties(EncoderProperties props) {
        EncoderProperties props2 = new EncoderProperties(props);
        props2.normalize();
        if ((props2.getLiteralContextBits() > 8) || (props2.getLiteralPosBits() > 4) || (props2.getPosStateBits() > 4)
                || ((props2.getDictionarySize() & 0xffffffffL) > (1L << maxDictBits))
                || ((props2.getDictionarySize() & 0xffffffffL) > (1L << 30))) {
            return 5;
        }
        dictSize = props2.getDictionarySize() & 0xffffffffL;
        long nl = props2.getNiceLength() & 0xffffffffL;
        // Clamping niceLength to 5..273 matters because 273 is also the cap on every match length
        // in this class, and the length price tables are sized from niceLength.
        if (nl < 5) {
            nl = 5;
        }
        if (nl > 273) {
            nl = 273;
        }
        niceLength = nl;
        literalContextBits = props2.getLiteralContextBits();
        literalPosBits = props2.getLiteralPosBits();
        posStateBits = props2.getPosStateBits();
        fastMode = (props2.getAlgorithm() == 0);
        matchFinder.binaryTreeMode = (props2.getBinaryTreeMode() != 0);
        // The hash byte count defaults to 4. In binary-tree mode, values below 2 become 2 and
        // values of 2 or 3 are kept.
        long mfc = 4;
        if (props2.getBinaryTreeMode() != 0) {
            if (props2.getHashByteCount() < 2) {
                mfc = 2;
            }
            else if (props2.getHashByteCount() < 4) {
                mfc = props2.getHashByteCount() & 0xffffffffL;
            }
        }
        matchFinder.hashByteCount = mfc;
        matchFinder.cutValue = props2.getCutValue() & 0xffffffffL;
        writeEndMarker = ((props2.getWriteEndMarker() & 0xffffffffL) != 0);
        exhausted = false;
        return 0;
    }

    /**
     * Encodes one chunk into output, holding at most outputSize[0] bytes, and stops near
     * maxOutputSize or inputSize[0] consumed bytes. On return, inputSize[0] holds the bytes
     * consumed and outputSize[0] the bytes written. It returns 7 when the sink ran out of room,
     * else encodeLoop's code. reInit resets every model; otherwise the models carry over from the
     * previous chunk, while the range coder restarts each time.
     */
    public final int encodeChunk(boolean reInit, ByteWindow output, long[] outputSize, long maxOutputSize, long[] inputSize) {
        BufferSink sink = new BufferSink();
        sink.buffer = output;
        sink.remaining = outputSize[0];
        sink.truncated = false;
        // Chunks carry no end marker, and finished is cleared so that encodeLoop runs again after
        // an earlier chunk.
        writeEndMarker = false;
        finished = false;
        errorCode = 0;
        if (reInit) {
            resetProbs();
        }
        initLenEncoders();
        long start = processedBytes;
        rangeEncoder.init();
        rangeEncoder.setOutStream(sink);
        int code = encodeLoop(true, maxOutputSize & 0xffffffffL, inputSize[0]);
        // processedBytes grows only inside encodeLoop, so the difference is this chunk's input,
        // cut to 32 bits.
        inputSize[0] = processedBytes - start & 0xffffffffL;
        outputSize[0] = (int) (outputSize[0]) - sink.remaining;
        if (sink.truncated) {
            return 7;
        }
        return code;
    }

    /**
     * Writes the 5-byte header: the lc/lp/pb byte, then the dictionary size little-endian. It
     * returns 5 when pSize[0] is below 5. With lc = 3, lp = 0 and pb = 2, the first byte is (2 * 5
     * + 0) * 9 + 3 = 93.
     */
    public final int writeProperties(ByteWindow buffer, long[] pSize) {
        int t;
        long dictSize = this.dictSize;
        if (pSize[0] < 5) {
            return 5;
        }
        pSize[0] = 5;
        buffer.set(0, (byte) (((posStateBits * 5 + literalPosBits) * 9 + literalContextBits)));
        // Rounds the dictionary size up to the next 2 << t or 3 << t for t = 11..30: 5000 becomes
        // 3 << 11 = 6144, and anything up to 4096 becomes 4096; sizes above 3 << 30 pass
        // unchanged.
        for (t = 11; t <= 30; ++t) {
            if (dictSize <= (2L << t)) {
                dictSize = 2L << t;
                break;
            }
            if (dictSize <= (3L << t)) {
                dictSize = 3L << t;
                break;
            }
        }

        for (t = 0; t < 4; ++t)
            buffer.set(1 + t, (byte) ((dictSize >> (8 * t))));

        return 0;
    }

    /*package*/final int encodeAll(ByteSink outStream, ByteSource inStream, ProgressCallback progress, BufferPool releaseBuffers_p, BufferPool out_p) {
        // Sets up stream-to-stream coding, then runs to the end; a setup failure code is returned
        // before any coding starts.
        int code = 0;
        if ((code = encodeToSink(outStream, inStream, releaseBuffers_p, out_p)) != 0) {
            return code;
        }
        return encodeUntilDone(progress);
    }

    /**
     * Copies every adaptive probability array, both length coders, the state and the rep distances
     * into savedState, so that restoreState can return the models to this point. The range coder
     * and match finder positions are not saved. literalProbs must already be allocated by prepare,
     * and its copy length follows allocatedPosBits.
     */
    public final void saveState() {
        savedState.lenEncoder = new LengthEncoder(lenEncoder);
        savedState.repLenEncoder = new LengthEncoder(repLenEncoder);
        savedState.state = state;
        for (int i = 0; i < 12; ++i) {
            ArrayUtils.copy(isMatch[i], 0, savedState.isMatch[i], 0, (1 << 4) * 2);
            ArrayUtils.copy(isRep0Long[i], 0, savedState.isRep0Long[i], 0, (1 << 4) * 2);
        }
        for (int i = 0; i < 4; ++i) {
            ArrayUtils.copy(posSlotEncoders[i], 0, savedState.posSlotEncoders[i], 0, (1 << 6) * 2);
        }
        ArrayUtils.copy(isRep, 0, savedState.isRep, 0, 12 * 2);
        ArrayUtils.copy(isRepG0, 0, savedState.isRepG0, 0, 12 * 2);
        ArrayUtils.copy(isRepG1, 0, savedState.isRepG1, 0, 12 * 2);
        ArrayUtils.copy(isRepG2, 0, savedState.isRepG2, 0, 12 * 2);
        ArrayUtils.copy(posEncoders, 0, savedState.posEncoders, 0, ((1 << (14 / 2)) - 14) * 2);
        ArrayUtils.copy(alignProbs, 0, savedState.alignProbs, 0, (1 << 4) * 2);
        savedState.reps = reps.copy();
        ArrayUtils.copy(literalProbs, 0, savedState.getLiteralProbs(), 0, ((0x300 << allocatedPosBits) * 2));
    }

    /*package*/final void restoreState() {
        // Reverse of saveState: copies the saved arrays back into the live ones and builds new
        // length coders and reps from the saved ones, leaving savedState in place for another
        // restore.
        lenEncoder = new LengthEncoder(savedState.lenEncoder);
        repLenEncoder = new LengthEncoder(savedState.repLenEncoder);
        state = savedState.state;
        for (int i = 0; i < 12; ++i) {
            ArrayUtils.copy(savedState.isMatch[i], 0, isMatch[i], 0, (1 << 4) * 2);
            ArrayUtils.copy(savedState.isRep0Long[i], 0, isRep0Long[i], 0, (1 << 4) * 2);
        }
        for (int i = 0; i < 4; ++i) {
            ArrayUtils.copy(savedState.posSlotEncoders[i], 0, posSlotEncoders[i], 0, (1 << 6) * 2);
        }
        ArrayUtils.copy(savedState.isRep, 0, isRep, 0, 12 * 2);
        ArrayUtils.copy(savedState.isRepG0, 0, isRepG0, 0, 12 * 2);
        ArrayUtils.copy(savedState.isRepG1, 0, isRepG1, 0, 12 * 2);
        ArrayUtils.copy(savedState.isRepG2, 0, isRepG2, 0, 12 * 2);
        ArrayUtils.copy(savedState.posEncoders, 0, posEncoders, 0, ((1 << (14 / 2)) - 14) * 2);
        ArrayUtils.copy(savedState.alignProbs, 0, alignProbs, 0, (1 << 4) * 2);
        reps = savedState.reps.copy();
        ArrayUtils.copy(savedState.getLiteralProbs(), 0, literalProbs, 0, ((0x300 << allocatedPosBits) * 2));
    }

    /**
     * Price-driven parser that returns the length of the next item and sets backRes[0]: 0xFFFFFFFF
     * for a literal, 0..3 for a rep match (a short rep when the length is 1), or distance + 4 for
     * a new match. With no path pending, it reads matches and prices every way to cover up to
     * lenEnd bytes in optimum. It then extends the graph node by node, backtracks, and returns the
     * first step; later calls return the remaining steps.
     */
    private long getOptimum(long position, long[] backRes) {
        RepDistances curReps = new RepDistances();
        new BitModelArray();
        // A path from an earlier call is still being handed out. Once backtrack has reversed the
        // links, each node's posPrev is the next node, so the step length is the gap between the
        // two nodes.
        if (optimumPos != backtrackPos) {
            OptimumNode optimumBack = optimum[(int) backtrackPos];
            long lenMain = optimumBack.posPrev - backtrackPos;
            backRes[0] = optimumBack.backPrev;
            backtrackPos = optimumBack.posPrev;
            return lenMain;
        }
        backtrackPos = 0;
        optimumPos = 0;
        long mainLen;
        long numPairs;
        // pendingCount is non-zero here only when a lookahead already read this position and left
        // its result in cachedLength and cachedNumPairs.
        if (pendingCount == 0) {
            long[] tmp = { 0L };
            mainLen = readMatch(tmp);
            numPairs = tmp[0];
        }
        else {
            mainLen = cachedLength;
            numPairs = cachedNumPairs;
        }
        long numAvailableBytes = availableBytes;
        if (numAvailableBytes < 2) {
            // no match: emit a literal
            backRes[0] = 4294967295L;
            return 1;
        }
        if (numAvailableBytes > 273) {
            numAvailableBytes = 273;
        }
        // The finder has already stepped past the current byte, so the window minus one is where
        // this item starts; distances are stored one short, hence the extra + 1 below.
        ByteWindow input = inWindow.getCurrentPosition(coder).minus(1);
        RepDistances repLens = new RepDistances();
        long repMaxIndex = 0;
        // Measures how far each rep distance matches; a rep counts only when its first two bytes
        // match. repMaxIndex ends at the longest, and the lower index wins ties.
        for (long i = 0; i < 4; ++i) {
            curReps.set(i, reps.get(i));
            ByteWindow inputT = input.minus(curReps.get(i) + 1);
            if (!((input.get(0) == inputT.get(0)) && (input.get(1) == inputT.get(1)))) {
                repLens.set(i, 0L);
                continue;
            }
            long lenTest;
            for (lenTest = 2; lenTest < numAvailableBytes && input.get(lenTest) == inputT.get(lenTest); ++lenTest) ;
            repLens.set(i, lenTest);
            if (lenTest > repLens.get(repMaxIndex)) {
                repMaxIndex = i;
            }
        }

        // A rep match reaching niceLength is taken at once; the finder skips len - 1 bytes because
        // readMatch already consumed the first.
        if (repLens.get(repMaxIndex) >= niceLength) {
            backRes[0] = repMaxIndex;
            long lenRes = repLens.get(repMaxIndex);
            advance(lenRes - 1);
            return lenRes;
        }
        BitModelArray matchDistances = BitModelArray.of(this.matchDistances).copy();
        // Same shortcut for the longest normal match, whose distance is in the last pair; back
        // values above 3 are distance + 4.
        if (mainLen >= niceLength) {
            backRes[0] = matchDistances.get(numPairs - 1) + 4;
            advance(mainLen - 1);
            return mainLen;
        }
        byte currentByte = input.get(0);
        byte matchByte = input.get(-(curReps.rep0 + 1));
        // Parsing cannot help when there is no normal match of 2, no rep of 2, and the byte
        // differs from the one at rep0, so only a literal fits.
        if ((mainLen < 2) && currentByte != matchByte && repLens.get(repMaxIndex) < 2) {
            backRes[0] = 4294967295L;
            return 1;
        }
        // Node 0 is the current position. Node 1 starts as a literal, priced against the rep0 byte
        // when state >= 7, and as a plain literal otherwise.
        optimum[0].state = state;
        long posState = position & posStateMask;
        ProbView curByte = getLiteralProbs(position, input.get(-1));
        optimum[1].price = getPrice(isMatch[(int) state][(int) posState]) + ((state >= 7)
                ? matchedLiteralPrice(curByte.copy(), currentByte & 0xFF, matchByte & 0xFF, BitModelArray.of(probPriceTable))
                : literalPrice(curByte.copy(), currentByte & 0xFF, BitModelArray.of(probPriceTable)));
        optimum[1].makeAsChar();
        long matchPrice = getComplementPrice(isMatch[(int) state][(int) posState]);
        long repMatchPrice = matchPrice + getComplementPrice(isRep[(int) state]);
        // A short rep (rep0, length 1) replaces the literal when it is cheaper; it is possible
        // only when the byte equals the one at rep0.
        if (matchByte == currentByte) {
            long shortRepPrice = repMatchPrice + getShortRepPrice(state, posState);
            if (shortRepPrice < optimum[1].price) {
                optimum[1].price = shortRepPrice;
                optimum[1].makeAsShortRep();
            }
        }
        long lenEnd = ((mainLen >= repLens.get(repMaxIndex)) ? mainLen : repLens.get(repMaxIndex));
        // With no match of at least 2 bytes, the choice is only between literal and short rep for
        // one byte, so node 1's choice is final.
        if (lenEnd < 2) {
            backRes[0] = optimum[1].backPrev;
            return 1;
        }
        optimum[1].posPrev = 0;
        optimum[0].backs = curReps.copy();
        long len = lenEnd;
        // 1 << 30 marks a node as not reached yet, far above any sum of prices reached here.
        do {
            optimum[(int) len].price = (1 << 30);
            --len;
        } while (len >= 2);

        // Every length from 2 up to each rep's full length is priced, because a shorter rep can
        // lead to a cheaper path later.
        for (long i = 0; i < 4; ++i) {
            long repLen = repLens.get(i);
            if (repLen < 2)
                continue;
            long price = repMatchPrice + getRepMatchPrice(i, state, posState);
            do {
                long curAndLenPrice = price + repLenEncoder.getPrices()[(int) posState][(int) (repLen - 2)];
                OptimumNode optimumEnd = optimum[(int) repLen];
                if (curAndLenPrice < optimumEnd.price) {
                    optimumEnd.price = curAndLenPrice;
                    optimumEnd.posPrev = 0;
                    optimumEnd.backPrev = i;
                    optimumEnd.prev1IsChar = false;
                }
            } while (--repLen >= 2);
        }

        long normalMatchPrice = matchPrice + getPrice(isRep[(int) state]);
        // Normal matches start one byte past rep0's length, skipping the lengths that rep0 already
        // reaches.
        len = ((repLens.rep0 >= 2) ? (repLens.rep0 + 1) : 2);
        if (len <= mainLen) {
            // offs walks the ascending (length, distance) pairs, and each length is priced with
            // the first pair whose length reaches it.
            long offs = 0;
            while (len > matchDistances.get(offs))
                offs += 2;

            for (; ; ++len) {
                long distance = matchDistances.get(offs + 1);
                long curAndLenPrice = normalMatchPrice + lenEncoder.getPrices()[(int) posState][(int) (len - 2)];
                long lenToPosState = lenToPosState(len);
                // Distances below 128 have a precomputed full price. Larger ones add the slot
                // price, which already includes the direct bits, plus the price of the low four
                // align bits.
                if (distance < 128)
                    curAndLenPrice += distPrices[(int) lenToPosState][(int) distance];
                else
                    curAndLenPrice += alignPrices[(int) (distance & 15)] + posSlotPrices[(int) lenToPosState][(int) posSlotLarge(distance)];

                OptimumNode optimumEnd = optimum[(int) len];
                if (curAndLenPrice < optimumEnd.price) {
                    optimumEnd.price = curAndLenPrice;
                    optimumEnd.posPrev = 0;
                    optimumEnd.backPrev = distance + 4;
                    optimumEnd.prev1IsChar = false;
                }
                if (len == matchDistances.get(offs)) {
                    offs += 2;
                    if (offs == numPairs)
                        break;

                }
            }
        }
        // Forward pass: cur is the node being expanded, and reaching lenEnd means no reached node
        // lies ahead, so the best path to lenEnd is final.
        long cur = 0;
        for (; ; ) {
            ++cur;
            if (cur == lenEnd)
                return backtrack(backRes, cur);

            long[] tmp = { 0L };
            long newLen = readMatch(tmp);
            long numDistancePairs = tmp[0];
            // A match of niceLength or more ends the parse here. It is cached so the next call
            // takes it without another readMatch, and pendingCount keeps this position counted.
            if (newLen >= niceLength) {
                cachedNumPairs = numDistancePairs;
                cachedLength = newLen;
                return backtrack(backRes, cur);
            }
            ++position;
            OptimumNode curOptimum = optimum[(int) cur];
            // Rebuilds the coding state at cur by replaying the transitions along its best
            // incoming path. prev1IsChar marks a node reached through a literal placed after an
            // earlier item; prev2 says that item was itself a match or rep starting at posPrev2,
            // with back value backPrev2.
            long posPrev = curOptimum.posPrev;
            long state;
            if (curOptimum.prev1IsChar) {
                --posPrev;
                if (curOptimum.prev2) {
                    state = optimum[(int) curOptimum.posPrev2].state;
                    if (curOptimum.backPrev2 < 4)
                        state = repNextState[(int) state];
                    else
                        state = matchNextState[(int) state];
                }
                else {
                    state = optimum[(int) posPrev].state;
                }

                state = literalNextState[(int) state];
            }
            else {
                state = optimum[(int) posPrev].state;
            }

            // Reached from the node just before: a one-byte step is either a short rep or a
            // literal.
            if (posPrev == cur - 1) {
                if (curOptimum.isShortRep())
                    state = shortRepNextState[(int) state];
                else
                    state = literalNextState[(int) state];

            }
            else {
                // A longer step: a composite path always ends in a rep0 match, hence repNextState.
                // The rep list at cur comes from the predecessor's list: a rep moves its distance
                // to the front and shifts the ones ahead of it down one place, while a new match
                // pushes back - 4 onto the front and drops the oldest.
                long pos;
                if (curOptimum.prev1IsChar && curOptimum.prev2) {
                    posPrev = curOptimum.posPrev2;
                    pos = curOptimum.backPrev2;
                    state = repNextState[(int) state];
                }
                else {
                    pos = curOptimum.backPrev;
                    if (pos < 4)
                        state = repNextState[(int) state];
                    else
                        state = matchNextState[(int) state];

                }
                OptimumNode opt = optimum[(int) posPrev];
                if (pos < 4) {
                    curReps.rep0 = opt.backs.get(pos);
                    for (long i = 1; i <= pos; ++i)
                        curReps.set(i, opt.backs.get(i - 1));

                    for (long i = pos + 1; i < 4; ++i)
                        curReps.set(i, opt.backs.get(i));

                }
                else {
                    curReps.rep0 = pos - 4;
                    curReps.rep1 = opt.backs.rep0;
                    curReps.rep2 = opt.backs.rep1;
                    curReps.rep3 = opt.backs.rep2;
                }
            }

            curOptimum.state = state;
            curOptimum.backs = curReps.copy();
            long curPrice = curOptimum.price;
            // Prices a literal step to cur + 1, or a matched literal when state >= 7, from the
            // byte at cur and its context.
            ByteWindow data = inWindow.getCurrentPosition(coder).minus(1);
            currentByte = data.get(0);
            matchByte = data.get(-(curReps.rep0 + 1));
            posState = position & posStateMask;
            long curAnd1Price = curPrice + getPrice(isMatch[(int) state][(int) posState]);
            ProbView probs = getLiteralProbs(position, data.get(-1));
            curAnd1Price += (state >= 7)
                    ? matchedLiteralPrice(probs.copy(), currentByte & 0xFF, matchByte & 0xFF, BitModelArray.of(probPriceTable))
                    : literalPrice(probs.copy(), currentByte & 0xFF, BitModelArray.of(probPriceTable));
            OptimumNode nextOptimum = optimum[(int) (cur + 1)];
            boolean nextIsChar = false;
            if (curAnd1Price < nextOptimum.price) {
                nextOptimum.price = curAnd1Price;
                nextOptimum.posPrev = cur;
                nextOptimum.makeAsChar();
                nextIsChar = true;
            }
            matchPrice = curPrice + getComplementPrice(isMatch[(int) state][(int) posState]);
            repMatchPrice = matchPrice + getComplementPrice(isRep[(int) state]);
            // The short-rep test is skipped when node cur + 1 is already reached by a rep0 step
            // from an earlier node.
            if ((matchByte == currentByte) && !((nextOptimum.posPrev < cur) && nextOptimum.backPrev == 0)) {
                long shortRepPrice = repMatchPrice + getShortRepPrice(state, posState);
                if (shortRepPrice <= nextOptimum.price) {
                    nextOptimum.price = shortRepPrice;
                    nextOptimum.posPrev = cur;
                    nextOptimum.makeAsShortRep();
                    nextIsChar = true;
                }
            }
            // Lengths are capped so that cur + length stays below 4096, the size of optimum, and
            // so they never exceed the bytes available.
            long numAvailFull = MathUtils.min(availableBytes, (1 << 12) - 1 - cur);
            if (numAvailFull < 2)
                continue;
            numAvailableBytes = (numAvailFull <= niceLength) ? numAvailFull : niceLength;
            // When cur + 1 was not improved by a one-byte step and the byte differs from rep0's,
            // tries a literal followed by rep0. lenTest2 - 1 counts the bytes that match at rep0
            // after the literal.
            if (!nextIsChar && matchByte != currentByte) {
                // literal followed by rep0 match
                ByteWindow data2 = data.minus(curReps.rep0 + 1);
                long limit = niceLength + 1;
                if (limit > numAvailFull)
                    limit = numAvailFull;
                long lenTest2;
                for (lenTest2 = 1; lenTest2 < limit && data.get(lenTest2) == data2.get(lenTest2); ++lenTest2) ;
                long lenTest2Prev = lenTest2 - 1;
                if (lenTest2Prev >= 2) {
                    long state2 = literalNextState[(int) state];
                    long posStateNext = (position + 1) & posStateMask;
                    long nextRepMatchPrice = curAnd1Price + getComplementPrice(isMatch[(int) state2][(int) posStateNext]) + getComplementPrice(isRep[(int) state2]);
                    long offset = cur + 1 + lenTest2Prev;
                    // Nodes past lenEnd are first opened with the not-reached price so the
                    // comparison below is valid.
                    while (lenEnd < offset)
                        optimum[(int) (++lenEnd)].price = (1 << 30);

                    long curAndLenPrice = nextRepMatchPrice + getRepLengthPrice(0, lenTest2Prev, state2, posStateNext);
                    OptimumNode opt = optimum[(int) offset];
                    if (curAndLenPrice < opt.price) {
                        opt.price = curAndLenPrice;
                        opt.posPrev = cur + 1;
                        opt.backPrev = 0;
                        opt.prev1IsChar = true;
                        opt.prev2 = false;
                    }
                }
            }
            long startLen = 2;
            // Prices each rep distance that matches at least two bytes from cur, for every length
            // from 2 to its full length.
            for (long repIndex = 0; repIndex < 4; ++repIndex) {
                ByteWindow data2 = data.minus(curReps.get(repIndex) + 1);
                if (!((data.get(0) == data2.get(0)) && (data.get(1) == data2.get(1))))
                    continue;
                long lenTest;
                for (lenTest = 2; lenTest < numAvailableBytes && data.get(lenTest) == data2.get(lenTest); ++lenTest) ;
                while (lenEnd < cur + lenTest)
                    optimum[(int) (++lenEnd)].price = (1 << 30);

                long lenTestTemp = lenTest;
                long price = repMatchPrice + getRepMatchPrice(repIndex, state, posState);
                do {
                    long curAndLenPrice = price + repLenEncoder.getPrices()[(int) posState][(int) (lenTest - 2)];
                    OptimumNode opt = optimum[(int) (cur + lenTest)];
                    if (curAndLenPrice < opt.price) {
                        opt.price = curAndLenPrice;
                        opt.posPrev = cur;
                        opt.backPrev = repIndex;
                        opt.prev1IsChar = false;
                    }
                } while (--lenTest >= 2);
                lenTest = lenTestTemp;
                // startLen makes normal matches from cur begin past rep0's length, as at the first
                // position.
                if (repIndex == 0)
                    startLen = lenTest + 1;

                // rep match, then a literal, then rep0 match
                long lenTest2 = lenTest + 1;
                // Counts the bytes that still match at this rep distance after skipping one byte,
                // which would be coded as a matched literal. Two or more make rep, then literal,
                // then rep0 a candidate.
                long limit = lenTest2 + niceLength;
                if (limit > numAvailFull)
                    limit = numAvailFull;
                for (; lenTest2 < limit && data.get(lenTest2) == data2.get(lenTest2); ++lenTest2) ;
                long lenTest2Prev = lenTest2 - (lenTest + 1);
                if (lenTest2Prev >= 2) {
                    long state2 = repNextState[(int) state];
                    long posStateNext = (position + lenTest) & posStateMask;
                    // Adds up the rep at its full length, the isMatch literal bit, and the literal
                    // coded against the byte at the same distance.
                    long curAndLenCharPrice = price + repLenEncoder.getPrices()[(int) posState][(int) (lenTest - 2)]
                            + getPrice(isMatch[(int) state2][(int) posStateNext])
                            + matchedLiteralPrice(getLiteralProbs(position + lenTest, data.get(lenTest - 1)).copy(),
                            data.get(lenTest) & 0xFF, data2.get(lenTest) & 0xFF, BitModelArray.of(probPriceTable));
                    state2 = literalNextState[(int) state2];
                    posStateNext = (position + lenTest + 1) & posStateMask;
                    long nextRepMatchPrice = curAndLenCharPrice + getComplementPrice(isMatch[(int) state2][(int) posStateNext]) + getComplementPrice(isRep[(int) state2]);
                    long offset = cur + lenTest + 1 + lenTest2Prev;
                    while (lenEnd < offset)
                        optimum[(int) (++lenEnd)].price = (1 << 30);

                    long curAndLenPrice = nextRepMatchPrice + getRepLengthPrice(0, lenTest2Prev, state2, posStateNext);
                    OptimumNode opt = optimum[(int) offset];
                    if (curAndLenPrice < opt.price) {
                        opt.price = curAndLenPrice;
                        // The landing node records both hops: posPrev is the literal's end, while
                        // posPrev2 and backPrev2 keep the rep before it so that backtrack can
                        // split the path.
                        opt.posPrev = cur + lenTest + 1;
                        opt.backPrev = 0;
                        opt.prev1IsChar = true;
                        opt.prev2 = true;
                        opt.posPrev2 = cur;
                        opt.backPrev2 = repIndex;
                    }
                }
            }

            // The match runs longer than the allowed length. The pair list is cut at the first
            // pair reaching the cap, that pair's length is set to the cap, and later pairs are
            // dropped.
            if (newLen > numAvailableBytes) {
                newLen = numAvailableBytes;
                long offs2;
                for (offs2 = 0; newLen > matchDistances.get(offs2); offs2 += 2) ;
                matchDistances.set(offs2, newLen);
                numDistancePairs = offs2 + 2;
            }
            if (newLen >= startLen) {
                normalMatchPrice = matchPrice + getPrice(isRep[(int) state]);
                while (lenEnd < cur + newLen)
                    optimum[(int) (++lenEnd)].price = (1 << 30);

                long offs;
                for (offs = 0; startLen > matchDistances.get(offs); offs += 2) ;
                long distance = matchDistances.get(offs + 1);
                // curBack is the slot of the current pair's distance; it is recomputed only when a
                // new pair's distance is 128 or more, the only case that reads it.
                long curBack = posSlotLarge(distance);
                for (long lenTest = startLen; ; ++lenTest) {
                    long curAndLenPrice = normalMatchPrice + lenEncoder.getPrices()[(int) posState][(int) (lenTest - 2)];
                    long lenToPosState = lenToPosState(lenTest);
                    if (distance < 128)
                        curAndLenPrice += distPrices[(int) lenToPosState][(int) distance];
                    else
                        curAndLenPrice += posSlotPrices[(int) lenToPosState][(int) curBack] + alignPrices[(int) (distance & ((1 << 4) - 1))];

                    OptimumNode opt = optimum[(int) (cur + lenTest)];
                    if (curAndLenPrice < opt.price) {
                        opt.price = curAndLenPrice;
                        opt.posPrev = cur;
                        opt.backPrev = distance + 4;
                        opt.prev1IsChar = false;
                    }
                    // At each pair's full length, also tries match, then literal, then rep0, as
                    // after a rep above, and then moves on to the next pair or stops after the
                    // last one.
                    if (lenTest == matchDistances.get(offs)) {
                        // match, then a literal, then rep0 match
                        ByteWindow data2 = data.minus(distance + 1);
                        long lenTest2 = lenTest + 1;
                        long limit = lenTest2 + niceLength;
                        if (limit > numAvailFull)
                            limit = numAvailFull;
                        for (; lenTest2 < limit && data.get(lenTest2) == data2.get(lenTest2); ++lenTest2) ;
                        long lenTest2Prev = lenTest2 - (lenTest + 1);
                        if (lenTest2Prev >= 2) {
                            long state2 = matchNextState[(int) state];
                            long posStateNext = (position + lenTest) & posStateMask;
                            long curAndLenCharPrice = curAndLenPrice + getPrice(isMatch[(int) state2][(int) posStateNext])
                                    + matchedLiteralPrice(getLiteralProbs(position + lenTest, data.get(lenTest - 1)).copy(),
                                    data.get(lenTest) & 0xFF, data2.get(lenTest) & 0xFF, BitModelArray.of(probPriceTable));
                            state2 = literalNextState[(int) state2];
                            posStateNext = (posStateNext + 1) & posStateMask;
                            long nextRepMatchPrice = curAndLenCharPrice + getComplementPrice(isMatch[(int) state2][(int) posStateNext]) + getComplementPrice(isRep[(int) state2]);
                            long offset = cur + lenTest + 1 + lenTest2Prev;
                            while (lenEnd < offset)
                                optimum[(int) (++lenEnd)].price = (1 << 30);

                            long nextPrice = nextRepMatchPrice + getRepLengthPrice(0, lenTest2Prev, state2, posStateNext);
                            OptimumNode opt2 = optimum[(int) offset];
                            if (nextPrice < opt2.price) {
                                opt2.price = nextPrice;
                                opt2.posPrev = cur + lenTest + 1;
                                opt2.backPrev = 0;
                                opt2.prev1IsChar = true;
                                opt2.prev2 = true;
                                opt2.posPrev2 = cur;
                                opt2.backPrev2 = distance + 4;
                            }
                        }
                        offs += 2;
                        if (offs == numDistancePairs)
                            break;

                        distance = matchDistances.get(offs + 1);
                        if (distance >= 128)
                            curBack = posSlotLarge(distance);
                    }
                }
            }
        }
    }

    /**
     * Greedy parser with one position of lookahead, returning the same length and back encoding as
     * getOptimum. backRes[0] starts as the literal marker, so every early return of 1 means a
     * literal.
     */
    private long getFastOptimum(long[] backRes) {
        long lenMain;
        long numPairs;
        if (pendingCount == 0) {
            long[] tmp = { 0L };
            lenMain = readMatch(tmp);
            numPairs = tmp[0];
        }
        else {
            lenMain = cachedLength;
            numPairs = cachedNumPairs;
        }
        long numAvailableBytes = availableBytes;
        backRes[0] = 4294967295L;
        if (numAvailableBytes < 2)
            return 1;

        if (numAvailableBytes > 273)
            numAvailableBytes = 273;

        ByteWindow input = inWindow.getCurrentPosition(coder).minus(1);
        long repLen = 0;
        long repIndex = 0;
        // Any rep reaching niceLength wins at once. Otherwise the longest rep is remembered, with
        // ties kept by the lower index.
        for (long i = 0; i < 4; ++i) {
            ByteWindow lit = input.minus(reps.get(i) + 1);
            if (!((input.get(0) == lit.get(0)) && (input.get(1) == lit.get(1))))
                continue;
            long lenTest2;
            for (lenTest2 = 2; lenTest2 < numAvailableBytes && input.get(lenTest2) == lit.get(lenTest2); ++lenTest2) ;
            if (lenTest2 >= niceLength) {
                backRes[0] = i;
                advance(lenTest2 - 1);
                return lenTest2;
            }
            if (lenTest2 > repLen) {
                repIndex = i;
                repLen = lenTest2;
            }
        }

        BitModelArray matchDistances = BitModelArray.of(this.matchDistances);
        if (lenMain >= niceLength) {
            backRes[0] = matchDistances.get(numPairs - 1) + 4;
            advance(lenMain - 1);
            return lenMain;
        }
        long backMain = 0;
        // Trades the longest match for the next shorter pair when that pair is exactly one byte
        // shorter and its distance is more than 128 times smaller. A length-2 match at distance
        // 128 or more is dropped to a literal.
        if (lenMain >= 2) {
            backMain = matchDistances.get(numPairs - 1);
            while (numPairs > 2 && lenMain == matchDistances.get(numPairs - 4) + 1 && isDistGreater(matchDistances.get(numPairs - 3), backMain)) {
                numPairs -= 2;
                lenMain = matchDistances.get(numPairs - 2);
                backMain = matchDistances.get(numPairs - 1);
            }

            if (lenMain == 2 && backMain >= 128)
                lenMain = 1;

        }
        // A rep is chosen when it is nearly as long as the main match: within 1 byte always,
        // within 2 when the main distance is at least 512, and within 3 when it is at least 32768.
        if (repLen >= 2 && (repLen + 1 >= lenMain || repLen + 2 >= lenMain && backMain >= (1 << 9) || repLen + 3 >= lenMain && backMain >= (1 << 15))) {
            backRes[0] = repIndex;
            advance(repLen - 1);
            return repLen;
        }
        // Lookahead: reads the next position and caches the result. If the match there is longer,
        // or about as long with a nearer distance, a literal is coded now so the next call can
        // take that match.
        if (lenMain >= 2 && numAvailableBytes > 2) {
            long[] tmp = { cachedNumPairs };
            cachedLength = readMatch(tmp);
            cachedNumPairs = tmp[0];
            if (cachedLength >= 2) {
                long backNext = matchDistances.get(cachedNumPairs - 1);
                if (cachedLength >= lenMain && backNext < backMain || cachedLength == lenMain + 1 && !isDistGreater(backMain, backNext) || cachedLength > lenMain + 1 || (cachedLength + 1 >= lenMain && lenMain >= 3) && isDistGreater(backNext, backMain))
                    return 1;
            }
            // A literal is also chosen when a rep at the next position reaches lenMain - 1 bytes.
            ByteWindow lit2 = inWindow.getCurrentPosition(coder).minus(1).copy();
            for (long i = 0; i < 4; ++i) {
                ByteWindow lit3 = lit2.minus(reps.get(i) + 1);
                if (!((lit2.get(0) == lit3.get(0)) && (lit2.get(1) == lit3.get(1))))
                    continue;
                long limit = lenMain - 1;
                long lenTest22;
                for (lenTest22 = 2; lenTest22 < limit && lit2.get(lenTest22) == lit3.get(lenTest22); ++lenTest22) ;
                if (lenTest22 >= limit)
                    return 1;

            }
            // Two positions have already been read, the current one and the lookahead, hence the
            // advance by lenMain - 2.
            backRes[0] = backMain + 4;
            advance(lenMain - 2);
            return lenMain;
        }
        return 1;
    }

    /**
     * Codes a length-2 match whose distance is all ones. Slot 63 has 30 footer bits with base 3 <<
     * 30, and 26 direct one-bits plus align value 15 add 2^30 - 1, giving 2^32 - 1.
     */
    private void writeEndMarker(long posState) {
        int[] tmpA = { isMatch[(int) state][(int) posState] };
        rangeEncoder.encodeBit(tmpA, false);
        isMatch[(int) state][(int) posState] = tmpA[0];
        int[] tmpB = { isRep[(int) state] };
        rangeEncoder.encodeBit(tmpB, true);
        isRep[(int) state] = tmpB[0];
        state = matchNextState[(int) state];
        lenEncoder.encode(rangeEncoder, 0, posState, !fastMode, BitModelArray.of(probPriceTable));
        rangeEncoder.encodeBitTree(ProbView.of(posSlotEncoders[(int) lenToPosState(2)]), 6, 63L);
        rangeEncoder.encodeDirectBits(67108863L, 26);
        rangeEncoder.encodeReverseBits(ProbView.of(alignProbs), 4, 15L);
    }

    /**
     * Returns the first recorded error. Otherwise it checks the range coder (9) and then the match
     * finder (8, which wins when both fail). Any error also sets finished so that later calls
     * stop.
     */
    private int getResult() {
        if (errorCode != 0)
            return errorCode;

        if (rangeEncoder.getErrorCode() != 0)
            errorCode = 9;

        if (matchFinder.result != 0)
            errorCode = 8;

        if (errorCode != 0) {
            finished = true;
        }
        return errorCode;
    }

    /**
     * Marks the stream finished, optionally codes the end marker at the current position state,
     * flushes the range coder and reports any error.
     */
    private int finishEncoding(long nowPos64) {
        finished = true;
        if (writeEndMarker)
            writeEndMarker(nowPos64 & posStateMask);

        rangeEncoder.flushData();
        rangeEncoder.flushStream();
        return getResult();
    }

    /**
     * Reprices all 16 align values from the current probabilities and restarts the count that
     * triggers the next refresh.
     */
    private void updateAlignPrices() {
        for (long i = 0; i < (1 << 4); ++i)
            alignPrices[(int) i] = reverseBitTreePrice(ProbView.of(alignProbs), 4, i, BitModelArray.of(probPriceTable));

        alignPriceCount = 0;
    }

    /**
     * Rebuilds distance prices from the current probabilities: footer prices for distances 4..127,
     * slot prices for each length row, then full prices for distances below 128. It runs at start
     * and, in normal mode, after every 128 new matches.
     */
    private void updatePrices() {
        long[] tempPrices = new long[128];

        // Distances 4..127 pay a reverse-tree footer of (slot >> 1) - 1 bits. For 9: slot 6, 2
        // footer bits, base 8, reduced value 1.
        for (long i = 4; i < 128; ++i) {
            long slot = posSlotTable[(int) i] & 0xFF;
            long footerBits = (slot >> 1) - 1;
            long baseVal = ((2 | (slot & 1)) << ((int) footerBits));
            tempPrices[(int) i] = reverseBitTreePrice(new ProbView(posEncoders, baseVal - slot - 1 & 0xffffffffL), (int) footerBits, i - baseVal, BitModelArray.of(probPriceTable));
        }

        for (long lenToPosState = 0; lenToPosState < 4; ++lenToPosState) {
            ProbView encoder = ProbView.of(posSlotEncoders[(int) lenToPosState]);
            BitModelArray posSlotPrices = BitModelArray.of(this.posSlotPrices[(int) lenToPosState]);
            for (long posSlot = 0; posSlot < distTableSize; ++posSlot)
                posSlotPrices.set(posSlot, bitTreePrice(encoder, 6, posSlot, BitModelArray.of(probPriceTable)));

            // Slots 14 and up add footerBits - 4 direct bits at 16 each, one bit apiece; slot 14
            // has 6 footer bits, so it adds 2 * 16 = 32.
            for (long posSlot = 14; posSlot < distTableSize; ++posSlot)
                posSlotPrices.set(posSlot, posSlotPrices.get(posSlot) + (((((posSlot >> 1) - 1) - 4) << (4))));

            BitModelArray distancesPrices = BitModelArray.of(distPrices[(int) lenToPosState]);
            // Distances 0..3 are their own slots and carry no footer.
            for (long i = 0; i < 4; ++i)
                distancesPrices.set(i, posSlotPrices.get(i));

            for (long i = 4; i < 128; ++i)
                distancesPrices.set(i, posSlotPrices.get(posSlotTable[(int) i] & 0xFF) + tempPrices[(int) i]);

        }

        matchPriceCounter = 0;
    }

    /**
     * Returns both literal buffers to the pool and nulls them, so prepare allocates new ones next
     * time.
     */
    private void releaseBuffers(BufferPool releaseBuffers_p) {
        releaseBuffers_p.releaseArray(literalProbs);
        releaseBuffers_p.releaseArray(savedState.getLiteralProbs());
        literalProbs = null;
        savedState.setLiteralProbs(null);
    }

    /**
     * Main coding loop, returning 0 while input remains or else an error code. Each step asks a
     * parser for a length and back value and codes a literal, short rep, rep or match, updating
     * probabilities, reps and state. With useLimits it stops near the input or output bound;
     * without limits it returns every 32768 bytes. When input runs out, it finishes the stream.
     */
    private int encodeLoop(boolean useLimits, long maxOutputSize, long maxInputSize) {
        // Lazy window setup on the first call after one of the encode* setup methods.
        if (needsSetup) {
            inWindow.init(coder);
            needsSetup = false;
        }
        if (finished) {
            return errorCode;
        }
        int e = 0;
        if ((e = getResult()) != 0) {
            return e;
        }
        long startPos = processedBytes & 0xffffffffL;
        long startPosInput = startPos;
        // The very first byte can only be a literal. It is coded with isMatch[state][0] and the
        // literal block at offset 0, which is the block getLiteralProbs gives for position 0 and
        // previous byte 0.
        if (processedBytes == 0) {
            if (inWindow.getAvailableBytes(coder) == 0) {
                return finishEncoding(startPos);
            }
            long[] tmp2 = { 0L };
            readMatch(tmp2);
            long numPairs = tmp2[0];
            int[] tmp = { isMatch[(int) state][0] };
            rangeEncoder.encodeBit(tmp, true);
            isMatch[(int) state][0] = tmp[0];
            state = literalNextState[(int) state];
            byte curByte = inWindow.getByte(coder, (int) -pendingCount);
            rangeEncoder.encodeLiteral(ProbView.of(literalProbs), curByte & 0xFF);
            --pendingCount;
            startPos = startPos + 1 & 0xffffffffL;
        }
        if (inWindow.getAvailableBytes(coder) != 0) {
            for (; ; ) {
                long[] tmp = { 0L };
                long len = fastMode ? getFastOptimum(tmp) : getOptimum(startPos, tmp);
                long back = tmp[0];
                long posState = startPos & posStateMask;
                if ((len == 1) && (back == 4294967295L)) {
                    int[] tmpA = { isMatch[(int) state][(int) posState] };
                    rangeEncoder.encodeBit(tmpA, true);
                    isMatch[(int) state][(int) posState] = tmpA[0];
                    // The byte to code lies pendingCount bytes behind the finder, with its context
                    // byte just before it.
                    ByteWindow pby = inWindow.getCurrentPosition(coder).minus(pendingCount);
                    byte curByte = pby.get(0);
                    ProbView subCoder = getLiteralProbs(startPos, pby.get(-1));
                    if (state < 7)
                        rangeEncoder.encodeLiteral(subCoder.copy(), curByte & 0xFF);
                    else {
                        byte matchByte = pby.get(-(reps.rep0 + 1));
                        rangeEncoder.encodeMatchedLiteral(subCoder.copy(), curByte & 0xFF, matchByte & 0xFF);
                    }
                    state = literalNextState[(int) state];
                }
                else {
                    int[] tmpA = { isMatch[(int) state][(int) posState] };
                    rangeEncoder.encodeBit(tmpA, false);
                    isMatch[(int) state][(int) posState] = tmpA[0];
                    // Rep branch: isRepG0, isRepG1 and isRepG2 choose the index, and a non-zero
                    // index moves its distance to the front of reps.
                    if (back < 4) {
                        int[] tmpB = { isRep[(int) state] };
                        rangeEncoder.encodeBit(tmpB, false);
                        isRep[(int) state] = tmpB[0];
                        if (back == 0) {
                            int[] tmpC = { isRepG0[(int) state] };
                            rangeEncoder.encodeBit(tmpC, true);
                            isRepG0[(int) state] = tmpC[0];
                            int[] tmpD = { isRep0Long[(int) state][(int) posState] };
                            // For rep0, a length of 1 marks a short rep, and no length is coded
                            // then.
                            rangeEncoder.encodeBit(tmpD, len == 1);
                            isRep0Long[(int) state][(int) posState] = tmpD[0];
                        }
                        else {
                            long distance = reps.get(back);
                            int[] tmpE = { isRepG0[(int) state] };
                            rangeEncoder.encodeBit(tmpE, false);
                            isRepG0[(int) state] = tmpE[0];
                            if (back == 1) {
                                int[] tmpF = { isRepG1[(int) state] };
                                rangeEncoder.encodeBit(tmpF, true);
                                isRepG1[(int) state] = tmpF[0];
                            }
                            else {
                                int[] tmpG = { isRepG1[(int) state] };
                                rangeEncoder.encodeBit(tmpG, false);
                                isRepG1[(int) state] = tmpG[0];
                                int[] tmpH = { isRepG2[(int) state] };
                                rangeEncoder.encodeBit(tmpH, 0 == (back - 2));
                                isRepG2[(int) state] = tmpH[0];
                                if (back == 3)
                                    reps.rep3 = reps.rep2;

                                reps.rep2 = reps.rep1;
                            }
                            reps.rep1 = reps.rep0;
                            reps.rep0 = distance;
                        }
                        if (len == 1)
                            state = shortRepNextState[(int) state];
                        else {
                            repLenEncoder.encode(rangeEncoder, len - 2, posState, !fastMode, BitModelArray.of(probPriceTable));
                            state = repNextState[(int) state];
                        }
                    }
                    else {
                        int[] tmpB = { isRep[(int) state] };
                        rangeEncoder.encodeBit(tmpB, true);
                        isRep[(int) state] = tmpB[0];
                        state = matchNextState[(int) state];
                        lenEncoder.encode(rangeEncoder, len - 2, posState, !fastMode, BitModelArray.of(probPriceTable));
                        // New match: the slot is coded in the tree for its length row, then the
                        // footer. Slots 4..13 use reverse-tree bits; slots 14 and up use direct
                        // bits plus four align bits. Distance 200: slot 15, base 192, reduced
                        // value 8, so the 2 direct bits are 0 and the align value is 8.
                        long distance = back - 4;
                        long posSlot = posSlot(distance);
                        rangeEncoder.encodeBitTree(ProbView.of(posSlotEncoders[(int) lenToPosState(len)]), 6, posSlot);
                        if (posSlot >= 4) {
                            int footerBits = (int) ((posSlot >> 1) - 1);
                            long baseVal = ((2 | (posSlot & 1)) << footerBits);
                            long posReduced = distance - baseVal;
                            if (posSlot < 14) {
                                rangeEncoder.encodeReverseBits(new ProbView(posEncoders, baseVal - posSlot - 1 & 0xffffffffL), footerBits, posReduced);
                            }
                            else {
                                rangeEncoder.encodeDirectBits(posReduced >> 4, footerBits - 4);
                                rangeEncoder.encodeReverseBits(ProbView.of(alignProbs), 4, posReduced & ((1 << 4) - 1));
                                ++alignPriceCount;
                            }
                        }
                        reps.rep3 = reps.rep2;
                        reps.rep2 = reps.rep1;
                        reps.rep1 = reps.rep0;
                        reps.rep0 = distance;
                        ++matchPriceCounter;
                    }
                }
                // Each coded length is taken off pendingCount. Zero means the coder has caught up
                // with the finder, the only point where prices are refreshed and limits checked.
                pendingCount -= len;
                startPos = startPos + len & 0xffffffffL;
                if (pendingCount == 0) {
                    if (!fastMode) {
                        if (matchPriceCounter >= (1 << 7)) {
                            updatePrices();
                        }
                        if (alignPriceCount >= (1 << 4)) {
                            updateAlignPrices();
                        }
                    }
                    if (inWindow.getAvailableBytes(coder) == 0) {
                        break;
                    }
                    long processed = startPos - startPosInput & 0xffffffffL;
                    if (useLimits) {
                        // Continues while consumed input plus 4396 bytes is below maxInputSize and
                        // the coded output plus a margin is below maxOutputSize; otherwise the
                        // chunk ends here without finishing the stream.
                        if ((processed + 4096 + 300) < maxInputSize && (rangeEncoder.getProcessed() + ValueConverter.toClampedLong(8192, 9)) < ValueConverter.toClampedLong(maxOutputSize, 10)) {
                            continue;
                        }

                        break;
                    }
                    // Without limits, returns after 32768 or more bytes so that encodeUntilDone
                    // can report progress; processedBytes is updated first.
                    if (processed >= (1 << 15)) {
                        processedBytes = ValueConverter.toClampedLong(processedBytes + ValueConverter.toClampedLong((startPos - startPosInput), 10), 11);
                        return getResult();
                    }
                }
            }
        }
        // Input is used up: records the bytes coded and closes the stream.
        processedBytes = ValueConverter.toClampedLong(processedBytes + ValueConverter.toClampedLong((startPos - startPosInput), 10), 11);
        return finishEncoding(startPos);
    }

    /**
     * Allocates the range coder and, when the literal buffers are missing or sized for another lc
     * + lp, both literal buffers of 0x300 << (lc + lp) entries (6144 for lc = 3, lp = 0). It
     * returns 2 on any allocation failure, then opens the match finder.
     */
    private int prepare(long inSize, BufferPool releaseBuffers_p, BufferPool out_p) {
        if (!rangeEncoder.allocate(releaseBuffers_p)) {
            return 2;
        }
        boolean keepHistory = matchFinder.binaryTreeMode;
        initialized = false;
        int numProbs = literalContextBits + literalPosBits;
        if ((literalProbs == null) || (savedState.getLiteralProbs() == null) || (allocatedPosBits != numProbs)) {
            releaseBuffers(releaseBuffers_p);
            literalProbs = releaseBuffers_p.allocate(0x300 << numProbs);
            savedState.setLiteralProbs(releaseBuffers_p.allocate(0x300 << numProbs));
            if ((literalProbs == null) || (savedState.getLiteralProbs() == null)) {
                releaseBuffers(releaseBuffers_p);
                return 2;
            }
            allocatedPosBits = numProbs;
        }
        matchFinder.bigHash = (dictSize > 16777216L);
        // History defaults to 4096 bytes and is raised to inSize - dictSize when the input exceeds
        // the dictionary plus 4096.
        long historySize = (1 << 12);
        if (((historySize + dictSize) < inSize)) {
            historySize = inSize - dictSize;
        }
        if ((!initialized)) {
            if (!matchFinder.open(dictSize, historySize, niceLength, 273, out_p)) {
                return 2;
            }
            coder = matchFinder;
            if (!(matchFinder.binaryTreeMode)) {
                throw new NotImplementedException();
            }
            if ((matchFinder.hashByteCount) == 2) {
                throw new NotImplementedException();
            }
            if ((matchFinder.hashByteCount) == 3) {
                throw new NotImplementedException();
            }
            inWindow = new BinaryTreeInWindow();
        }
        return 0;
    }

    /**
     * Sets every probability to 1024, half of the 2048 scale, so 0 and 1 start equally likely. It
     * also clears the state, reps and parser positions and computes both position masks, which are
     * set nowhere else.
     */
    private void resetProbs() {
        state = 0;
        reps = new RepDistances();
        rangeEncoder.init();
        int i;
        for (i = 0; i < 12; ++i) {
            for (int j = 0; j < (1 << 4); ++j) {
                isMatch[i][j] = (int) (((1 << 11) >> 1));
                isRep0Long[i][j] = (int) (((1 << 11) >> 1));
            }
            isRep[i] = (int) (((1 << 11) >> 1));
            isRepG0[i] = (int) (((1 << 11) >> 1));
            isRepG1[i] = (int) (((1 << 11) >> 1));
            isRepG2[i] = (int) (((1 << 11) >> 1));
        }
        long num = 0x300L << (literalPosBits + literalContextBits);
        for (i = 0; i < num; ++i)
            literalProbs[i] = (1 << 11) >> 1;

        for (i = 0; i < 4; ++i) {
            ProbView encoders = ProbView.of(posSlotEncoders[i]);
            for (long j = 0; j < 64; ++j)
                encoders.set(j, (1 << 11) >> 1);

        }
        for (i = 0; i < (1 << (14 / 2)) - 14; ++i)
            posEncoders[i] = (1 << 11) >> 1;

        lenEncoder.init();
        repLenEncoder.init();
        for (i = 0; i < (1 << 4); ++i)
            alignProbs[i] = (1 << 11) >> 1;

        optimumPos = 0;
        backtrackPos = 0;
        pendingCount = 0;
        posStateMask = (1L << posStateBits) - 1;
        literalPosMask = (1L << literalPosBits) - 1;
    }

    /**
     * Refreshes distance and align prices (normal mode only) and sizes both length price tables
     * for lengths 2..niceLength; niceLength 32 gives 31 entries per position state. updatePrices
     * relies on distTableSize set in startEncoding.
     */
    private void initLenEncoders() {
        if ((!fastMode)) {
            updatePrices();
            updateAlignPrices();
        }
        long tableSize = (niceLength + 1) - 2;
        lenEncoder.setTableSize(tableSize);
        repLenEncoder.setTableSize(tableSize);
        lenEncoder.updateTables(1L << posStateBits, BitModelArray.of(probPriceTable));
        repLenEncoder.updateTables(1L << posStateBits, BitModelArray.of(probPriceTable));
    }

    private int startEncoding(long in_pSize, BufferPool releaseBuffers_p, BufferPool out_p) {
        long i;
        // distTableSize is twice the bit count of the dictionary size rounded up to a power of
        // two: 1 << 20 gives i = 20 and 40 slots.
        for (i = 0; i < maxDictBits; i++) {
            if (dictSize <= (1L << (int) i)) {
                break;
            }
        }
        distTableSize = i * 2;
        finished = false;
        errorCode = 0;
        int code = 0;
        if ((code = prepare(in_pSize, releaseBuffers_p, out_p)) != 0) {
            return code;
        }
        // Models are reset only after prepare because literalProbs exists only once prepare has
        // allocated it.
        resetProbs();
        initLenEncoders();

        processedBytes = 0;
        return 0;
    }

    /**
     * Switches the match finder to read from buffer directly, with length bytes available, instead
     * of from a stream.
     */
    private void setInput(ByteWindow buffer, long length) {
        matchFinder.setDirectInput(true);
        matchFinder.buffer = buffer.copy();
        matchFinder.setDirectInputRemaining(length);
    }

    /**
     * Reads from inStream and writes to outStream; passing 0 as the input size keeps the default
     * history size in prepare.
     */
    private int encodeToSink(ByteSink outStream, ByteSource inStream, BufferPool releaseBuffers_p, BufferPool out_p) {
        matchFinder.stream = inStream;
        needsSetup = true;
        rangeEncoder.setOutStream(outStream);

        return startEncoding(0, releaseBuffers_p, out_p);
    }

    /*package*/final int encodeInput(ByteSource inStream, long inputSize, BufferPool releaseBuffers_p, BufferPool out_p) {
        // Sets only the input stream; encodeChunk sets the output sink on each call.
        matchFinder.stream = inStream;
        needsSetup = true;
        return startEncoding(inputSize & 0xffffffffL, releaseBuffers_p, out_p);
    }

    /*package*/final int encodeBuffer(ByteWindow buffer, long length, long inputSize, BufferPool releaseBuffers_p, BufferPool out_p) {
        // Input comes straight from buffer; inputSize sizes the match finder history in prepare.
        setInput(buffer.copy(), length);
        needsSetup = true;
        return startEncoding(inputSize & 0xffffffffL, releaseBuffers_p, out_p);
    }

    public final void clear() {
    }

    /*package*/final ByteWindow getWindow() {
        // Points at the next byte to be coded, pendingCount bytes behind the finder.
        return inWindow.getCurrentPosition(coder).minus(pendingCount).copy();
    }

    /**
     * Runs encodeLoop slice by slice, reporting processed input and output after each slice. A
     * non-zero report aborts with 10, and the last report after finishing can also turn the result
     * into 10.
     */
    private int encodeUntilDone(ProgressCallback progress) {
        int code = 0;
        for (; ; ) {
            code = encodeLoop(false, 0, 0);
            if (code != 0)
                break;

            if (finished) {
                if (progress != null) {
                    code = progress.report(processedBytes, rangeEncoder.getProcessed());
                    if (code != 0) {
                        code = 10;
                    }
                }
                break;
            }
            if (progress != null && progress.report(processedBytes, rangeEncoder.getProcessed()) != 0) {
                code = 10;
                break;
            }
        }
        clear();
        return code;
    }

    /**
     * Skips num bytes already covered by a chosen match; they stay pending until encodeLoop
     * subtracts the match length.
     */
    private void advance(long num) {
        if (num != 0) {
            pendingCount += num;
            inWindow.skip(coder, num);
        }
    }

    /**
     * Reads the matches at the finder's position into matchDistances, returns the longest length,
     * and puts the number of array entries, two per pair, in back[0]. It counts the byte as
     * pending. Pairs (3, 10) and (5, 200) give back[0] = 4 and length matchDistances[2] = 5.
     */
    private long readMatch(long[] back) {
        availableBytes = inWindow.getAvailableBytes(coder);
        long numDistancePairs = inWindow.getMatches(coder, BitModelArray.of(matchDistances));
        long lenRes = 0;
        if (numDistancePairs > 0) {
            lenRes = matchDistances[(int) (numDistancePairs - 2)];
            // A match reported at exactly niceLength is extended by direct comparison, up to 273
            // or the available bytes.
            if (lenRes == niceLength) {
                // extend the longest match beyond the nice length
                ByteWindow pby = inWindow.getCurrentPosition(coder).minus(1);
                // Stored distances are one less than the byte offset, hence the + 1.
                long distance = matchDistances[(int) (numDistancePairs - 1)] + 1;
                long limit = availableBytes;
                if (limit > 273)
                    limit = 273;

                ByteWindow pby2 = pby.minus(distance);
                while (lenRes < limit && pby.get(lenRes) == pby2.get(lenRes))
                    ++lenRes;

            }
        }
        ++pendingCount;
        back[0] = numDistancePairs;
        return lenRes;
    }

    /**
     * isRepG0 picks rep0 and isRep0Long marks length 1; both are priced as the bit encodeLoop
     * codes as true.
     */
    private long getShortRepPrice(long state, long posState) {
        return getPrice(isRepG0[(int) state]) + getPrice(isRep0Long[(int) state][(int) posState]);
    }

    /**
     * Prices the bits that pick a rep index: rep0 needs isRepG0 and the not-short bit, rep1 adds
     * isRepG1, and rep2 and rep3 add isRepG2 with bit repIndex - 2. Throughout this class, a bit
     * coded as true is priced with getPrice and a bit coded as false with getComplementPrice.
     */
    private long getRepMatchPrice(long repIndex, long state, long posState) {
        long price;
        if (repIndex == 0) {
            price = getPrice(isRepG0[(int) state]) + getComplementPrice(isRep0Long[(int) state][(int) posState]);
        }
        else {
            price = getComplementPrice(isRepG0[(int) state]);
            if (repIndex == 1)
                price += getPrice(isRepG1[(int) state]);
            else {
                price += getComplementPrice(isRepG1[(int) state]);
                price += getPriceXor(isRepG2[(int) state], repIndex - 2);
            }
        }
        return price;
    }

    /**
     * Full price of a rep match of len bytes: the rep length table entry plus the bits that pick
     * the index.
     */
    private long getRepLengthPrice(long repIndex, long len, long state, long posState) {
        return repLenEncoder.getPrices()[(int) posState][(int) (len - 2)] + getRepMatchPrice(repIndex, state, posState);
    }

    /**
     * Reverses the chain of posPrev and backPrev links from cur back to node 0 so the path can be
     * read forwards. A node reached through a literal is split into an explicit literal step, and
     * for prev2 paths the earlier rep or match becomes its own step. optimumPos keeps the end, and
     * the first step's length and back value are returned.
     */
    private long backtrack(long[] backRes, long cur) {
        long posMem = optimum[(int) cur].posPrev;
        long backMem = optimum[(int) cur].backPrev;
        optimumPos = cur;
        do {
            if (optimum[(int) cur].prev1IsChar) {
                optimum[(int) posMem].makeAsChar();
                optimum[(int) posMem].posPrev = posMem - 1;
                if (optimum[(int) cur].prev2) {
                    optimum[(int) (posMem - 1)].prev1IsChar = false;
                    optimum[(int) (posMem - 1)].posPrev = optimum[(int) cur].posPrev2;
                    optimum[(int) (posMem - 1)].backPrev = optimum[(int) cur].backPrev2;
                }
            }
            long posPrev = posMem;
            long backCur = backMem;
            backMem = optimum[(int) posPrev].backPrev;
            posMem = optimum[(int) posPrev].posPrev;
            optimum[(int) posPrev].backPrev = backCur;
            optimum[(int) posPrev].posPrev = cur;
            cur = posPrev;
        } while (cur != 0);

        backRes[0] = optimum[0].backPrev;
        backtrackPos = optimum[0].posPrev;
        return backtrackPos;
    }

    /**
     * Price of bit symbol (0 or 1) under prob, like bitPrice but reading probPriceTable directly.
     */
    private long getPriceXor(int prob, long symbol) {
        return probPriceTable[(prob & 0xFFFF ^ -(int) symbol & 0x7ff) >> 4];
    }

    /**
     * Price of the bit that encodeLoop codes as true.
     */
    private long getPrice(int prob) {
        return probPriceTable[(prob & 0xFFFF) >> 4];
    }

    /**
     * Price of the bit that encodeLoop codes as false, taken from the flipped 11-bit probability.
     */
    private long getComplementPrice(int prob) {
        return probPriceTable[(prob & 0xFFFF ^ 0x7ff) >> 4];
    }

    // Copies encoded bytes into a caller-supplied buffer, truncating at its remaining capacity.
    private static final class BufferSink implements ByteSink {
        /**
         * Destination window; it moves forward after each write.
         */
        public ByteWindow buffer = new ByteWindow();
        /**
         * Bytes of room left; a write larger than this is cut short.
         */
        public long remaining;
        public boolean truncated;

        /**
         * Copies up to remaining bytes into buffer and advances it. A cut write sets truncated and
         * returns the smaller count, which encodeChunk reports as code 7. Overlapping regions of
         * the same array raise InvalidOperationException.
         */
        @Override
        public final long write(ByteWindow inBuffer, long size) {
            if (remaining < size) {
                size = remaining;
                truncated = true;
            }
            ByteWindow dest = buffer.copy();
            ByteWindow src = inBuffer.copy();
            int count = (int) size;
            if ((dest.array == src.array) && (src.getOffset() < dest.getOffset() + count) && (dest.getOffset() < src.getOffset() + count)) {
                throw new InvalidOperationException(Localizer.get(new byte[] { 110, 108, 98, 115, 108, 37, 77, -87, -65, 79, 99, 32, 114, 100, 104, -128, -44, 102, 119, -54, 71, 117, 114, 111, 100 }));
            }
            ArrayUtils.copy(src.array, src.getOffset(), dest.array, dest.getOffset(), count);
            remaining = (int) remaining - size;
            buffer = buffer.plus(size).copy();
            return size;
        }
    }
}
