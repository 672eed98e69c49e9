/*
 * Chooses intra prediction modes for one macroblock and quantizes its luma and chroma residuals,
 * scoring each candidate as distortion plus lambda-weighted coding cost. decimate is the entry
 * point: depending on rdOpt it either runs the full rate-distortion search (pickBestIntra16, then
 * optionally pickBestIntra4, then pickBestUv) or a distortion-only mode pick followed by
 * simpleQuantize. Each reconstruct method forward-transforms the source against a prediction,
 * quantizes (optionally through trellisQuantizeBlock), inverse-transforms into an output area and
 * returns a bitmask of blocks with nonzero levels. Beyond the ModeScore results, all state lives
 * in the shared iterator: block index, buffer offsets and the top/left nonzero flags that give
 * each block its coding context, so blocks must be handled in the iterator's order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize")
public class Quantize {
    /**
     * Same value as the nonzero-coefficient threshold passed to isFlat in pickBestIntra16.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.FlatnessLimitI16")
    @Internal2
    private static final int flatnessLimitI16 = 10;

    /**
     * Same value as the nonzero-coefficient threshold passed to isFlat in pickBestIntra4.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.FlatnessLimitI4")
    @Internal2
    private static final int flatnessLimitI4 = 3;

    /**
     * Same value as the nonzero-coefficient threshold passed to isFlat in pickBestUv.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.FlatnessLimitUv")
    @Internal2
    private static final int flatnessLimitUv = 2;

    /**
     * Same value as the per-block flatness penalty added in pickBestIntra4 and pickBestUv;
     * pickBestIntra16 adds 2240, which is 140 times its 16 blocks.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.FlatnessPenalty")
    @Internal2
    private static final int flatnessPenalty = 140;

    /**
     * Same value as the starting sum of the intra4 pass in distoRefine, so intra4 must undercut
     * intra16 by more than this amount to win.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.I4Penalty")
    @Internal2
    private static final int i4Penalty = 4000;

    /**
     * MinDelta and MaxDelta match the range of the offset m in trellisQuantizeBlock, which tries
     * level0 + 0 and level0 + 1 at each position.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.MaxDelta")
    @Internal2
    private static final int maxDelta = 1;

    /**
     * Lower end of that offset range; the rounded-down level itself.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.MinDelta")
    @Internal2
    private static final int minDelta = 0;

    /**
     * Same as the two candidate states per coefficient position in trellisQuantizeBlock, whose
     * node and score-state arrays have length 2.
     */
    @Documented
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.NumNodes")
    @Internal2
    private static final int numNodes = 2;
    /**
     * Shared macroblock cursor: every method reads and writes the block index, buffer offsets,
     * per-block nonzero context flags and chosen modes through it; being final, it binds this
     * instance to one iterator.
     */
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.iterator")
    @Constant
    @Internal2
    private final Vp8EncIterator iterator;

    /**
     * Only keeps the iterator; no work is done until decimate is called.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.#ctor(Vp8EncIterator)")
    public Quantize(Vp8EncIterator iterator) {
        this.iterator = iterator;
    }

    /**
     * Runs one macroblock through mode selection and quantization and returns true when no block
     * kept a nonzero level. rdOpt above 0 selects the rate-distortion search, 0 or below selects
     * distortion-only refinement plus simpleQuantize. An encoder method of 2 or more also tries
     * per-block intra4 modes in either path.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.Decimate(ModeScore,Vp8RdLevel)")
    public final boolean decimate(ModeScore[] ModeScore, int rdOpt) {
        int method = this.iterator.getEncoder().getMethod();
        // The result score starts at a large value before any mode is scored.
        ModeScore[0].setScore(36028797018963967L);
        FilterInitializer.resetFilter(this.iterator);
        FilterInitializer.setupFilter(this.iterator);
        if (rdOpt > 0) {
            // rdOpt 3 and above turn the iterator's skip flag on for the whole search; 1 and 2
            // turn it off.
            this.iterator.setSkipFlag(rdOpt >= 3);
            // Order matters: intra16 runs first and leaves a scored result in ModeScore[0], which
            // pickBestIntra4 must beat to replace it.
            this.pickBestIntra16(ModeScore);
            if (method >= 2) {
                this.pickBestIntra4(ModeScore);
            }
            this.pickBestUv(ModeScore);
            // At rdOpt 2 the residuals are quantized again by simpleQuantize with the skip flag
            // set, replacing the rdFlags from the search.
            if (rdOpt == 2) {
                this.iterator.setSkipFlag(true);
                this.simpleQuantize(ModeScore[0]);
            }
        } else {
            this.distoRefine(method >= 2);
            this.simpleQuantize(ModeScore[0]);
        }
        // rdFlags holds one nonzero bit per block (luma in bits 0-15, chroma in 16-23, the intra16
        // DC result at 24), so zero means every level is zero.
        boolean isSkip = ModeScore[0].getRdFlags() == 0;
        this.iterator.setSkip(isSkip);
        return isSkip;
    }

    /**
     * Cost of coding level v: its fixed cost plus the context table entry p, whose index is capped
     * at 67. Example: v = 100 reads levelFixedCosts[100] and p[67]. v must be non-negative and
     * within levelFixedCosts; the trellis caller keeps it at 2047 or below.
     */
    @Exported
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.LevelCost(int[],int)")
    public static int levelCost(int[] p, int v) {
        return com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.levelFixedCosts[v] + p[v > 67 ? 67 : v];
    }

    /**
     * Picks modes by prediction distortion alone, without quantizing. The intra16 pass runs when
     * tryBothModes is set or the macroblock type is 1, the intra4 pass when tryBothModes is set or
     * the type is not 1. Results go to the iterator as the intra16 mode and, only if the intra4
     * total wins, as the 16 per-block modes.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.DistoRefine(bool)")
    private void distoRefine(boolean tryBothModes) {
        int isI16 = ((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder().getMacroblocks()
                .get_Item(this.iterator.getMbIndex())).getType() == 1 ? 1 : 0;
        // Carries the intra16 winner into the intra4 pass; when intra16 is not tried it stays
        // large, so it does not cut the intra4 loop short.
        long bestScore = 36028797018963967L;
        if (tryBothModes || isI16 != 0) {
            int bestMode = -1;
            for (int mode = 0; mode < 4; mode++) {
                int reference = this.iterator.getPredOffset() + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.i16ModeOffsets[mode];
                int src = this.iterator.getYuvInOffset() + 0;
                long score = this.iterator.getEncoder().getDsp().tDisto4x4(this.iterator.getBps(), src, this.iterator.getBps(), reference);
                if (score < bestScore) {
                    bestMode = mode;
                    bestScore = score;
                }
            }
            this.iterator.setI16Mode((byte) bestMode);
        }
        if (tryBothModes || isI16 == 0) {
            byte[] modesI4 = new byte[16];
            // Starting at 4000 means intra4 wins only if its summed block distortion is more than
            // 4000 below intra16. Example: intra16 best 10000 and block sum 5900 gives 9900 <
            // 10000, intra4 kept; a sum of 6100 gives 10100, rejected.
            long scoreI4 = 4000L;
            this.iterator.resetBlocks();
            do {
                int bestI4Mode = -1;
                long bestSubScore = 36028797018963967L;
                int src = this.iterator.getYuvInOffset() + 0 + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()];
                // Prepared per block, inside the loop, before the 10 candidate predictions at
                // i4ModeOffsets are read.
                FilterInitializer.prepareFilter(this.iterator);
                for (int mode = 0; mode < 10; mode++) {
                    int reference = this.iterator.getPredOffset() + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.i4ModeOffsets[mode];
                    long score = this.iterator.getEncoder().getDsp().disto4x4(this.iterator.getBps(), src, this.iterator.getBps(), reference);
                    if (score < bestSubScore) {
                        bestI4Mode = mode;
                        bestSubScore = score;
                    }
                }
                modesI4[this.iterator.getBlockIndex()] = (byte) bestI4Mode;
                scoreI4 += bestSubScore;
            } while (scoreI4 < bestScore && this.iterator.nextBlock(this.iterator.getYuvInOffset() + 0));
            // Only a sum still below bestScore is stored; an early exit leaves scoreI4 at or above
            // it.
            if (scoreI4 < bestScore) {
                this.iterator.setModesI4(modesI4);
            }
        }
    }

    /**
     * Estimates the coefficient coding cost of an intra16 result: the DC block first with context
     * topNz[8] + leftNz[8], then the 16 AC blocks in raster order. Each block's context is the sum
     * of the flags above and left of it, and the flags are overwritten with that block's own
     * result as it goes, so block (x, y) sees the outcome of (x, y-1) and (x-1, y).
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.GetCostLuma16(ModeScore)")
    private int getCostLuma16(ModeScore Rd) {
        int cost = 0;
        this.iterator.initCosts();
        Vp8Residual residual = new Vp8Residual(0, 1, this.iterator.getEncoder());
        residual.setCoeffs(Rd.getYOut());
        int totalCost = cost + residual.cost(this.iterator.getTopNz()[8] + this.iterator.getLeftNz()[8]);
        // Re-initialized for the AC blocks with different first and type arguments than the DC
        // block used.
        residual.init(1, 0, this.iterator.getEncoder());
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                int ctx = this.iterator.getTopNz()[x] + this.iterator.getLeftNz()[y];
                residual.setCoeffs(Rd.getLevels()[x + y * 4]);
                totalCost += residual.cost(ctx);
                // This block's flag becomes 1 when residual.value is 0 or more; later blocks in
                // the same row and column use it as context.
                int nz = IntegerUtils.toInt32(Boolean.valueOf(residual.value >= 0));
                this.iterator.getLeftNz()[y] = nz;
                this.iterator.getTopNz()[x] = nz;
            }
        }
        return totalCost;
    }

    /**
     * Cost of one intra4 block's levels, with context from the flags above and left; x = index & 3
     * and y = index >> 2, so block 6 reads topNz[2] and leftNz[1]. Unlike getCostLuma16 it leaves
     * the flags untouched; pickBestIntra4 sets them once a mode is chosen.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.GetCostLuma4(short[])")
    private int getCostLuma4(short[] levels) {
        int x = this.iterator.getBlockIndex() & 3;
        int y = this.iterator.getBlockIndex() >> 2;
        int cost = 0;
        Vp8Residual residual = new Vp8Residual(0, 3, this.iterator.getEncoder());
        int ctx = this.iterator.getTopNz()[x] + this.iterator.getLeftNz()[y];
        residual.setCoeffs(levels);
        return cost + residual.cost(ctx);
    }

    /**
     * Returns the row of mode costs selected by the modes of the blocks above and left of the
     * current block. Inside the macroblock these come from modes, already filled for earlier
     * blocks; in the left column and top row they are read from the encoder's Yuv array at YOffset
     * (one byte before the row, or one stride above). Example: block 6 (x 2, y 1) uses modes[5] as
     * left and modes[2] as top.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.GetCostModeI4(byte[])")
    private short[] getCostModeI4(byte[] modes) {
        int stride = this.iterator.getEncoder().getStride();
        int x = this.iterator.getBlockIndex() & 3;
        int y = this.iterator.getBlockIndex() >> 2;
        int left = (x == 0 ? this.iterator.getEncoder().getYuv()[this.iterator.getYOffset() + y * stride - 1]
                : modes[this.iterator.getBlockIndex() - 1]) & 0xff;
        byte top = y == 0 ? this.iterator.getEncoder().getYuv()[this.iterator.getYOffset() - stride + x]
                : modes[this.iterator.getBlockIndex() - 4];
        return com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.fixedCostsI4[top & 0xff][left];
    }

    /**
     * Cost of the eight chroma blocks, two channels of 2 x 2. ch takes 0 and 2, so the first
     * channel uses context slots 4-5 and levels 0-3, the second slots 6-7 and levels 4-7. Example:
     * ch 2, x 1, y 1 reads topNz[7] + leftNz[7] and levels[7]. Flags are updated after each block
     * as in getCostLuma16.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.GetCostUv(ModeScore)")
    private int getCostUv(ModeScore Rd) {
        int cost = 0;
        this.iterator.initCosts();
        Vp8Residual residual = new Vp8Residual(0, 2, this.iterator.getEncoder());
        for (int ch = 0; ch <= 2; ch += 2) {
            for (int y = 0; y < 2; y++) {
                for (int x = 0; x < 2; x++) {
                    int ctx = this.iterator.getTopNz()[4 + ch + x] + this.iterator.getLeftNz()[4 + ch + y];
                    residual.setCoeffs(Rd.getUvLevels()[ch * 2 + x + y * 2]);
                    cost += residual.cost(ctx);
                    int nz = IntegerUtils.toInt32(Boolean.valueOf(residual.value >= 0));
                    this.iterator.getLeftNz()[4 + ch + y] = nz;
                    this.iterator.getTopNz()[4 + ch + x] = nz;
                }
            }
        }
        return cost;
    }

    /**
     * Counts nonzero entries 1-15 of each of n consecutive 16-entry blocks, skipping entry 0, with
     * one running count across all blocks; returns false as soon as it exceeds threshold,
     * otherwise true (also when n is 0). Example: threshold 2 with one nonzero entry in each of
     * three blocks fails at the third.
     */
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.IsFlat(short[],int,int,long)")
    private static boolean isFlat(short[] levels, int offset, int n, long threshold) {
        long score = 0L;
        while (n-- > 0) {
            for (int i = 1; i < 16; i++) {
                score += (long) IntegerUtils.toInt32(Boolean.valueOf(levels[offset + i] != 0));
                if (score > threshold) {
                    return false;
                }
            }
            offset += 16;
        }
        return true;
    }

    /**
     * Multiplies and divides by 256 with rounding, as (a * b + 128) >> 8 since + binds tighter
     * than >>. Example: 3 * 200 = 600, plus 128 = 728, shifted gives 2.
     */
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.Mult8B(int,int)")
    private static int mult8B(int a, int b) {
        return a * b + 128 >> 8;
    }

    /**
     * Tries the four 16x16 luma modes, each fully reconstructed and scored, and leaves the winner
     * in ModeScore[0], its mode in the iterator and its pixels at the YuvOut2 offset.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.PickBestIntra16(ModeScore)")
    private void pickBestIntra16(ModeScore[] ModeScore) {
        int numBlocks = 16;
        SegmentInfo segment = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff];
        int lambda = segment.getLambdaI16();
        int tlambda = segment.getTlambda();
        int src = this.iterator.getYuvInOffset() + 0;
        ModeScore rdTmp = new ModeScore();
        ModeScore rdBest = ModeScore[0];
        // Marks the caller's object as having no mode yet.
        ModeScore[0].setMode(-1);
        for (int mode = 0; mode < 4; mode++) {
            // Each mode writes into the current YuvOut area; when it wins, swapOut moves that area
            // to YuvOut2 and the next mode reuses the other one, so the winner's pixels are not
            // overwritten.
            int dst = this.iterator.getYuvOutOffset() + 0;
            rdTmp.setMode(mode);
            rdTmp.setRdFlags(this.reconstructIntra16(rdTmp, this.iterator.getBps(), dst, mode));
            rdTmp.setDistortion((long) this.iterator.getEncoder().getDsp().tDisto4x4(this.iterator.getBps(), src, this.iterator.getBps(), dst));
            // Spectral distortion is only computed when tlambda is nonzero; it is the
            // trellisCost16 result scaled by tlambda / 256 with rounding.
            rdTmp.setSpectralDistortion(tlambda != 0
                    ? mult8B(tlambda,
                    this.iterator.getEncoder().getDsp()
                    .trellisCost16(this.iterator.getBps(), src, this.iterator.getBps(), dst, com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.weightY, 0)) : 0L);
            rdTmp.setRate((long) com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.fixedCostsI16[mode]);
            rdTmp.setHeader((long) this.getCostLuma16(rdTmp));
            // A non-zero mode whose 16 blocks hold at most 10 nonzero AC levels in total gets a
            // 2240 penalty, 140 per block times 16, while mode 0 is exempt.
            if (mode > 0 && isFlat(rdTmp.getYCoeffs(), 0, 16, 10L)) {
                rdTmp.setHeader(rdTmp.getHeader() + 2240L);
            }
            rdTmp.computeScore(lambda);
            // Mode 0 is accepted unconditionally, which also discards the large starting score.
            if (mode == 0 || rdTmp.getScore() < rdBest.getScore()) {
                // Holders let swapModeScore exchange the two references: the winner becomes rdBest
                // and the old best object becomes scratch for the next mode.
                ModeScore[] tmpHolder = {rdTmp};
                ModeScore[] bestHolder = {rdBest};
                swapModeScore(tmpHolder, bestHolder);
                rdTmp = tmpHolder[0];
                rdBest = bestHolder[0];
                this.swapOut();
            }
        }
        // After swaps rdBest may be a different object from the caller's, so the array slot is
        // repointed to it.
        if (!rdBest.equals(ModeScore[0])) {
            ModeScore[0] = rdBest;
        }
        // Rescored with the mode lambda, the same lambda pickBestIntra4 uses for the totals it
        // compares against this score.
        ModeScore[0].computeScore(segment.getLambdaMode());
        this.iterator.setI16Mode((byte) ModeScore[0].getMode());
        // With no nonzero AC block (low 16 flag bits clear) and distortion above the segment
        // minimum, the DC levels may raise the segment's max edge.
        if ((ModeScore[0].getRdFlags() & 0xffff) == 0 && ModeScore[0].getDistortion() > segment.getMinDisto()) {
            storeMaxDelta(segment, ModeScore[0].getYOut());
        }
    }

    /**
     * Searches the 10 intra4 modes for each of the 16 blocks in iterator order and replaces the
     * intra16 result in ModeScore[0] only if all blocks finish with a lower total score and within
     * the encoder's header budget; any early return leaves the intra16 choice in place.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.PickBestIntra4(ModeScore)")
    private void pickBestIntra4(ModeScore[] ModeScore) {
        int numBlocks = 1;
        SegmentInfo segment = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff];
        int lambda = segment.getLambdaI4();
        int tlambda = segment.getTlambda();
        int src0 = this.iterator.getYuvInOffset() + 0;
        int bestBlocks = this.iterator.getYuvOutOffset() + 0;
        int totalHeaderBits = 0;
        ModeScore rdBest = new ModeScore();
        ModeScore rdi4 = new ModeScore();
        ModeScore rdTmp = new ModeScore();
        // A zero budget disables intra4 entirely.
        if (this.iterator.getEncoder().getMaxI4Budget() == 0) {
            return;
        }
        // The running total starts from a fixed rate of 211, scored with the mode lambda.
        rdBest.setRate(211L);
        rdBest.computeScore(segment.getLambdaMode());
        this.iterator.resetBlocks();
        do {
            rdi4.reset();
            int bestMode = -1;
            int src = src0 + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()];
            // Neighbour modes come from ModeScore[0]'s intra4 modes, which this loop fills block
            // by block, so each block's mode costs depend on the choices for earlier blocks.
            short[] modeCosts = this.getCostModeI4(ModeScore[0].getModesI4());
            int bestBlock = bestBlocks + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()];
            // Scratch area for trial reconstructions, at a fixed distance from the prediction
            // offset.
            int tmpDst = this.iterator.getPredOffset() + 1672;
            FilterInitializer.prepareFilter(this.iterator);
            for (int mode = 0; mode < 10; mode++) {
                rdTmp.reset();
                short[] tmpLevels = new short[16];
                // The nonzero flag is shifted to this block's bit, so block 5 sets bit 5.
                rdTmp.setRdFlags(this.reconstructIntra4(tmpLevels, this.iterator.getBps(), src, this.iterator.getBps(), tmpDst, mode) << this.iterator.getBlockIndex());
                rdTmp.setDistortion((long) this.iterator.getEncoder().getDsp().disto4x4(this.iterator.getBps(), src, this.iterator.getBps(), tmpDst));
                rdTmp.setSpectralDistortion(tlambda != 0
                        ? mult8B(tlambda,
                        this.iterator.getEncoder().getDsp()
                        .trellisCost4(this.iterator.getBps(), src, this.iterator.getBps(), tmpDst, com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.weightY, 0))
                        : 0L);
                rdTmp.setRate((long) modeCosts[mode]);
                // A non-zero mode with at most 3 nonzero AC levels gets the 140 flatness penalty;
                // otherwise the header starts at 0.
                if (mode > 0 && isFlat(tmpLevels, 0, 1, 3L)) {
                    rdTmp.setHeader(140L);
                } else {
                    rdTmp.setHeader(0L);
                }
                rdTmp.computeScore(lambda);
                // the luma cost is only added when the cheaper estimate is already promising
                if (bestMode < 0 || rdTmp.getScore() < rdi4.getScore()) {
                    // The score is computed again with the coefficient cost added, and the mode is
                    // kept only if it still wins.
                    rdTmp.setHeader(rdTmp.getHeader() + this.getCostLuma4(tmpLevels));
                    rdTmp.computeScore(lambda);
                    if (bestMode < 0 || rdTmp.getScore() < rdi4.getScore()) {
                        rdi4.copyFrom(rdTmp);
                        bestMode = mode;
                        // Swapping offsets keeps the winner's pixels at bestBlock and makes the
                        // old best area the next trial's target, so no copy is needed per winning
                        // mode.
                        int[] tmpDstHolder = {tmpDst};
                        int[] bestBlockHolder = {bestBlock};
                        com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils.swap(tmpDstHolder, bestBlockHolder);
                        tmpDst = tmpDstHolder[0];
                        bestBlock = bestBlockHolder[0];
                        // The winning levels are stored in this block's slot of rdBest.
                        com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.copy(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.box(tmpLevels),
                                com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.box(rdBest.getLevels()[this.iterator.getBlockIndex()]),
                                rdBest.getLevels()[this.iterator.getBlockIndex()].length);
                    }
                }
            }
            rdi4.computeScore(segment.getLambdaMode());
            rdBest.copyFromScore(rdi4);
            // Intra4 is abandoned as soon as the accumulated score is no better than the intra16
            // score.
            if (rdBest.getScore() >= ModeScore[0].getScore()) {
                return;
            }
            // Header bits sum the chosen mode rates; exceeding getMaxI4Budget also abandons
            // intra4.
            totalHeaderBits += (int) rdi4.getRate();
            if (totalHeaderBits > this.iterator.getEncoder().getMaxI4Budget()) {
                return;
            }
            // If after the swaps the winner sits in the scratch area, its pixels are copied to the
            // block's place in the output.
            if (bestBlock != bestBlocks + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()]) {
                this.iterator.getEncoder().getDsp()
                        .copyBlock(this.iterator.getBps(), bestBlock, this.iterator.getBps(),
                        bestBlocks + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()]);
            }
            ModeScore[0].getModesI4()[this.iterator.getBlockIndex()] = (byte) bestMode;
            // Sets this block's context flags before the next block's cost and trellis calls read
            // them.
            int nz = rdi4.getRdFlags() != 0 ? 1 : 0;
            this.iterator.getLeftNz()[this.iterator.getBlockIndex() >> 2] = nz;
            this.iterator.getTopNz()[this.iterator.getBlockIndex() & 3] = nz;
        } while (this.iterator.nextBlock(bestBlocks));
        // Reached only when all 16 blocks beat intra16 within budget.
        ModeScore[0].copyFrom(rdBest);
        this.iterator.setModesI4(ModeScore[0].getModesI4());
        // The intra4 pixels were built at the YuvOut offset; swapping makes them YuvOut2, where
        // pickBestIntra16 also leaves its winner.
        this.swapOut();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.copy(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.boxArray(rdBest.getLevels(),
                1, true), com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.boxArray(ModeScore[0].getLevels(), 1, true),
                ModeScore[0].getLevels().length);
    }

    /**
     * Tries the four chroma modes on both channels and keeps the lowest score, writing its levels
     * and mode into Rdu[0] and its pixels at the YuvOut2 chroma area (offset 16).
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.PickBestUv(ModeScore)")
    private void pickBestUv(ModeScore[] Rdu) {
        int numBlocks = 8;
        int lambda = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff].getLambdaUv();
        int src = this.iterator.getYuvInOffset() + 16;
        int dst0 = this.iterator.getYuvOutOffset() + 16;
        int dst1 = this.iterator.getYuvOut2Offset() + 16;
        // bestDst and dst0 alternate between the two output areas: each trial writes to dst0, and
        // a win swaps them so the winner is kept while the next trial uses the other area.
        int bestDst = dst1;
        ModeScore rdBest = new ModeScore();
        Rdu[0].setUvMode(-1);
        for (int mode = 0; mode < 4; mode++) {
            ModeScore rdUv = new ModeScore();
            rdUv.setRdFlags(this.reconstructUv(rdUv, this.iterator.getBps(), dst0, mode));
            rdUv.setDistortion((long) this.iterator.getEncoder().getDsp().tDisto8x8(this.iterator.getBps(), src, this.iterator.getBps(), dst0));
            rdUv.setSpectralDistortion(0L);
            rdUv.setRate((long) com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.fixedCostsUv[mode]);
            rdUv.setHeader((long) this.getCostUv(rdUv));
            // Flatness here allows at most 2 nonzero AC levels over all 8 blocks, and the penalty
            // is 140 * 8 = 1120.
            if (mode > 0 && isFlat(rdUv.getUvCoeffs(), 0, numBlocks, 2L)) {
                rdUv.setHeader(rdUv.getHeader() + 140 * numBlocks);
            }
            rdUv.computeScore(lambda);
            // Mode 0 is accepted unconditionally, since rdBest holds no scored result yet.
            if (mode == 0 || rdUv.getScore() < rdBest.getScore()) {
                rdBest.copyFrom(rdUv);
                Rdu[0].setUvMode(mode);
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.copy(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.boxArray(rdUv.getUvLevels(),
                        1, true), com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.boxArray(Rdu[0].getUvLevels(), 1, true),
                        Rdu[0].getUvLevels().length);
                int[] bestDstHolder = {bestDst};
                int[] dstHolder = {dst0};
                com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils.swap(bestDstHolder, dstHolder);
                bestDst = bestDstHolder[0];
                dst0 = dstHolder[0];
            }
        }
        // The iterator receives Rdu[0]'s chroma output before Rdu[0]'s score fields are replaced
        // with the winner's.
        this.iterator.setUvOut(Rdu[0].getUvOut());
        Rdu[0].copyFromScore(rdBest);
        // The winner may sit in the YuvOut area; it is copied so the final chroma always ends at
        // dst1.
        if (bestDst != dst1) {
            this.iterator.getEncoder().getDsp().copyUvBlock(this.iterator.getBps(), bestDst, this.iterator.getBps(), dst1);
        }
    }

    /**
     * Scales n by the inverse quantizer iq, adds bias and drops 17 fraction bits. Example: n 100,
     * iq 13107, bias 0 gives 1310700 >> 17 = 9.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.Quantdiv(int,int,int)")
    private int quantdiv(int n, int iq, int bias) {
        return n * iq + bias >> 17;
    }

    /**
     * Trellis score: rate weighted by lambda plus distortion scaled by 256. Example: lambda 5,
     * rate 10, distortion 2 gives 50 + 512 = 562. Callers pass 0 for one term to get the other
     * alone.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.RdScoreTrellis(int,long,long)")
    private long rdScoreTrellis(int lambda, long rate, long distortion) {
        return rate * lambda + 256L * distortion;
    }

    /**
     * Transforms the 16 luma blocks against the prediction for mode, quantizes the DC values
     * through fwht and the AC values per block, then inverse-transforms into ytmp at yuvOut. The
     * returned mask has bit n for AC block n with nonzero levels and the DC result shifted to bit
     * 24.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.ReconstructIntra16(ModeScore,byte[],int,int)")
    private int reconstructIntra16(ModeScore ModeScore, byte[] ytmp, int yuvOut, int mode) {
        int reference = this.iterator.getPredOffset() + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.i16ModeOffsets[mode];
        int src = this.iterator.getYuvInOffset() + 0;
        SegmentInfo segment = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff];
        int nz = 0;
        short[] tmp = new short[256];
        short[] dcTmp = new short[16];
        // ftransform2 handles two neighbouring blocks per call, so n steps by 2 and each block's
        // 16 coefficients land at n * 16 of tmp.
        for (int n = 0; n < 16; n += 2) {
            this.iterator.getEncoder().getDsp()
                    .ftransform2(this.iterator.getBps(), src + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[n], this.iterator.getBps(),
                    reference + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[n], tmp, n * 16);
        }
        this.iterator.getEncoder().getDsp().fwht(tmp, 0, dcTmp, 0);
        // DC quantization uses the Y2 matrix and writes into YOut.
        int result = nz | this.iterator.getEncoder().getDsp().quantizeDc16(dcTmp, 0, ModeScore.getYOut(), 0, segment.getY2Matrix()) << 24;
        // With trellis on, blocks are quantized in raster order with their neighbour context,
        // updating the flags as they go; type 0 makes the trellis start at coefficient 1, leaving
        // the DC slot to the separate DC pass.
        if (this.iterator.isTrellis()) {
            this.iterator.initCosts();
            int n = 0;
            for (int y = 0; y < 4; y++) {
                int x = 0;
                while (x < 4) {
                    int ctx = this.iterator.getTopNz()[x] + this.iterator.getLeftNz()[y];
                    int nonZero = this.trellisQuantizeBlock(tmp, n * 16, ModeScore.getLevels()[n], 0, ctx, 0, segment.getY1Matrix(), segment.getTrellisLambdaI16());
                    this.iterator.getLeftNz()[y] = nonZero;
                    this.iterator.getTopNz()[x] = nonZero;
                    // The DC slot of each AC level block is forced to 0 because the DC values are
                    // held in YOut.
                    ModeScore.getLevels()[n][0] = 0;
                    result |= nonZero << n;
                    x++;
                    n++;
                }
            }
        } else {
            // Levels are gathered in one flat array, 16 per block, and handed over with
            // setYLevels.
            short[] levels = new short[ModeScore.getLevels().length * ModeScore.getLevels()[0].length];
            for (int n = 0; n < 16; n += 2) {
                // DC coefficients are coded separately through the WHT
                tmp[(n + 1) * 16] = 0;
                tmp[n * 16] = 0;
                result |= this.iterator.getEncoder().getDsp().quantizeBlock(tmp, n * 16, levels, n * 16, segment.getY1Matrix()) << n;
                com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert.isTrue(ModeScore.getLevels()[n + 0][0] == 0,
                        StringHelper.concat(new String[]{"rd.YAcLevels[", IntParser.toString(n), "][0] == 0"}));
                com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert.isTrue(ModeScore.getLevels()[n + 1][0] == 0,
                        StringHelper.concat(new String[]{"rd.YAcLevels[", IntParser.toString(n + 1), "][0] == 0"}));
            }
            ModeScore.setYLevels(levels);
        }
        // iwht writes from dcTmp into tmp ahead of the inverse transforms.
        this.iterator.getEncoder().getDsp().iwht(dcTmp, 0, tmp, 0);
        for (int n = 0; n < 16; n += 2) {
            this.iterator.getEncoder().getDsp()
                    .itransform(this.iterator.getBps(), reference + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[n], tmp, n * 16, ytmp,
                    yuvOut + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[n], true);
        }
        return result;
    }

    /**
     * Reconstructs the current 4x4 block for one intra4 mode: forward transform of src at yuvIn
     * against the prediction, quantization into levels (trellis with the block's neighbour
     * context, or quantizeBlockSimple), and inverse transform into dst at yuvOut. Returns the
     * quantizer's nonzero result; callers shift it to the block's bit.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.ReconstructIntra4(short[],byte[],int,byte[],int,int)")
    private int reconstructIntra4(short[] levels, byte[] src, int yuvIn, byte[] dst, int yuvOut, int mode) {
        int reference = this.iterator.getPredOffset() + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.i4ModeOffsets[mode];
        SegmentInfo segment = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff];
        int nz = 0;
        short[] tmp = new short[16];
        this.iterator.getEncoder().getDsp().ftransform(src, yuvIn, this.iterator.getBps(), reference, tmp, 0);
        int nonZero;
        if (this.iterator.isTrellis()) {
            int x = this.iterator.getBlockIndex() & 3;
            int y = this.iterator.getBlockIndex() >> 2;
            // Type 3 makes the trellis cover all 16 coefficients (first is 0).
            nonZero = this.trellisQuantizeBlock(tmp, 0, levels, 0, this.iterator.getTopNz()[x] + this.iterator.getLeftNz()[y], 3, segment.getY1Matrix(), segment.getTrellisLambdaI4());
        } else {
            nonZero = this.iterator.getEncoder().getDsp().quantizeBlockSimple(tmp, 0, levels, 0, segment.getY1Matrix());
        }
        this.iterator.getEncoder().getDsp().itransform(this.iterator.getBps(), reference, tmp, 0, dst, yuvOut, false);
        return nonZero;
    }

    /**
     * Same pipeline as intra16 for the eight chroma blocks (blockScan entries 16-23), using the UV
     * matrix and no separate DC pass. Pair results are placed at bits 0-7 and shifted up by 16, so
     * chroma flags sit at bits 16-23 of rdFlags.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.ReconstructUv(ModeScore,byte[],int,int)")
    private int reconstructUv(ModeScore ModeScore, byte[] dst, int yuvOut, int mode) {
        int reference = this.iterator.getPredOffset() + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.uvModeOffsets[mode];
        int src = this.iterator.getYuvInOffset() + 16;
        SegmentInfo segment = this.iterator.getEncoder().getSegmentInfos()[((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder()
                .getMacroblocks().get_Item(this.iterator.getMbIndex())).getSegment() & 0xff];
        int nz = 0;
        short[] tmp = new short[128];
        for (int n = 0; n < 8; n += 2) {
            this.iterator.getEncoder().getDsp()
                    .ftransform2(this.iterator.getBps(), src + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[16 + n], this.iterator.getBps(),
                    reference + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[16 + n], tmp, n * 16);
        }
        short[] levels = new short[ModeScore.getUvLevels().length * ModeScore.getUvLevels()[0].length];
        for (int n = 0; n < 8; n += 2) {
            nz |= this.iterator.getEncoder().getDsp().quantizeBlock(tmp, n * 16, levels, n * 16, segment.getUvMatrix()) << n;
        }
        ModeScore.setUvLevels(levels);
        for (int n = 0; n < 8; n += 2) {
            this.iterator.getEncoder().getDsp()
                    .itransform(this.iterator.getBps(), reference + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[16 + n], tmp, n * 16,
                    dst, yuvOut + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[16 + n], true);
        }
        return nz << 16;
    }

    /**
     * Quantizes with modes already decided, without searching, writing pixels at the YuvOut2 area
     * and the combined nonzero mask into rdFlags. Type 1 macroblocks use one intra16 mode; others
     * loop over the 16 blocks, taking each block's mode byte from the encoder's Yuv array at
     * YOffset + x + y * stride.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.SimpleQuantize(ModeScore)")
    private void simpleQuantize(ModeScore ModeScore) {
        int isI16 = ((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder().getMacroblocks()
                .get_Item(this.iterator.getMbIndex())).getType() == 1 ? 1 : 0;
        int nz = 0;
        if (isI16 != 0) {
            nz = this.reconstructIntra16(ModeScore, this.iterator.getBps(), this.iterator.getYuvOut2Offset() + 0,
                    this.iterator.getEncoder().getYuv()[this.iterator.getYOffset()] & 0xff);
        } else {
            this.iterator.resetBlocks();
            do {
                int mode = this.iterator.getEncoder().getYuv()[this.iterator.getYOffset() + (this.iterator.getBlockIndex() & 3)
                        + (this.iterator.getBlockIndex() >> 2) * this.iterator.getEncoder().getStride()] & 0xff;
                int src = this.iterator.getYuvInOffset() + 0 + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()];
                int dst = this.iterator.getYuvOut2Offset() + 0 + com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.blockScan[this.iterator.getBlockIndex()];
                FilterInitializer.prepareFilter(this.iterator);
                nz |= this.reconstructIntra4(ModeScore.getLevels()[this.iterator.getBlockIndex()], this.iterator.getBps(), src, this.iterator.getBps(), dst, mode)
                        << this.iterator.getBlockIndex();
            } while (this.iterator.nextBlock(this.iterator.getYuvOut2Offset() + 0));
        }
        // Chroma always runs with the macroblock's UV mode; its bits 16-23 are ORed with the luma
        // bits.
        ModeScore.setRdFlags(nz | this.reconstructUv(ModeScore, this.iterator.getBps(), this.iterator.getYuvOut2Offset() + 16,
                ((com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock) this.iterator.getEncoder().getMacroblocks()
                .get_Item(this.iterator.getMbIndex())).getUvMode()));
    }

    /**
     * Raises the segment's max edge to the largest magnitude among DC levels 1, 4 and 5. Example:
     * levels -7, 3 and 5 give 7, stored only if above the current value.
     */
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.StoreMaxDelta(SegmentInfo,short[])")
    private static void storeMaxDelta(SegmentInfo segment, short[] dcLevels) {
        short v0 = MathHelper.abs(dcLevels[1]);
        short v1 = MathHelper.abs(dcLevels[4]);
        short v2 = MathHelper.abs(dcLevels[5]);
        short maxV = v0 > v1 ? v0 : v1;
        short maxAll = v2 > maxV ? v2 : maxV;
        if (maxAll > segment.getMaxEdge()) {
            segment.setMaxEdge(maxAll);
        }
    }

    /**
     * Java has no by-reference parameters, so the two references travel in one-element arrays and
     * are exchanged in place.
     */
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.SwapModeScore(ModeScore,ModeScore)")
    private static void swapModeScore(ModeScore[] a, ModeScore[] b) {
        ModeScore tmp = a[0];
        a[0] = b[0];
        b[0] = tmp;
    }

    /**
     * Exchanges the YuvOut and YuvOut2 offsets, so the last reconstruction becomes YuvOut2 and the
     * old YuvOut2 area is free for the next trial.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.SwapOut()")
    private void swapOut() {
        int yuvOut2 = this.iterator.getYuvOut2Offset();
        this.iterator.setYuvOut2(this.iterator.getYuvOutOffset());
        this.iterator.setYuvOut(yuvOut2);
    }

    /**
     * Chooses quantized levels for one block by dynamic programming over positions first to last
     * in zigzag order. Each position has two candidates, the rounded-down level and one more, each
     * keeping its best total score and the predecessor it came from, while the best place to end
     * the block is tracked alongside. Levels go to coeffsOut in zigzag order and dequantized
     * values back into coeffsIn in natural order; returns 1 if any level is nonzero, else 0.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Quantize.TrellisQuantizeBlock(short[],int,short[],int,int,int,Vp8Matrix,int)")
    private int trellisQuantizeBlock(short[] coeffsIn, int coeffsInOffset, short[] coeffsOut, int coeffsOutOffset, int ctx0, int type, Vp8Matrix mtx, int lambda) {
        byte[][][] probas = this.iterator.getEncoder().getProba().getLevelCosts()[type];
        int first = type == 0 ? 1 : 0;
        TokenIterator[][] nodes = new TokenIterator[16][];
        for (int n = 0; n < 16; n++) {
            nodes[n] = (TokenIterator[]) com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.unbox(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.createInstance(
                    com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeHelper.typeOf(TokenIterator.class), 2));
        }
        Enumerable[][] scoreStates = new Enumerable[2][];
        for (int n = 0; n < 2; n++) {
            scoreStates[n] = (Enumerable[]) com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.unbox(com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayHelper.createInstance(
                    com.belvovio.merger.internal.c.a.pd.internal.reflection.TypeHelper.typeOf(Enumerable.class), 2));
        }
        Enumerable[] ssCur = scoreStates[0];
        Enumerable[] ssPrev = scoreStates[1];
        int[] bestPath = {-1, -1, -1};
        long unusedScore = 0L;
        // A coefficient whose square is at most a quarter of quant[1] squared is not worth
        // keeping. Example: quant[1] 20 gives thresh 100, so 11 (121) counts and 10 (100) does
        // not.
        int thresh = mtx.getQuant()[1] * mtx.getQuant()[1] / 4;
        int lastProba = probas[com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.bands[first] & 0xff][ctx0][0] & 0xff;
        int last = first - 1;
        // find the last coefficient worth keeping
        for (int n = 15; n >= first; n--) {
            int j = com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.zigzag[n] & 0xff;
            if (coeffsIn[coeffsInOffset + j] * coeffsIn[coeffsInOffset + j] > thresh) {
                last = n;
                break;
            }
        }
        // One position past the last significant one is also tried, unless that one is already 15.
        if (last < 15) {
            last++;
        }
        // Baseline: ending the block before any coefficient costs only lastProba's bit, with no
        // distortion change.
        long bestScore = rdScoreTrellis(lambda, com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath.bitCost(false, (byte) lastProba), 0L);
        for (int m = 0; m <= 1; m++) {
            // Starting states pay bitCost(true, lastProba) only when ctx0 is 0; otherwise they
            // start at 0.
            long rate = ctx0 == 0 ? com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath.bitCost(true, (byte) lastProba) : 0L;
            ssCur[m].cost = rdScoreTrellis(lambda, rate, 0L);
        }
        for (int n = first; n <= last; n++) {
            int j = com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.zigzag[n] & 0xff;
            short q = mtx.getQuant()[j];
            short iQ = mtx.getIQuant()[j];
            int bias = com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath.bias(0);
            boolean sign = coeffsIn[coeffsInOffset + j] < 0;
            // The magnitude plus the matrix bias is quantized; the sign is reapplied on output.
            int coeff = (sign ? -coeffsIn[coeffsInOffset + j] : (int) coeffsIn[coeffsInOffset + j]) + mtx.getBias()[j];
            int level0 = quantdiv(coeff, iQ, bias);
            // Capped at 2047, so level0 + 1 can reach 2048 and that candidate is then skipped by
            // the range check below.
            if (level0 > 2047) {
                level0 = 2047;
            }
            // Swapping makes the previous position's states readable as ssPrev while this
            // position's are written to ssCur.
            Enumerable[] tmp = ssCur;
            ssCur = ssPrev;
            ssPrev = tmp;
            for (int m = 0; m <= 1; m++) {
                TokenIterator cur = nodes[n][m + 0].getNode();
                int level = level0 + m;
                // The following context depends on this level, capped at 2: 0, 1, or 2 and above.
                int ctx = level > 2 ? 2 : level;
                int band = com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.bands[n + 1] & 0xff;
                long bestCurScore = 36028797018963967L;
                int bestPrev = 0;
                ssCur[m].cost = 36028797018963967L;
                if (level <= 2047 && level >= 0) {
                    // Cost of ending the block right after this position; at position 15 nothing
                    // follows, so it is free.
                    long lastPosScore = rdScoreTrellis(lambda,
                            n < 15 ? com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath.bitCost(false, probas[band][ctx][0])
                            : 0L, 0L);
                    int newError = coeff - level * q;
                    // Change in weighted error from coding level instead of zero. Example: coeff
                    // 50, q 20, level 2 leaves error 10, so 100 - 2500 = -2400 before weighting.
                    long deltaError = rdScoreTrellis(lambda, 0L,
                            (com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.weightTrellis[j] & 0xff)
                            * (newError * newError - coeff * coeff));
                    // Both predecessor states are tried and the cheaper one is recorded in
                    // cur.prev.
                    for (int p = 0; p <= 1; p++) {
                        long cost = levelCost(ssPrev[p].levelCosts, level);
                        long score = deltaError + ssPrev[p].cost + rdScoreTrellis(lambda, cost, 0L);
                        if (score < bestCurScore) {
                            bestCurScore = score;
                            bestPrev = p;
                        }
                    }
                    cur.sign = sign;
                    cur.level = (short) level;
                    cur.prev = (byte) bestPrev;
                    ssCur[m].cost = bestCurScore;
                    // Only a nonzero level can be the last coded one; ending here is compared with
                    // the best end found so far.
                    if (level != 0) {
                        long score = bestCurScore + lastPosScore;
                        if (score < bestScore) {
                            bestScore = score;
                            bestPath[0] = n;
                            bestPath[1] = m;
                            bestPath[2] = bestPrev;
                        }
                    }
                }
            }
        }
        // Both arrays are zero-filled from offset + first so positions off the chosen path end up
        // zero.
        com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils.fill(Short.class,
                com.belvovio.merger.internal.c.a.pd.internal.boxing.ArrayBoxing.box(coeffsIn), Short.valueOf((short) 0), false, coeffsInOffset + first);
        com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils.fill(Short.class,
                com.belvovio.merger.internal.c.a.pd.internal.boxing.ArrayBoxing.box(coeffsOut), Short.valueOf((short) 0), false, coeffsOutOffset + first);
        // No nonzero level beat ending at once, so the block is all zero.
        if (bestPath[0] == -1) {
            return 0;
        }
        int nz = 0;
        int bestNode = bestPath[1];
        int n = bestPath[0];
        // The end node's back pointer comes from the saved path.
        nodes[n][bestNode + 0].prev = (byte) bestPath[2];
        // walk the best path back and write the chosen levels
        for (; n >= first; n--) {
            TokenIterator node = nodes[n][bestNode + 0].getNode();
            int j = com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable.zigzag[n] & 0xff;
            // The output index n stays in zigzag order while coeffsIn uses the natural index j and
            // receives level times quant, the values the inverse transform later reads.
            coeffsOut[coeffsOutOffset + n] = (short) (node.sign ? -node.level : (int) node.level);
            nz |= node.level;
            coeffsIn[coeffsInOffset + j] = (short) (coeffsOut[coeffsOutOffset + n] * mtx.getQuant()[j]);
            // Follows the back pointer to the chosen candidate at position n - 1.
            bestNode = node.prev;
        }
        return IntegerUtils.toInt32(Boolean.valueOf(nz != 0));
    }
}
