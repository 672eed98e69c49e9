/*
 * Estimates how many bits a symbol histogram will cost and applies the red/blue colour transforms
 * to pixel buffers. bitsEntropy and bitsEntropyCombined take the sum-of-logs entropy of the
 * nonzero counts and pass it to bitsEntropyRefine. That method raises the estimate to a floor when
 * the histogram is sparse. The count methods split a histogram into runs of equal values, and
 * finalHuffmanCost turns those runs into an estimate of the cost of describing the code.
 * getCombinedEntropy adds both estimates for the element-wise sum of two histograms. Logarithms
 * come from PredictorTables below 256 and from shift-and-correct approximations above that; every
 * method is static and keeps no state between calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.PixelBufferHelper;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.tables.PredictorTables;
import com.belvovio.merger.internal.c.a.pd.internal.vp8l2.Vp8LDecoder;

@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp")
public class HistogramEntropy {
    /**
     * Values below this go to the table lookup in fastLog2 and fastSLog2; the slow paths assert
     * against logTable.length instead.
     */
    private static final int LOG_LOOKUP_IDX_MAX = 256;

    /**
     * Computes sum*log2(sum) minus the sum of v*log2(v) over the nonzero counts among the first n
     * entries. For counts {3,1} that is fastSLog2(4) - fastSLog2(3) - fastSLog2(1). The raw value
     * is then refined.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.BitsEntropy(long[],int,int)")
    public static double bitsEntropy(long[] array, int n, int[] idx) {
        double entropy = 0;
        long sum = 0, totalSum;
        int nonzeros = 0;
        long maxVal = 0;
        int nonzeroCode = -1;
        for (int i = 0; i < n; ++i) {
            if (array[i] != 0L) {
                sum += array[i];
                nonzeroCode = i;
                ++nonzeros;
                entropy -= (double)fastSLog2(array[i]);
                if (maxVal < array[i]) {
                    maxVal = array[i];
                }
            }
        }
        totalSum = sum;
        entropy += (double)fastSLog2(totalSum);
        // Out parameter: the index of the only nonzero symbol when exactly one exists, otherwise
        // -1.
        idx[0] = (nonzeros == 1) ? nonzeroCode : -1;
        // sum and maxVal are narrowed to int here, so totals above Integer.MAX_VALUE wrap before
        // refinement.
        return (bitsEntropyRefine(nonzeros, (int)sum, (int)maxVal, entropy));
    }

    /**
     * Same estimate as bitsEntropy, but taken over arrayIn[j] + arrayOut[j] without building a
     * summed array. It reports no single-symbol index.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.BitsEntropyCombined(long[],long[],int)")
    public static double bitsEntropyCombined(long[] arrayIn, long[] arrayOut, int n) {
        double entropy = 0;
        int sum = 0;
        int nonzeros = 0;
        int maxVal = 0;
        for (int j = 0; j < n; ++j) {
            int val = (int)(arrayIn[j] + arrayOut[j]);
            if (val != 0) {
                sum += val;
                ++nonzeros;
                entropy -= (double)fastSLog2(val);
                if (maxVal < val) {
                    maxVal = val;
                }
            }
        }

        entropy += (double)fastSLog2(sum);
        return (bitsEntropyRefine(nonzeros, sum, maxVal, entropy));
    }

    /**
     * Zero or one distinct symbol costs nothing, and two symbols cost almost the plain sum.
     * Otherwise the result is the larger of entropy and a blend of (2*sum - maxVal) with entropy.
     * The blend weight is 0.95 for three symbols, 0.70 for four and 0.627 for five or more.
     * Example: nonzeros=5, sum=10, maxVal=6, entropy=8 gives 0.627*14 + 0.373*8 = 11.762, which is
     * returned.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.BitsEntropyRefine(int,int,int,double)")
    public static double bitsEntropyRefine(int nonzeros, int sum, int maxVal, double entropy) {
        double mix;
        if (nonzeros < 5) {
            if (nonzeros <= 1) {
                return (0L);
            }

            if (nonzeros == 2) {
                return (0.99 * sum + 0.01 * entropy);
            }

            mix = ((nonzeros == 3) ? 0.95 : 0.70);

        }
        else {
            mix = .627;
        }

        {
            double minLimit;
            minLimit = 2 * sum - maxVal;
            minLimit = mix * minLimit + (1.0 - mix) * entropy;
            return (entropy < minLimit) ? minLimit : entropy;
        }
    }

    /**
     * Counts, for maxHeight rows of xSize pixels starting at offset, how often each blue value
     * occurs after transformColorBlue with prevX as green-to-blue and prevY as red-to-blue. histo
     * needs 256 slots because each result is masked to 0..255.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.CollectColorBlueTransforms(IntBuffer,int,int,int,int,byte,byte,int[])")
    public static void collectColorBlueTransforms(IntBuffer buffer, int offset, int stride, int xSize, int maxHeight, byte prevX, byte prevY, int[] histo) {
        IntBuffer[] bufData = { buffer };
        // When the helper returns a backing array, the pixels are read from it directly; otherwise
        // each one goes through IntBuffer.get.
        int[] buf = PixelBufferHelper.getBackingArray(bufData);
        // The buffer is reread from the holder after the helper call, so the fallback loop uses
        // whatever the helper left in it.
        buffer = bufData[0];

        int iStart = offset;
        if (buf != null) {
            // The post-decrement makes a zero or negative maxHeight scan no rows; iStart moves by
            // stride, not xSize, after each row.
            while (maxHeight-- > 0) {
                for (int i = 0; i < xSize; i++) {
                    ++histo[transformColorBlue(prevX, prevY, buf[iStart + i]) & 0xff];
                }

                iStart += stride;
            }
        }
        else {
            while (maxHeight-- > 0) {
                for (int i = 0; i < xSize; i++) {
                    ++histo[transformColorBlue(prevX, prevY, buffer.get(iStart + i)) & 0xff];
                }

                iStart += stride;
            }
        }
    }

    /**
     * Like collectColorBlueTransforms, but histograms red after subtracting the green-to-red delta
     * given by prevX.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.CollectColorRedTransforms(IntBuffer,int,int,int,int,byte,int[])")
    public static void collectColorRedTransforms(IntBuffer buffer, int offset, int stride, int xSize, int maxHeight, byte prevX, int[] histo) {
        IntBuffer[] bufData = { buffer };
        int[] buf = PixelBufferHelper.getBackingArray(bufData);
        buffer = bufData[0];

        int iStart = offset;
        if (buf != null) {
            while (maxHeight-- > 0) {
                for (int i = 0; i < xSize; i++) {
                    ++histo[transformColorRed(prevX, buf[iStart + i]) & 0xff];
                }

                iStart += stride;
            }
        }
        else {
            while (maxHeight-- > 0) {
                for (int i = 0; i < xSize; i++) {
                    ++histo[transformColorRed(prevX, buffer.get(iStart + i)) & 0xff];
                }

                iStart += stride;
            }
        }
    }

    /**
     * Over 256 bins, sums the -v*log2(v) terms for both x and x+y, then adds the sumX and sumXy
     * log terms. The result is the entropy of x plus the entropy of the merged histogram. Bins
     * where x is zero add only the merged term.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.CombinedShannonEntropy(int[],int[])")
    public static double combinedShannonEntropy(int[] x, int[] y) {
        double retval = 0L;
        int sumX = 0, sumXy = 0;
        for (int i = 0; i < 256; i++) {
            int xi = x[i];
            int xy = x[i] + y[i];
            if (xi != 0L) {
                sumX += xi;
                retval -= (double)fastSLog2(xi);
                sumXy += xy;
                retval -= (double)fastSLog2(xy);
            }
            else if (xy != 0L) {
                sumXy += xy;
                retval -= (double)fastSLog2(xy);
            }
        }

        retval += (float)fastSLog2(sumX) + fastSLog2(sumXy);
        return (retval);
    }

    /**
     * Weights bin start+i+2 by i/2 for i from 2 to length-3, so bins start+4 through
     * start+length-1 are read. Example: length 8 weights bins start+4..start+7 by 1, 1, 2, 2.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.ExtraCost(long[],int,int)")
    public static double extraCost(long[] population, int start, int length) {
        double cost = 0L;
        for (int i = 2; i < length - 2; i++) {
            cost += (i >> 1) * population[start + i + 2];
        }
        return (cost);
    }

    /**
     * Same weighting as extraCost, applied to a[iA+k] + b[iB+k] narrowed to int.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.ExtraCostCombined(long[],int,long[],int,int)")
    public static double extraCostCombined(long[] a, int iA, long[] b, int iB, int length) {
        double cost = 0L;
        for (int i = 2; i < length - 2; i++) {
            int xy = (int)(a[iA + i + 2] + b[iB + i + 2]);
            cost += (i >> 1) * xy;
        }

        return (cost);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.FastLog2(long)")
    public static double fastLog2(long v) {
        return v < LOG_LOOKUP_IDX_MAX ? (double)PredictorTables.logTable[(int)v] : fastLog2Slow(v);
    }

    /**
     * Only valid for v at or above the table length, which the assert checks. Below 65536, v is
     * halved until it fits the table, and each halving adds 1 to the log. Example: 1000 becomes
     * 250 after two shifts, giving logTable[250] + 2. From 4096 up, the dropped low bits add a
     * correction of 23*bits/16 divided by the original value. From 65536 up, the natural log is
     * scaled by 1/ln 2.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.FastLog2Slow(long)")
    public static double fastLog2Slow(long v) {
        int length = PredictorTables.logTable.length;
        Assert.isTrue(v >= length, "Does not meet the condition v >= logLookupIdxMax");

        if (v < (1 << 16)) {
            int log_cnt = 0;
            int y = 1;
            int correction = 0;
            long v_original = v;
            do {
                ++log_cnt;
                v >>= 1;
                y <<= 1;
            }
            while (v >= length);
            double log_2 = (double)PredictorTables.logTable[(int)v] + log_cnt;
            if (v_original >= 4096L) {
                correction = (int)((23 * (v_original & (y - 1))) >> 4);
            }

            return ((double)correction / (double)v_original + log_2);
        }
        return (1.4426950408889634 * MathHelper.log(v));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.FastSLog2(long)")
    public static double fastSLog2(long v) {
        // Only the low 28 bits of v are kept, so larger counts wrap before the lookup.
        long value = v & 0xFFFFFFFL;
        return value < LOG_LOOKUP_IDX_MAX ? MathHelper.scale(PredictorTables.slogTable[(int)value], 7) : fastSLog2Slow(value);
    }

    /**
     * Approximates v*log2(v) by the same shift method as fastLog2Slow, multiplied by the original
     * value. Here the dropped-bit correction is added without dividing, because the result is
     * already scaled by v. The sum is rounded through roundToSix on a float.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.FastSLog2Slow(long)")
    public static double fastSLog2Slow(long v) {
        int length = PredictorTables.logTable.length;
        Assert.isTrue(v >= length, "Does not meet the condition v >= logLookupIdxMax");

        if (v < (1 << 16)) {
            int log_cnt = 0;
            int y = 1;
            int correction = 0;
            long v_original = v;
            do {
                ++log_cnt;
                v >>= 1;
                y <<= 1;
            }
            while (v >= length);

            // The table value passes through float before widening, which matches the precision of
            // the float-based result.
            double log_2 = v_original * ((double)(float)PredictorTables.logTable[(int)v] + log_cnt);
            correction = (int)((23 * (v_original & (y - 1))) >> 4);

            return (MathUtils.roundToSix((float)(log_2 + correction)));
        }
        return ((float)((1.4426950408889634) * v * MathHelper.log(v)));
    }

    /**
     * Starts from the fixed base cost. Runs longer than three (counts, and streaks[k][1]) and runs
     * of three or fewer (streaks[k][0]) are weighted separately for zero (index 0) and nonzero
     * (index 1) values.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.FinalHuffmanCost(Streak)")
    public static double finalHuffmanCost(HuffmanStreakCounts counts) {
        double retval = initialHuffmanCost();
        retval += (double)(counts.getCounts()[0] * 1.5625 + 0.234375 * counts.getStreaks()[0][1]);
        retval += (double)(counts.getCounts()[1] * 2.578125 + 0.703125 * counts.getStreaks()[1][1]);
        retval += (double)(1.796875 * counts.getStreaks()[0][0]);
        retval += (double)(3.28125 * counts.getStreaks()[1][0]);
        return (retval);
    }

    /**
     * Total estimated cost of the histogram x+y: its entropy plus its run-based description cost.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.GetCombinedEntropy(long[],long[],int)")
    public static double getCombinedEntropy(long[] x, long[] y, int length) {
        return bitsEntropyCombined(x, y, length) + huffmanCostCombined(x, y, length);
    }

    /**
     * Run statistics come from huffmanCostCount, which reads population from index 0 up to
     * length-1.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.HuffmanCost(long[],int,int)")
    public static double huffmanCost(long[] populationCounts, int start, int length) {
        HuffmanStreakCounts stats = huffmanCostCount(populationCounts, length);
        return (finalHuffmanCost(stats));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.HuffmanCostCombined(long[],long[],int)")
    public static double huffmanCostCombined(long[] a, long[] b, int length) {
        HuffmanStreakCounts stats = huffmanCostCombinedCount(a, b, length);
        return (finalHuffmanCost(stats));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.HuffmanCostCombinedCount(long[],long[],int)")
    public static HuffmanStreakCounts huffmanCostCombinedCount(long[] a, long[] b, int length) {
        // The stamp holds the previous summed value. Its start value is chosen so that the first
        // element normally closes a run of length one.
        long stamp = 4294967295L;

        int streak = 0;

        HuffmanStreakCounts stats = new HuffmanStreakCounts();
        for (int i = 0; i < length; i++) {
            long xy = a[i] + b[i];
            ++streak;
            // A run is recorded when the current sum differs from the stamp, and its zero/nonzero
            // class is taken from the current sum xy.
            if (xy != stamp) {
                int is_nonzero = IntegerUtils.booleanToInt(xy != 0L);
                int over_3 = IntegerUtils.booleanToInt(streak > 3);
                stats.getCounts()[is_nonzero] += over_3;
                stats.getStreaks()[is_nonzero][over_3] += streak;
                stamp = xy;
                streak = 0;
            }
        }

        return (stats);
    }

    /**
     * Closes a run wherever an entry differs from the next one, then records the final run after
     * the loop. Example: {0,0,0,0,5,5} records a zero run of 4 (over three, so counts[0]++ and
     * streaks[0][1]+=4) and a nonzero run of 2 (streaks[1][0]+=2).
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.HuffmanCostCount(long[],int)")
    public static HuffmanStreakCounts huffmanCostCount(long[] population, int length) {
        int streak = 0;
        int i = 0;
        HuffmanStreakCounts stats = new HuffmanStreakCounts();

        for (i = 0; i < length - 1; i++) {
            ++streak;
            if (population[i] != population[i + 1]) {
                int is_nonzero = IntegerUtils.booleanToInt(population[i] != 0L);
                int over_3 = IntegerUtils.booleanToInt(streak > 3);
                stats.getCounts()[is_nonzero] += over_3;
                stats.getStreaks()[is_nonzero][over_3] += streak;
                streak = 0;
            }
        }
        // After the loop, i equals length-1 for positive length, so this records the run that ends
        // at the last entry. With length 0, population[0] is still read and counted as a run of
        // one.
        ++streak;
        {
            int is_nonzero = IntegerUtils.booleanToInt(population[i] != 0L);
            int over_3 = IntegerUtils.booleanToInt(streak > 3);
            stats.getCounts()[is_nonzero] += over_3;
            stats.getStreaks()[is_nonzero][over_3] += streak;
        }
        return (stats);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.InitialHuffmanCost()")
    public static double initialHuffmanCost() {
        // Base cost that every finalHuffmanCost result starts from.
        return (57 - 9.10);
    }

    /**
     * Rewrites length pixels from idx in place. Alpha and green are kept through the 0xff00ff00
     * mask, and red and blue become (channel - green) mod 256. Example: red 0x10 with green 0x20
     * becomes 0xF0.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.SubtractGreenFromBlueAndRed(IntBuffer,int,int)")
    public static void subtractGreenFromBlueAndRed(IntBuffer buffer, int idx, int length) {
        for (int i = 0; i < length; i++) {
            int argb = buffer.get(idx + i);
            int g = (argb >> 8) & 0xff;
            int r = ((argb >> 16) & 0xff);
            r = (r - g) & 0xff;
            int b = argb & 0xff;
            b = (b - g) & 0xff;
            buffer.set(idx + i, (int)(
                    (argb & 0xff00ff00L) | (r << 16) | b));
        }
    }

    /**
     * Rewrites yEnd pixels from idx in place. Red loses the green-to-red delta, and blue loses the
     * green-to-blue and red-to-blue deltas. Both results wrap to 8 bits, and alpha and green are
     * left unchanged.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.TransformColor(Multipliers,IntBuffer,int,int)")
    public static void transformColor(Multipliers m, IntBuffer buffer, int idx, int yEnd) {
        for (int i = 0; i < yEnd; i++) {
            int argb = buffer.get(idx + i);
            // The shifts keep the higher channels, but the byte casts passed to
            // colorTransformDelta use only the low 8 bits, which are green and red.
            int green = (argb >> 8);
            int newRed = (argb >> 16);

            newRed = (int)((0xFFFFFFFFL & (long)newRed) - Vp8LDecoder.colorTransformDelta(m.greenToRed, (byte)green));
            newRed &= 0xff;

            int newBlue = ((argb >> 0));
            newBlue = (int)((0xFFFFFFFFL & (long)newBlue) - Vp8LDecoder.colorTransformDelta(m.greenToBlue, (byte)green));
            // The red-to-blue delta uses the original red channel.
            newBlue -= (int)Vp8LDecoder.colorTransformDelta(m.redToBlue, (byte)(argb >> 16));
            newBlue &= 0xff;

            buffer.set(idx + i, (int)(
                    (argb & 0xff00ff00L) | (newRed << 16) | (newBlue)));
        }
    }

    /**
     * Get the blue values of the vector.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.TransformColorBlue(sbyte,sbyte,int)")
    private static byte transformColorBlue(byte greenToBlue, byte redToBlue, int argb) {
        // Subtracts the green-to-blue and red-to-blue deltas from the whole argb value; only the
        // low byte (blue) survives the mask. Callers mask the result again with 0xff so a negative
        // byte can index a 256-entry histogram.
        return (byte)(0xFFL & ((long)(argb) -
                Vp8LDecoder.colorTransformDelta(greenToBlue, (byte)(argb >> 8)) -
                Vp8LDecoder.colorTransformDelta(redToBlue, (byte)(argb >> 16))));
    }

    /**
     * Get the red values of the vector.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncDsp.TransformColorRed(sbyte,int)")
    private static byte transformColorRed(byte greenToRed, int argb) {
        // Shifts red down to the low byte before subtracting the green-to-red delta, then keeps
        // only that byte.
        return (byte)(0xFFL & ((long)(argb >> 16) - Vp8LDecoder.colorTransformDelta(greenToRed, (byte)(argb >> 8))));
    }
}
