package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Picks the entropy mode for a VP8L image from per-channel histograms of its pixels and their
 * differences.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze")
public class EntropyAnalyzer {
    /**
     * Increase the counter for the given symbol.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.AddSingle(int,long[],long[],long[],long[])")
    public static void addSingle(int p, long[] alpha, long[] red, long[] green, long[] blue) {
        // Shifting the unsigned value keeps the alpha index within 0..255 when alpha is 128 or
        // more.
        long pUnsigned = 0xFFFFFFFFL & p;
        alpha[(int)(pUnsigned >> 24)] += 1;
        red[(int)((pUnsigned >> 16) & 0xff)] += 1;
        green[(int)((pUnsigned >> 8) & 0xff)] += 1;
        blue[(int)((pUnsigned >> 0) & 0xff)] += 1;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.AddSingleSubGreen(long,long[],long[])")
    public static void addSingleSubGreen(long p, long[] r, long[] b) {
        long green = p >> 8;    // The upper bits are masked away later.
        ++r[(int)((p >> 16) - green) & 0xff];
        ++b[(int)((p >> 0) - green) & 0xff];
    }

    /**
     * Picks the entropy mode with the lowest estimated cost and reports whether its red and blue
     * histograms hold nothing but zeros.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.AnalyzeEntropy(int,int,IntBuffer,bool,EntropyIx,int)")
    public static boolean analyzeEntropy(int argb, int argb_stride, IntBuffer argb_Buffer, boolean use_palette, int[] min_entropy_ix, int[] low_entropy) {
        // argb serves as the row width and argb_stride as the row count. Row 0 and column 0 only
        // act as predictors and are never counted.
        int prevRow = 0;
        int currRow = argb;
        // Histograms: 0/1 alpha, 2/3 green, 4/5 red, 6/7 blue (plain/predicted),
        // 8/9 red sub green, 10/11 blue sub green (plain/predicted), 12 palette.
        long[][] histo = new long[13][];
        for (int i = 0; i < histo.length; i++) {
            histo[i] = new long[256];
        }

        for (int y = 1; y < argb_stride; y++) {
            int pixPrev = argb_Buffer.get(currRow);
            for (int x = 1; x < argb; x++) {
                int pixCurr = argb_Buffer.get(currRow + x);
                int pixDiff = Vp8LHelper.subPixels(pixCurr, pixPrev);

                // Pixels equal to the left predictor or to the pixel above are skipped, which is
                // why zero differences are missing from the predicted histograms.
                if (pixDiff == 0 || pixCurr == argb_Buffer.get(prevRow + x)) {
                    continue;
                }

                // The left predictor moves only on counted pixels.
                pixPrev = pixCurr;
                addSingle(pixCurr, histo[0], histo[4], histo[2], histo[6]);
                addSingle(pixDiff, histo[1], histo[5], histo[3], histo[7]);
                addSingleSubGreen(pixCurr, histo[8], histo[10]);
                addSingleSubGreen(pixDiff, histo[9], histo[11]);
                // Hash of the pixel into the palette histogram.
                histo[12][(pixCurr + (pixCurr >> 19)) * 969276327 >> 24 & 0xff] += 1;
            }
            prevRow = currRow;
            currRow += argb;
        }
        double[] entropyComp = new double[13];
        // Modes: 0 direct, 1 spatial, 2 sub green, 3 spatial sub green, 4 palette.
        double[] entropy = new double[5];
        int lastModeToAnalyze = use_palette ? 4 : 3;
        {
            // Add one zero to the predicted histograms, since zeros are skipped
            // by the pixDiff == 0 comparison.
            int[] maxItem = {0};

            ++histo[9][0];
            ++histo[11][0];
            ++histo[5][0];
            ++histo[7][0];
            ++histo[3][0];
            ++histo[1][0];

            for (int j = 0; j < 13; ++j) {
                // maxItem is overwritten on each call and its value is not used.
                entropyComp[j] = HistogramEntropy.bitsEntropy(histo[j], 256, maxItem);
            }

            entropy[0] =
                    entropyComp[0] + entropyComp[4] +
                            entropyComp[2] + entropyComp[6];
            entropy[1] =
                    entropyComp[1] + entropyComp[5] +
                            entropyComp[3] + entropyComp[7];
            entropy[2] = entropyComp[0] +
                    entropyComp[8] + entropyComp[2] +
                    entropyComp[10];
            entropy[3] = entropyComp[1] +
                    entropyComp[9] + entropyComp[3] +
                    entropyComp[11];
            // Subtracting one lets palette mode win when its cost is within one bit of the best
            // other mode.
            entropy[4] = entropyComp[12] - 1;
        }
        // Find the minimum cost
        min_entropy_ix[0] = 0;
        // Strict comparison, so on a tie the lower mode index wins. Palette mode is considered
        // only when use_palette is set.
        for (int k = 1; k <= lastModeToAnalyze; ++k) {
            if (entropy[min_entropy_ix[0]] > entropy[k]) {
                min_entropy_ix[0] = k;
            }
        }

        low_entropy[0] = 1;
        // Red and blue histogram indices for each mode. Palette mode reuses the plain red and blue
        // histograms.
        byte[][] kTypeToIx = new byte[][] {
                { 4, 6 },
                { 5, 7 },
                { 8, 10 },
                { 9, 11 },
                { 4, 6 }
        };
        long[] rHisto = histo[kTypeToIx[min_entropy_ix[0]][0] & 0xFF];
        long[] bHisto = histo[kTypeToIx[min_entropy_ix[0]][1] & 0xFF];
        // Index 0 is skipped, so low_entropy stays 1 when only zero red and blue values were
        // counted.
        for (int i = 1; i < 256; i++) {
            if ((rHisto[i] | bHisto[i]) != 0L) {
                low_entropy[0] = 0;
                break;
            }
        }

        return true;
    }

    /**
     * Returns the transform bits for the given method, capped by the histogram bits.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.GetTransformBits(int,int)")
    public static int getTransformBits(int methodVar, int histoBits) {
        // Mode 4 caps the bits at 5. Mode 2 with histoBits 7 gives 6, and any mode with histoBits
        // 3 gives 3.
        int maxTransformBits =
                (methodVar < 4) ? 6 :
                        (methodVar > 4) ? 4 :
                                5;

        return (histoBits > maxTransformBits) ? maxTransformBits : histoBits;
    }

    /**
     * Computes a weighted distance between two palette colors; the color channels weigh more than alpha.
     *
     * @param a The first argb sample.
     * @param b The argb sample subtracted from the first one.
     * @return The weighted distance.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.PaletteColorDistance(int,int)")
    public static int paletteColorDistance(int a, int b) {
        int diff = Vp8LHelper.subPixels(a, b);
        byte component_weight = 9;
        // Each channel difference wraps modulo 256 and folds into 0..128. A red difference of 250
        // - 5 = 245 counts as 11, times 9.
        return (paletteComponentDistance((diff >> 0) & 0xff) +
                paletteComponentDistance((diff >> 8) & 0xff) +
                paletteComponentDistance((diff >> 16) & 0xff)) * component_weight +
                paletteComponentDistance((diff >> 24) & 0xff);
    }

    /**
     * Returns true if a color channel of the palette has deltas of both signs.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.PaletteHasNonMonotonousDeltas(int[],int)")
    public static boolean paletteHasNonMonotonousDeltas(int[] palette, int paletteSize) {
        // The first palette entry is compared against zero.
        int predict = 0x000000;
        byte sign_found = 0x00;
        for (int i = 0; i < paletteSize; ++i) {
            int diff = Vp8LHelper.subPixels(palette[i], predict);
            byte rdiff = (byte)((diff >> 16) & 0xff);
            byte gdiff = (byte)((diff >> 8) & 0xff);
            byte bdiff = (byte)((diff >> 0) & 0xff);
            if (rdiff != 0x00) {
                // Each channel owns a pair of adjacent bits, the low one for positive and the high
                // one for negative. The pairs for different channels never touch, so the shift
                // test only pairs bits of one channel.
                sign_found |= (byte)((rdiff & 0xff) < 0x80 ? 0x01 : 0x02);
            }

            if (gdiff != 0x00) {
                sign_found |= (byte)((gdiff & 0xff) < 0x80 ? 0x08 : 0x10);
            }

            if (bdiff != 0x00) {
                sign_found |= (byte)((bdiff & 0xff) < 0x80 ? 0x40 : 0x80);
            }

            predict = palette[i];
        }

        // True if some channel has both a positive and a negative delta.
        return (sign_found & (byte)(sign_found << 1)) != 0x00;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Analyze.PaletteComponentDistance(int)")
    private static int paletteComponentDistance(int v) {
        // Maps a wrapped difference to its distance from zero: 250 gives 6, and 128 stays 128.
        return (v <= 128) ? v : (256 - v);
    }
}
