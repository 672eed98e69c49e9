/*
 * Picks a VP8 loop-filter strength for each of 4 segments by trial filtering during encoding.
 * initFilter clears the shared lfStats table, storeFilterStats runs once per macroblock, and
 * adjustFilterStrength then turns the totals into strengths, so calls must come in that order.
 * storeFilterStats tries a range of levels around the segment's current strength: for each level,
 * doFilter filters a fresh copy of the reconstructed block and getMbssim scores it against the
 * source. When lfStats is null, adjustFilterStrength derives strengths from the quantizer through
 * a sharpness table instead.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.SegmentFilter;

@ApiType()
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter")
public class EncFilter {
    /**
     * Half-width of the SSIM window: ssimAccumulate reaches up to 3 pixels each side of the
     * centre, a 7x7 window before it is clipped to the block edge.
     */
    @Documented()
    @Internal2()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.Kernel")
    private static final int kernel = 3;

    /**
     * Returned by ssimGet when its denominator is zero, which, since c1, c2 and the clamped
     * variances are non-negative, happens only for an empty window (count 0).
     */
    @Documented()
    @Internal2()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.kMinValue")
    private static final double minValue = 1e-11;

    @Internal2()
    @Internal()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.iterator")
    private final EncIterator iterator;

    /**
     * Scores indexed [segment 0..3][filter level 0..63], owned by the encoder; slot 0 holds the
     * unfiltered score. Null turns stats tuning off: initFilter does nothing, storeFilterStats
     * returns early and adjustFilterStrength takes its fallback branch.
     */
    @Internal2()
    @Internal()
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.lfStats")
    private final double[][] lfStats;

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.#ctor(Vp8EncIterator)")
    public EncFilter(EncIterator iterator) {
        super();
        this.iterator = iterator;
        this.lfStats = iterator.getEncoder().getLfStats();
    }

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.AdjustFilterStrength()")
    public final void adjustFilterStrength() {
        if (this.lfStats != null) {
            for (int s = 0; s < 4; ++s) {
                // Level 0 is favoured: another level wins only if its total exceeds 1.00001 times
                // the unfiltered total. For example, with lfStats[s][0] = 200 a level needs more
                // than 200.002. On ties the lowest level is kept.
                double bestValue = 1.00001 * this.lfStats[s][0];
                int best_level = 0;
                for (int i = 1; i < 64; ++i) {
                    final double value = this.lfStats[s][i];
                    if (!(value <= bestValue)) {
                        bestValue = value;
                        best_level = i;
                    }
                }

                this.iterator.getEncoder().getDqm()[s].setFilterStrength(best_level);
            }
        } else if (this.iterator.getEncoder().getFilterStrength() > 0) {
            int maxLevel = 0;
            for (int s = 0; s < 4; ++s) {
                final SegmentInfo dqm = this.iterator.getEncoder().getDqm()[s];
                // Quantizer-based delta, e.g. quant 10 with steps[1] 40 gives (10 * 40) >> 3 = 50.
                final int delta = (dqm.getQuant() * dqm.getQuantizer().getSteps()[1]) >> 3;
                final int level0 = EncFilter.filterStrengthFromDelta(Byte.toUnsignedInt(this.iterator.getEncoder().getFilterHdr().getSharpness()), delta);
                // Only raises a segment's strength, never lowers it.
                if (level0 > dqm.getFilterStrength()) {
                    dqm.setFilterStrength(level0);
                }

                if (maxLevel < dqm.getFilterStrength()) {
                    maxLevel = dqm.getFilterStrength();
                }
            }

            // The header level ends up as the largest strength over the 4 segments.
            this.iterator.getEncoder().getFilterHdr().setLevel((byte) maxLevel);
        }
    }

    @Exported()
    @Static()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.FilterStrengthFromDelta(int,int)")
    public static int filterStrengthFromDelta(final int sharpness, final int delta) {
        // Caps the column index at 63, so a delta of 50 reads column 50 and one of 100 reads
        // column 63.
        final int pos = delta < 64 ? delta : 63;
        Assert.isTrue(sharpness >= 0 && sharpness <= 7, "sharpness >= 0 && sharpness <= 7");
        return Byte.toUnsignedInt(AlphaInverseTable.filterStrengths[sharpness][pos]);
    }

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.InitFilter()")
    public final void initFilter() {
        // Must run before a pass of storeFilterStats, or the new scores add onto the old ones.
        if (this.lfStats != null) {
            for (int s = 0; s < 4; ++s) {
                for (int i = 0; i < 64; ++i) {
                    this.lfStats[s][i] = 0;
                }
            }
        }
    }

    @Exported()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.StoreFilterStats()")
    public final void storeFilterStats() {
        // The current macroblock's segment picks both the stats row and the base strength it is
        // tested around.
        final Macroblock mb = (Macroblock) this.iterator.getEncoder().getMbInfo().get_Item(this.iterator.getMbIndex());
        final int s = Byte.toUnsignedInt(mb.getSegment());
        final int baseLevel = this.iterator.getEncoder().getDqm()[s].getFilterStrength();
        final int fstart = -this.iterator.getEncoder().getDqm()[s].getDeltaRange();
        final int fend = this.iterator.getEncoder().getDqm()[s].getDeltaRange();
        // Step 4 for wide ranges, else step 1. For example, deltaRange 6 gives levels base-6,
        // base-2, base+2 and base+6, while deltaRange 1 gives base-1, base and base+1.
        final int delta = (fend - fstart) >= 4 ? 4 : 1;
        if (this.lfStats == null) {
            return;
        } else if (mb.getType() == (byte) 1) {
            if (mb.getSkip()) {
                return;
            }
        }

        // Slot 0 scores the unfiltered reconstruction (the reference area) against the source.
        this.lfStats[s][0] += this.getMbssim(this.iterator.getYuvBuffer(), this.iterator.getSrcOffset(), this.iterator.getYuvBuffer(), this.iterator.getRefOffset());
        for (int l = fstart; l <= fend; l += delta) {
            final int level = baseLevel + l;
            // Levels outside 1..63 are skipped, so a computed level of 0 never adds a second score
            // to slot 0.
            if (level <= 0) {
                continue;
            } else if (level >= 64) {
                continue;
            }

            // doFilter recopies the reference each time, so tried levels never stack on each
            // other.
            this.doFilter(level);
            this.lfStats[s][level] += this.getMbssim(this.iterator.getYuvBuffer(), this.iterator.getSrcOffset(), this.iterator.getYuvBuffer(), this.iterator.getYOutOffset());
        }
    }

    @Internal2()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.DoFilter(int)")
    private void doFilter(final int level) {
        final int ilevel = this.iterator.getEncoder().getLevel(level);
        // Edge limit, e.g. level 10 with getLevel(10) = 6 gives 26.
        final int limit = (2 * level) + ilevel;
        // Rows are 32 bytes wide: luma occupies columns 0-15, U columns 16-23 and V columns 24-31.
        final int offsetY = this.iterator.getYOutOffset() + 0;
        final int offsetU = this.iterator.getYOutOffset() + 16;
        final int offsetV = this.iterator.getYOutOffset() + 24;
        // copy the reference block into the output area, which is then filtered in place
        ArrayUtil.copy(ArrayUtil.boxing(this.iterator.getYuvBuffer()), this.iterator.getRefOffset(), ArrayUtil.boxing(this.iterator.getYuvBuffer()), offsetY, 512);
        // The simple filter works on luma only, first the vertical pass and then the horizontal
        // one.
        if (this.iterator.getEncoder().getFilterHdr().isSimple()) {
            SegmentFilter.simpleVFilter16(this.iterator.getYuvBuffer(), offsetY, this.iterator.getPredBuffer(), limit);
            SegmentFilter.simpleHFilter16(this.iterator.getYuvBuffer(), offsetY, this.iterator.getPredBuffer(), limit);
        } else {
            // High-edge-variance threshold: 0 below level 15, 1 for 15 to 39, and 2 from 40 up.
            int hev_thresh = 0;
            if (level >= 40) {
                hev_thresh = 2;
            } else if (level >= 15) {
                hev_thresh = 1;
            }

            // Vertical edges are filtered before horizontal ones, luma before chroma in each pass.
            SegmentFilter.vFilter16(this.iterator.getYuvBuffer(), offsetY, 32, limit, ilevel, hev_thresh);
            SegmentFilter.vFilter8(this.iterator.getYuvBuffer(), this.iterator.getYuvBuffer(), offsetU, offsetV, 32, limit, ilevel, hev_thresh);
            SegmentFilter.hFilter16(this.iterator.getYuvBuffer(), offsetY, 32, limit, ilevel, hev_thresh);
            SegmentFilter.hFilter8(this.iterator.getYuvBuffer(), this.iterator.getYuvBuffer(), offsetU, offsetV, 32, limit, ilevel, hev_thresh);
        }
    }

    @Internal2()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.GetMbssim(byte[],int,byte[],int)")
    private double getMbssim(final byte[] yuv1, int s1, final byte[] yuv2, int s2) {
        final DistoStats[] stats = {new DistoStats()};
        // single-element arrays carry the stats by reference into ssimAccumulate
        for (int x = 3; x < 13; ++x) {
            for (int y = 3; y < 13; ++y) {
                final DistoStats[] tmp = {new DistoStats()};
                this.ssimAccumulate(yuv1, s1 + 0, 32, yuv2, s2 + 0, 32, x, y, 16, 16, tmp);
                stats[0].add(tmp[0]);
            }
        }

        for (int x = 1; x < 7; ++x) {
            for (int y = 1; y < 7; ++y) {
                DistoStats[] tmp = {new DistoStats()};
                this.ssimAccumulate(yuv1, s1 + 16, 32, yuv2, s2 + 16, 32, x, y, 8, 8, tmp);
                stats[0].add(tmp[0]);
                tmp[0] = new DistoStats();
                this.ssimAccumulate(yuv1, s1 + 24, 32, yuv2, s2 + 24, 32, x, y, 8, 8, tmp);
                stats[0].add(tmp[0]);
            }
        }

        return this.ssimGet(stats[0].copy());
    }

    @Internal2()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.SsimAccumulate(byte[],int,int,byte[],int,int,int,int,int,int,DistoStats)")
    private void ssimAccumulate(final byte[] src1, int src1Off, int stride1, final byte[] src2, int src2Off, int stride2, int xo, int yo, int w, int h, DistoStats[] stats) {
        // Clips the window to the block. For example, centre 3 in a 16-wide block spans 0..6,
        // while centre 1 in an 8-wide block spans 0..4.
        final int ymin = (yo - kernel) < 0 ? 0 : (yo - kernel);
        final int ymax = (yo + kernel) > (h - 1) ? h - 1 : (yo + kernel);
        final int xmin = (xo - kernel) < 0 ? 0 : (xo - kernel);
        final int xmax = (xo + kernel) > (w - 1) ? w - 1 : (xo + kernel);

        // Moves both offsets down to the first clipped row before the loops, which then step one
        // stride per row.
        src1Off += ymin * stride1;
        src2Off += ymin * stride2;
        for (int y = ymin; y <= ymax; ++y) {
            for (int x = xmin; x <= xmax; ++x) {
                final int s1 = Byte.toUnsignedInt(src1[src1Off + x]);
                final int s2 = Byte.toUnsignedInt(src2[src2Off + x]);
                ++stats[0].count;
                stats[0].sumX += s1;
                stats[0].sumY += s2;
                stats[0].sumXX += s1 * s1;
                stats[0].sumXY += s1 * s2;
                stats[0].sumYY += s2 * s2;
            }

            src1Off += stride1;
            src2Off += stride2;
        }
    }

    @Internal2()
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.EncFilter.SsimGet(DistoStats)")
    private double ssimGet(final DistoStats stats) {
        // Works on raw sums: count*sumXX - sumX^2 equals count^2 times the variance, so c1 and c2
        // are scaled by count^2 (pic_norm) to match.
        final double xmxm = stats.sumX * stats.sumX;
        final double ymym = stats.sumY * stats.sumY;
        final double xmym = stats.sumX * stats.sumY;
        final double pic_norm = stats.count * stats.count;
        double xxm = (stats.sumXX * stats.count) - xmxm;
        double yym = (stats.sumYY * stats.count) - ymym;
        final double xym = (stats.sumXY * stats.count) - xmym;
        // Rounding can push a computed variance slightly below zero, so it is clamped to 0.
        if (xxm < 0) {
            xxm = 0;
        }

        if (yym < 0) {
            yym = 0;
        }

        // 6.5025 and 58.5225 equal (0.01*255)^2 and (0.03*255)^2, the usual SSIM stabilising
        // constants for 8-bit samples.
        final double c1 = 6.5025 * pic_norm;
        final double c2 = 58.5225 * pic_norm;
        final double sim = ((((2 * xmym) + c1)) * (2 * xym + c2));
        final double denom = (((xmxm + ymym) + c1)) * (xxm + yym + c2);
        if (denom != 0) {
            return sim / denom;
        }

        return EncFilter.minValue;
    }
}
