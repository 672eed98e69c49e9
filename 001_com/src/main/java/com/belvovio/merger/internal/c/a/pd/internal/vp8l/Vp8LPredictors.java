/*
 * Predicts a packed 32-bit ARGB pixel from its already-known neighbours for a VP8L encoder. Each
 * predictor takes the left pixel, a row array top and an index current into it, and returns a
 * prediction; the public predictors table maps mode numbers 0 to 15 to these functions, so callers
 * index it by mode and invoke the entry. The per-channel helpers unpack the four 8-bit channels,
 * combine them and repack, using long masks so shifts treat the int as unsigned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;

@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors")
public class Vp8LPredictors {

    /**
     * Static fields initialise in textual order, so these must stay above the predictors array:
     * moved below it, the array would capture nulls. The array copies the references at class
     * initialisation, so reassigning these fields later does not change the table.
     */
    private static Predictor predictor0 = Vp8LPredictors::predictBlack;
    private static Predictor predictor1 = Vp8LPredictors::predictLeft;
    private static Predictor predictor2 = Vp8LPredictors::predictTop;
    private static Predictor predictor3 = Vp8LPredictors::predictTopRight;
    private static Predictor predictor4 = Vp8LPredictors::predictTopLeft;
    private static Predictor predictor5 = Vp8LPredictors::predictAverageLeftTopTopRight;
    private static Predictor predictor6 = Vp8LPredictors::predictAverageLeftTopLeft;
    private static Predictor predictor7 = Vp8LPredictors::predictAverageLeftTop;
    private static Predictor predictor8 = Vp8LPredictors::predictAverageTopLeftTop;
    private static Predictor predictor9 = Vp8LPredictors::predictAverageTopTopRight;
    private static Predictor predictor10 = Vp8LPredictors::predictAverage4;
    private static Predictor predictor11 = Vp8LPredictors::predictSelect;
    private static Predictor predictor12 = Vp8LPredictors::predictClampedAddSubtractFull;
    private static Predictor predictor13 = Vp8LPredictors::predictClampedAddSubtractHalf;

    // Predictor table indexed by mode; modes 14 and 15 reuse predictor 0.
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Funcs")
    public static final Predictor[] predictors = {

            predictor0,
            predictor1,
            predictor2,
            predictor3,
            predictor4,
            predictor5,
            predictor6,
            predictor7,
            predictor8,
            predictor9,
            predictor10,
            predictor11,
            predictor12,
            predictor13,
            predictor0,
            predictor0
    };


    /**
     * One channel of a + b - c, clamped. Example: 200 + 100 - 50 gives 250; 200 + 100 - 20 gives
     * 280, which clip255 turns into 255.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.AddSubtractComponentFull(int,int,int)")
    private static int addSubtractComponentFull(int a, int b, int c) {
        return clip255(a + b - c);
    }


    /**
     * Moves a away from b by half their difference, clamped; integer division truncates toward
     * zero. Example: a=100, b=51 gives 100 + 24 = 124; a=10, b=13 gives 10 + (-1) = 9.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.AddSubtractComponentHalf(int,int)")
    private static int addSubtractComponentHalf(int a, int b) {
        return clip255(a + (a - b) / 2);
    }


    // Per-channel average of two packed ARGB pixels, without carries between channels.
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Average2(int,int)")
    private static int average2(int a, int b) {
        // Uses x + y = 2(x & y) + (x ^ y): masking with 0xfefefefe clears each byte's low bit so
        // the right shift cannot move a bit into the byte below, giving floor((x + y) / 2) per
        // channel. Example channels 0x10 and 0x13: xor 0x03 masks to 0x02, shifts to 1, plus 0x10
        // gives 0x11, i.e. 17.
        return (int) (((a ^ b) & 0xfefefefeL) >> 1) + (a & b);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Average3(int,int,int)")
    private static int average3(int a, int b, int c) {
        // Not an equal three-way mean: a and c are averaged first, so b carries half the weight.
        // Example channels a=0, b=100, c=40: average2(0, 40)=20, then average2(20, 100)=60.
        return average2(average2(a, c), b);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Average4(int,int,int,int)")
    private static int average4(int a, int b, int c, int d) {
        // Rounds down at each of the two stages, so the result can be one below the exact mean of
        // four.
        return average2(average2(a, b), average2(c, d));
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.ClampedAddSubtractFull(int,int,int)")
    private static int clampedAddSubtractFull(int a, int b, int c) {
        // The unsigned long copies make the >> 24 yield alpha in 0..255 without sign extension;
        // lower channels are masked with 0xff. Each channel is clamped on its own, so the shifted
        // results never overlap when ORed together.
        long uint_a = 0xFFFFFFFFL & a & 0xFFFFFFFFL;
        long uint_b = 0xFFFFFFFFL & b & 0xFFFFFFFFL;
        long uint_c = 0xFFFFFFFFL & c & 0xFFFFFFFFL;

        return (addSubtractComponentFull((int) (uint_a >> 24), (int) (uint_b >> 24), (int) (uint_c >> 24)) << 24)
                | (addSubtractComponentFull((int) (uint_a >> 16) & 0xff, (int) (uint_b >> 16) & 0xff,
                (int) (uint_c >> 16) & 0xff) << 16)
                | (addSubtractComponentFull((int) ((uint_a >> 8) & 0xff), (int) ((uint_b >> 8) & 0xff),
                (int) ((uint_c >> 8) & 0xff)) << 8)
                | (addSubtractComponentFull((int) (uint_a & 0xff), (int) (uint_b & 0xff),
                (int) (uint_c) & 0xff));
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.ClampedAddSubtractHalf(int,int,int)")
    private static int clampedAddSubtractHalf(int a, int b, int c) {
        // Channels of the averaged a and b are each pushed away from the matching channel of c by
        // half the gap, then clamped and repacked.
        long uint_ab = 0xFFFFFFFFL & average2(a, b) & 0xFFFFFFFFL;
        long uint_c = 0xFFFFFFFFL & c & 0xFFFFFFFFL;

        return (addSubtractComponentHalf((int) (uint_ab >> 24), (int) (uint_c >> 24)) << 24)
                | (addSubtractComponentHalf((int) ((uint_ab >> 16) & 0xff), (int) ((uint_c >> 16) & 0xff)) << 16)
                | (addSubtractComponentHalf((int) ((uint_ab >> 8) & 0xff), (int) ((uint_c >> 8) & 0xff)) << 8)
                | (addSubtractComponentHalf((int) ((uint_ab >> 0) & 0xff), (int) ((uint_c >> 0) & 0xff)));
    }


    // Clamps a value to 0..255: negative values become 0, values above 255 become 255.
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Clip255(int)")
    private static int clip255(int a) {
        // Reading the value as unsigned makes a single compare cover both 0..255. Out of range,
        // the top byte of the complement is 0 for negative inputs and 255 for large ones: -5 gives
        // ~a = 4, shifted to 0; 300 gives 0xFFFFFED3, shifted to 255. This holds for inputs from
        // -16777216 to 16777215, which covers the sums the helpers here produce.
        long uint_a = 0xFFFFFFFFL & a & 0xFFFFFFFFL;
        if (uint_a < 256) {
            return a;
        }

        return (int) ((0xFFFFFFFFL & ~uint_a) >> 24);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor0(int,int[],int)")
    private static int predictBlack(int left, int[] top, int current) {
        // The constant is 0xFF000000: alpha byte 255 and all colour bytes 0. Neighbours are
        // ignored.
        return -16777216;
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor1(int,int[],int)")
    private static int predictLeft(int left, int[] top, int current) {
        return left;
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor10(int,int[],int)")
    private static int predictAverage4(int left, int[] top, int current) {
        // Reads top[current - 1], top[current] and top[current + 1], so current must be at least 1
        // and below top.length - 1, or an ArrayIndexOutOfBoundsException is thrown; the same bound
        // applies to the other predictors that read those indices.
        return average4(left, top[current - 1], top[current], top[current + 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor11(int,int[],int)")
    private static int predictSelect(int left, int[] top, int current) {
        // The argument order matters: select returns its first argument, top[current], unless left
        // is farther than it from top[current - 1].
        return select(top[current], left, top[current - 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor12(int,int[],int)")
    private static int predictClampedAddSubtractFull(int left, int[] top, int current) {
        // Computes left + top[current] - top[current - 1] per channel, clamped to 0..255.
        return clampedAddSubtractFull(left, top[current], top[current - 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor13(int,int[],int)")
    private static int predictClampedAddSubtractHalf(int left, int[] top, int current) {
        // Averages left with top[current], then moves each channel away from top[current - 1] by
        // half the gap.
        return clampedAddSubtractHalf(left, top[current], top[current - 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor2(int,int[],int)")
    private static int predictTop(int left, int[] top, int current) {
        // Only top[current] is read, so current can be 0 here.
        return top[current];
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor3(int,int[],int)")
    private static int predictTopRight(int left, int[] top, int current) {
        // Reads one past current, so current + 1 must be a valid index into top.
        return top[current + 1];
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor4(int,int[],int)")
    private static int predictTopLeft(int left, int[] top, int current) {
        return top[current - 1];
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor5(int,int[],int)")
    private static int predictAverageLeftTopTopRight(int left, int[] top, int current) {
        return average3(left, top[current], top[current + 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor6(int,int[],int)")
    private static int predictAverageLeftTopLeft(int left, int[] top, int current) {
        // Reads the entry before current, so current must be at least 1.
        return average2(left, top[current - 1]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor7(int,int[],int)")
    private static int predictAverageLeftTop(int left, int[] top, int current) {
        return average2(left, top[current]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor8(int,int[],int)")
    private static int predictAverageTopLeftTop(int left, int[] top, int current) {
        return average2(top[current - 1], top[current]);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Predictor9(int,int[],int)")
    private static int predictAverageTopTopRight(int left, int[] top, int current) {
        return average2(top[current], top[current + 1]);
    }


    // Picks a or b depending on the summed per-channel distances to c.
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Select(int,int,int)")
    private static int select(int a, int b, int c) {
        // Summing sub3 over channels gives sum|b - c| minus sum|a - c|; a non-positive total means
        // b is no closer to c than a, and a is returned, so ties favour a. One-channel example:
        // a=100, b=50, c=60 gives 10 - 40 = -30, so a is chosen.
        long uint_a = 0xFFFFFFFFL & a & 0xFFFFFFFFL;
        long uint_b = 0xFFFFFFFFL & b & 0xFFFFFFFFL;
        long uint_c = 0xFFFFFFFFL & c & 0xFFFFFFFFL;

        final int pa_minus_pb =
                sub3((int) (uint_a >> 24), (int) (uint_b >> 24), (int) (uint_c >> 24)) +
                        sub3((int) ((uint_a >> 16) & 0xff), (int) ((uint_b >> 16) & 0xff), (int) ((uint_c >> 16) & 0xff)) +
                        sub3((int) ((uint_a >> 8) & 0xff), (int) ((uint_b >> 8) & 0xff), (int) ((uint_c >> 8) & 0xff)) +
                        sub3((int) uint_a & 0xff, (int) (uint_b & 0xff), (int) (uint_c & 0xff));

        // Narrowing the unsigned copy back to int restores the caller's original bit pattern.
        return (int) (pa_minus_pb <= 0 ? uint_a : uint_b);
    }


    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Predictors.Sub3(int,int,int)")
    private static int sub3(int a, int b, int c) {
        // Each channel contributes between -255 and 255, so the four-channel sum stays within
        // -1020..1020 and cannot overflow.
        return MathHelper.abs(b - c) - MathHelper.abs(a - c);
    }

}
