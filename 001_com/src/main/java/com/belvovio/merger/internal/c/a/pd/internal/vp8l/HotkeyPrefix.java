/*
 * Quantizes an ARGB image in place, snapping to coarser channel values each pixel that differs
 * sharply from a neighbour. applyNearLossless turns quality into a bit count and runs one
 * nLossless pass per count, from that count down to 1. Each pass works on the previous pass's
 * output. A pass slides a three-row window over the image and leaves a pixel unchanged when
 * isSmooth finds all four neighbours within the limit. Otherwise it replaces the pixel through
 * closestDiscretizedArgb. Border rows and columns are never changed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownSyntaxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.BufferUtil;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;

@ApiType
@MarkdownSyntaxVisitor
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless")
public class HotkeyPrefix {

    @Documented
    @BecauseSemicolonEntityName
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.MaxLimitBits")
    private static final int maxLimitBits = 5;

    @Documented
    @BecauseSemicolonEntityName
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.MinDimForNearLossless")
    private static final int minDimForNearLossless = 64;

    @Exported
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.ApplyNearLossless(int,int,int,IntBuffer)")
    public static boolean applyNearLossless(int xSize, int ySize, int quality, IntBuffer argb) {
        int limitBits;
        int ySize2 = ySize;
        int xSize2 = xSize;
        // Scratch space for three image rows, reused by every pass: the upper row starts at offset
        // 0, the middle at width, the lower at twice width.
        int[] row = new int[3 * xSize];
        // Integer division maps quality 75 to 5 - 3 = 2, and quality 100 to 0, which runs no pass.
        limitBits = qualityToLimitBits(quality);
        Assert.isTrue(limitBits >= 0, "Does not meet the condition limitBits >= 0");
        Assert.isTrue(limitBits <= 5, "Does not meet the condition limitBits <= MaxLimitBits");
        // Work is skipped only when both sides are under 64, so a 32 by 1000 image is still
        // processed; every path returns true.
        if (xSize2 < 64 && ySize2 < 64) {
            return true;
        }

        // For limitBits 2 this runs one pass with limit 4, then one with limit 2.
        while (limitBits != 0) {
            nLossless(limitBits, row, xSize2, ySize2, argb);
            limitBits--;
        }
        return true;
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.NLossless(int,int[],int,int,IntBuffer)")
    private static void nLossless(int limitBits, int[] currentRow, int width, int height, IntBuffer argbSrc) {
        int limit;
        int middleRow;
        int[] base;
        limit = 1 << limitBits;
        middleRow = width;
        int upperRow = 0, lowerRow = width + width;

        base = currentRow;
        // Preloads image rows 0 and 1 into the upper and middle slots before the loop starts at
        // row 1.
        BufferUtil.copy(argbSrc, 0L, base, upperRow, width * 2);
        for (int y = 1; y < height - 1; y++) {
            int midhidx, idx, x;

            midhidx = y * width;
            idx = midhidx;

            // Three rows of ARGB pixels rotate in the circular buffer.
            BufferUtil.copy(argbSrc, idx + width, base, lowerRow, width);
            // Tests read the window, which was copied before any pixel of these rows was written
            // in this pass, so a snapped pixel never changes a neighbour's test. Columns 0 and
            // width - 1 are skipped, as are rows 0 and height - 1.
            for (x = 1; x < width - 1; ++x) {
                // Skip alterations if all pixels are within range.
                if (!isSmooth(base, upperRow, middleRow, lowerRow, x, limit)) {
                    // Snap the pixel to the closest discretized ARGB value.
                    argbSrc.set(idx + x, closestDiscretizedArgb(base[middleRow + x], limitBits));
                }
            }
            {
                // Swapping offsets avoids copying data: the old upper slot becomes the new lower
                // slot and is refilled when the next row starts.
                int tmp = upperRow;
                upperRow = middleRow;
                middleRow = lowerRow;
                lowerRow = tmp;
            }        // Rotate top, middle & bottom rows.
        }
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.ClosestDiscretizedArgb(int,int)")
    private static int closestDiscretizedArgb(int a, int bits) {
        // Each channel, alpha included, is snapped on its own and repacked in the same byte
        // position.
        return findClosestDiscretized(a >> 24 & 0xff, bits) << 24 | findClosestDiscretized(a >> 16 & 0xff, bits) << 16 | findClosestDiscretized(a >> 8 & 0xff, bits) << 8 | findClosestDiscretized(a & 0xff, bits);
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.FindClosestDiscretized(int,int)")
    private static int findClosestDiscretized(int a, int bits) {
        // The delta 0 candidate always scores below 64, so it always replaces this start value.
        // For a = 100 and bits 2, the candidates 96, 100 and 104 give 97, 101 and 105, scoring 7,
        // 2 and 11, so the result is 101.
        int bestAdjusted = a;
        int bestDist = 256;
        int delta;
        // Do a quick search to find the closest pix to 'a'.
        for (delta = -1; delta <= 1; delta++) {
            int val = 0, distance = 0, candidate;

            candidate = com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils.clamp((double) (a + delta * (1 << bits))) & 0xff;
            // Single-element arrays act as out parameters for getValAndDistance.
            int[] valRef = new int[]{val};
            int[] distanceRef = new int[]{distance};
            getValAndDistance(a, candidate, bits, valRef, distanceRef);
            val = valRef[0];
            distance = distanceRef[0];
            // Distances are always even, so the added 1 makes a shifted candidate lose every tie
            // to the unshifted one.
            if (delta != 0) {
                distance++;
            }// favor no shift
            if (distance < bestDist) {
                bestDist = distance;
                bestAdjusted = val;
            }
        }
        return bestAdjusted;
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.GetValAndDistance(int,int,int,int,int)")
    private static void getValAndDistance(int a, int k, int bits, int[] val, int[] distance) {
        // Clears the low bits and fills them with the top bits of k, so the coarse levels still
        // reach both ends: with bits 2, k = 252 gives 255 and k = 0 gives 0.
        val[0] = k & ~((1 << bits) - 1);
        val[0] |= k >> (8 - bits);
        distance[0] = 2 * MathHelper.abs(a - val[0]);
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.IsNear(int,int,int)")
    private static boolean isNear(int a1, int a2, int limit) {
        for (int k = 0; k < 4; ++k) {
            // A difference of exactly limit already counts as far, so with limit 4 a delta of 3 is
            // near and a delta of 4 is not.
            int delta = (a1 >> k * 8 & 0xff) - (a2 >> k * 8 & 0xff);
            if (delta >= limit || delta <= -limit) {
                return false;
            }
        }

        return true;
    }

    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.IsSmooth(int[],int,int,int,int,int)")
    private static boolean isSmooth(int[] buf, int topRow, int middleRow, int bottomRow, int x, int limit) {
        // Check that the pixel at (x, y) is near its 4-connected neighbours:
        // (x-1, y), (x+1, y), (x, y-1) and (x, y+1).
        return (isNear(buf[middleRow + x], buf[middleRow + x - 1], limit) && isNear(buf[middleRow + x], buf[middleRow + x + 1], limit) && isNear(buf[middleRow + x], buf[topRow + x], limit) && isNear(buf[middleRow + x], buf[bottomRow + x], limit)) ? true : false;
    }

    /**
     * Quality above 119 gives a negative count, which fails the assertion in applyNearLossless.
     */
    @BecauseSemicolonEntityName
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.NearLossless.QualityToLimitBits(int)")
    private static int qualityToLimitBits(int quality) {
        // quality mapping:
        //   0=>5, 20=>4, 40=>3, 60=>2, 80=>1, 100=>0
        return 5 - quality / 20;
    }
}
