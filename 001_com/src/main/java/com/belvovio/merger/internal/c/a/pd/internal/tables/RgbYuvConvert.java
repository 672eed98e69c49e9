/*
 * Converts a buffer of packed ARGB pixels into a planar frame with one luma byte per pixel, one U
 * and one V byte per 2x2 block, and an alpha plane when any pixel is translucent. argbToYuva walks
 * the image two rows at a time. For each pair it calls convertRowToY twice, copies alpha with
 * extractAlpha, and fills one chroma row with either the plain or the alpha-weighted averager.
 * Chroma is averaged in linear light through two lookup tables that the static initializer builds
 * before any call. Each converter writes straight into backing arrays when the buffer helper
 * returns them and otherwise goes through get and set. An optional dithering source replaces the
 * fixed rounding term.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tables;

import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.Enumerable;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.PixelBufferHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DecodeException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.vp82.DefaultPixelLoader;

/**
 * The RGBYUV converter.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert")
public class RgbYuvConvert {

    /**
     * Used only in divideByAlpha, where the product is shifted right by alphaFix - 2 = 17 bits.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KAlphaFix")
    private static final int alphaFix = 19;

    /**
     * Exponent for gammaToLinearTab; linearToGammaTab uses 1.25 = 1 / 0.8, so the two tables
     * roughly undo each other.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGamma")
    private static final double gamma = 0.8;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaFix")
    private static final int gammaFix = 12;

    /**
     * interpolate shifts by gammaTabFix + 2 = 9, so each linearToGammaTab cell spans 512 units of
     * a four-sample linear sum, and the low 9 bits are the blend fraction.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaTabFix")
    private static final int gammaTabFix = 7;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaTabRounder")
    private static final int gammaTabRounder = 128;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaTabSize")
    private static final int gammaTabSize = 64;

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaTabScale")
    private static final int gammaTabScale = 32;

    /**
     * Fixed-point precision for luma. Chroma uses yuvFix + 2 = 18 bits because its inputs are four
     * times the averaged component.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.YuvFix")
    private static final int yuvFix = 16;

    /**
     * 1 << 15 = 32768, half of one luma step, used as round-to-nearest; chroma uses yuvHalf << 2 =
     * 131072, half a step at 18 bits.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.YuvHalf")
    private static final int yuvHalf = 1 << (yuvFix - 1);

    /**
     * Maps an 8-bit component to a linear value from 0 to 4095: entry i is (i / 255)^0.8 * 4095
     * plus 0.5, so entry 0 is 0 and entry 255 is 4095. Four entries summed reach at most 16380.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KGammaToLinearTab")
    private static final short[] gammaToLinearTab = new short[256];

    /**
     * Has 33 entries so interpolate can read both tabPos and tabPos + 1 for tabPos up to 31. Entry
     * i is 255 * (i * 128 / 4095)^1.25 plus 0.5, rising from 0 to about 255 at entry 32.
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.KLinearToGammaTab")
    private static final int[] linearToGammaTab = new int[33];

    static {
        // Both tables must be filled before any conversion reads them, and running this on class
        // load guarantees that.
        initGammaTables();
    }

    /**
     * Converts ARGB samples to Y, U, V and alpha planes.
     *
     * @param argb     the ARGB pixel buffer.
     * @param width    the width value.
     * @param height   the height value.
     * @param dithering the dithering value.
     * @return the raw frame data.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.ArgbToYuva(IntBuffer,int,int,float)")
    public static FrameRawData argbToYuva(Enumerable argb, int width, int height, float dithering) {

        // Scans the whole buffer once. If no pixel has alpha below 255, the alpha plane is never
        // written, the frame is marked opaque, and every block takes the unweighted chroma path.
        boolean hasAlpha = hasAlpha(argb, 0);
        FrameRawData frame = new FrameRawData();
        // As used below, data plane 0 is Y, 1 is U, 2 is V and 3 is alpha, and getLineSize gives
        // each plane's row stride.
        frame.initialize(width, height, 1);
        frame.setHasAlpha(hasAlpha);

        // With a dithering of zero or less, rng stays null and rgbToY, rgbToU and rgbToV use fixed
        // rounding.
        DefaultPixelLoader rng = null;
        if (dithering > 0f) {
            rng = new DefaultPixelLoader(dithering);
        }

        int uOff = 0;
        int vOff = 0;
        int aOff = 0;

        int yOff = 0;
        int y;
        // Counts complete row pairs. A height of 5 gives 2 pairs covering rows 0 to 3, and row 4
        // goes to the odd-height branch.
        int domw = height >> 1;

        for (y = 0; y < domw; y++) {
            // Starts from the image-wide flag and is cleared when both rows of the pair turn out
            // fully opaque, so that pair uses the unweighted average.
            boolean hasAlphaRow = hasAlpha;
            // Pixel offsets of the pair's upper and lower rows, with rows taken as width pixels
            // apart.
            int src1 = (y * 2 + 0) * width;
            int src2 = (y * 2 + 1) * width;
            convertRowToY(argb, src1, yOff, rng, frame);
            convertRowToY(argb, src2, yOff + frame.getLineSize()[0], rng, frame);
            // Y advances two rows per pair while U and V advance one row, because each chroma row
            // covers two source rows.
            yOff += 2 * frame.getLineSize()[0];
            if (hasAlpha) {
                // Copies both rows (stride width, height 2) into the alpha plane; a true result
                // means every copied alpha was 0xff.
                hasAlphaRow &= !extractAlpha(argb, src1, width, width, 2, aOff, frame);
                aOff += 2 * frame.getLineSize()[3];
            }

            // The chroma converters read the row below as src1 + width themselves, so only the
            // upper row's offset is passed.
            if (hasAlphaRow) {
                convertRowsToUvWithAlpha(argb, src1, uOff, vOff, rng, frame);
            } else {
                convertRowsToUv(argb, src1, uOff, vOff, rng, frame);
            }

            uOff += frame.getLineSize()[1];
            vOff += frame.getLineSize()[2];
        }

		// After the loop y equals domw, so this is the last row's offset; with height 5 and width
		// 4 it is 2 * 2 * 4 = 16.
		if ((height & 1) != 0) {
            int src1 = 2 * y * width;
            // Checks alpha only from this row to the end of the buffer. If none there is below
            // 255, this row's alpha is not extracted and the unweighted path is used.
            boolean hasAlphaRow = hasAlpha(argb, src1);
            convertRowToY(argb, src1, yOff, rng, frame);

            if (hasAlphaRow) {
                // Stride 0 with height 1 copies just this single row.
                hasAlphaRow &= !extractAlpha(argb, src1, 0, width, 1, aOff, frame);
            }
            if (hasAlphaRow) {
                // With no row below, the converters see the buffer end and average this row with
                // itself.
                convertRowsToUvWithAlpha(argb, src1, uOff, vOff, rng, frame);
            } else {
                convertRowsToUv(argb, src1, uOff, vOff, rng, frame);
            }
        }
        return frame;
    }

    /**
     * Returns true at the first pixel from off onward whose top byte is below 0xff. An empty range
     * returns false.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.HasAlpha(IntBuffer,int)")
    private static boolean hasAlpha(Enumerable argb, int off) {

        for (int i = off; i < argb.length(); i++) {
            // The byte cast followed by & 0xff isolates bits 24 to 31 as a value from 0 to 255,
            // whatever the sign of the int.
            if (((byte) (argb.get(i) >> 24) & 0xff) < 0xff) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each output sample is the gamma-correct average of a 2x2 block, computed with sum4 and
     * ignoring alpha. Columns are consumed in pairs, followed by a tail for an odd width.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.ConvertRowsToUv(IntBuffer,int,int,int,Vp8Random,FrameRawData)")
    /**
     * Converts half of a row of ARGB samples to U and V.
     * @param argb the ARGB source pixel buffer.
     * @param rowOff the offset of ARGB source pixel buffer.
     * @param uOff the offset of U channel.
     * @param vOff the offset of V channel.
     * @param rng the RNG object.
     * @param frame the raw frame data.
     */
    private static void convertRowsToUv(Enumerable argb, int rowOff, int uOff, int vOff, DefaultPixelLoader rng, FrameRawData frame) {

        // Filled by unpackArgb with index 0 holding alpha and indexes 1, 2 and 3 holding red,
        // green and blue, as the reads below use them.
        byte[] rgb1 = new byte[4];
        byte[] rgb2 = new byte[4];
        byte[] rgb3 = new byte[4];
        byte[] rgb4 = new byte[4];

        int w = frame.getWidth();
        int wdiv2 = w >> 1;
        // The one-element holder lets tryGetBytes return an array and also pass a buffer back
        // through element 0. Element 0 is re-read afterwards and used on the get/set path.
        ByteArrayBuffer[] uHolder = {frame.getData()[1]};
        byte[] uBuffer = PixelBufferHelper.tryGetBytes(uHolder);
        ByteArrayBuffer u = uHolder[0];
        ByteArrayBuffer[] vHolder = {frame.getData()[2]};
        byte[] vBuffer = PixelBufferHelper.tryGetBytes(vHolder);
        ByteArrayBuffer v = vHolder[0];
        Enumerable[] argbPixelBuffer = {argb};
        int[] srcBuffer = PixelBufferHelper.tryGetInts(argbPixelBuffer);
        argb = argbPixelBuffer[0];

        int x;
        // Direct array indexing is used only when all three buffers expose arrays; otherwise the
        // else branch does the same arithmetic through get and set.
        if (uBuffer != null && vBuffer != null && srcBuffer != null) {
            // Each step consumes two source columns. After the loop x equals wdiv2, which the
            // odd-width tail uses as its output index.
            for (x = 0; x < wdiv2; x++, rowOff += 2) {
                PixelMath.unpackArgb(rgb1, srcBuffer[rowOff]);
                PixelMath.unpackArgb(rgb2, srcBuffer[rowOff + 1]);
                // On the final odd row there is no row below, so the upper pair is averaged
                // with itself.
                if (rowOff + w < srcBuffer.length) {
                    PixelMath.unpackArgb(rgb3, srcBuffer[rowOff + w]);
                    PixelMath.unpackArgb(rgb4, srcBuffer[rowOff + w + 1]);
                } else {
                    PixelMath.unpackArgb(rgb3, srcBuffer[rowOff]);
                    PixelMath.unpackArgb(rgb4, srcBuffer[rowOff + 1]);
                }

                // sum4 returns four times the gamma-space mean, from 0 to 1020; four white pixels
                // give 1020.
                int r = sum4(rgb1[1], rgb2[1], rgb3[1], rgb4[1]);
                int g = sum4(rgb1[2], rgb2[2], rgb3[2], rgb4[2]);
                int b = sum4(rgb1[3], rgb2[3], rgb3[3], rgb4[3]);
                // The byte cast keeps the 0 to 255 result as an unsigned bit pattern.
                uBuffer[uOff + x] = (byte) rgbToU(r, g, b, rng);
                vBuffer[vOff + x] = (byte) rgbToV(r, g, b, rng);
            }

            // rowOff now points at the last column, which has no right neighbour. sum2 over its
            // upper and lower pixel yields the same 4x scale as sum4. With width 5, wdiv2 is 2 and
            // column 4 fills chroma index 2.
            if ((w & 1) != 0) {
                PixelMath.unpackArgb(rgb1, srcBuffer[rowOff]);
                PixelMath.unpackArgb(rgb3, srcBuffer[rowOff + w < srcBuffer.length ? rowOff + w : rowOff]);
                int r = sum2(rgb1[1], rgb3[1]);
                int g = sum2(rgb1[2], rgb3[2]);
                int b = sum2(rgb1[3], rgb3[3]);
                uBuffer[uOff + x] = (byte) rgbToU(r, g, b, rng);
                vBuffer[vOff + x] = (byte) rgbToV(r, g, b, rng);
            }
        } else {
            // Same sampling and arithmetic as the array path, through Enumerable.get and
            // ByteArrayBuffer.set.
            for (x = 0; x < wdiv2; x++, rowOff += 2) {
                PixelMath.unpackArgb(rgb1, argb.get(rowOff));
                PixelMath.unpackArgb(rgb2, argb.get(rowOff + 1));
                if (rowOff + w < argb.length()) {
                    PixelMath.unpackArgb(rgb3, argb.get(rowOff + w));
                    PixelMath.unpackArgb(rgb4, argb.get(rowOff + w + 1));
                } else {
                    PixelMath.unpackArgb(rgb3, argb.get(rowOff));
                    PixelMath.unpackArgb(rgb4, argb.get(rowOff + 1));
                }

                int r = sum4(rgb1[1], rgb2[1], rgb3[1], rgb4[1]);
                int g = sum4(rgb1[2], rgb2[2], rgb3[2], rgb4[2]);
                int b = sum4(rgb1[3], rgb2[3], rgb3[3], rgb4[3]);
                u.set(uOff + x, (byte) rgbToU(r, g, b, rng));
                v.set(vOff + x, (byte) rgbToV(r, g, b, rng));
            }

            if ((w & 1) != 0) {
                PixelMath.unpackArgb(rgb1, argb.get(rowOff));
                PixelMath.unpackArgb(rgb3, argb.get(rowOff + w < argb.length() ? rowOff + w : rowOff));
                int r = sum2(rgb1[1], rgb3[1]);
                int g = sum2(rgb1[2], rgb3[2]);
                int b = sum2(rgb1[3], rgb3[3]);
                u.set(uOff + x, (byte) rgbToU(r, g, b, rng));
                v.set(vOff + x, (byte) rgbToV(r, g, b, rng));
            }
        }
    }

    /**
     * Blocks whose alpha is neither all 0 nor all 255 get a colour average weighted by each
     * pixel's alpha, so more transparent pixels pull the chroma less.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.ConvertRowsToUvWithAlpha(IntBuffer,int,int,int,Vp8Random,FrameRawData)")
    /**
     * Converts half a rows of ARGB samples, taking alpha into account, to U & V channels.
     * @param argb ARGB source pixels buffer.
     * @param rowOff the offset of ARGB source pixels buffer.
     * @param uOff the offset of U channel.
     * @param vOff the offset of V channel.
     * @param rng the RNG object.
     * @param frame the raw frame data.
     */
    private static void convertRowsToUvWithAlpha(Enumerable argb, int rowOff, int uOff, int vOff, final DefaultPixelLoader rng,
                                                 final FrameRawData frame) {

        byte[] rgb1 = new byte[4];
        byte[] rgb2 = new byte[4];
        byte[] rgb3 = new byte[4];
        byte[] rgb4 = new byte[4];
        int x;
        int w = frame.getWidth();
        int wdiv2 = w >> 1;
        ByteArrayBuffer[] uHolder = {frame.getData()[1]};
        byte[] uBuffer = PixelBufferHelper.tryGetBytes(uHolder);
        ByteArrayBuffer u = uHolder[0];
        ByteArrayBuffer[] vHolder = {frame.getData()[2]};
        byte[] vBuffer = PixelBufferHelper.tryGetBytes(vHolder);
        ByteArrayBuffer v = vHolder[0];
        Enumerable[] argbPixelBuffer = {argb};
        int[] srcBuffer = PixelBufferHelper.tryGetInts(argbPixelBuffer);
        argb = argbPixelBuffer[0];
        int alphaR;
        int alphaG;
        int alphaB;


        if (uBuffer != null && vBuffer != null && srcBuffer != null) {
            for (x = 0; x < wdiv2; x++, rowOff += 2) {
                // Here rgb1 and rgb4 are the upper pair and rgb2 and rgb3 are the lower pair,
                // which differs from convertRowsToUv's naming. The calls below pass each colour
                // beside its own alpha.
                PixelMath.unpackArgb(rgb1, srcBuffer[rowOff]);
                PixelMath.unpackArgb(rgb4, srcBuffer[rowOff + 1]);

                if (rowOff + w < srcBuffer.length) {
                    PixelMath.unpackArgb(rgb2, srcBuffer[rowOff + w]);
                    PixelMath.unpackArgb(rgb3, srcBuffer[rowOff + w + 1]);

                } else {
                    PixelMath.unpackArgb(rgb2, srcBuffer[rowOff]);
                    PixelMath.unpackArgb(rgb3, srcBuffer[rowOff + 1]);
                }

                // Total alpha of the block, from 0 to 1020.
                int a = sum4Alpha(rgb1[0], rgb2[0], rgb4[0], rgb3[0]);
                // At 0 there is no weight to divide by, since linearToGammaWeighted asserts totalA
                // > 0. At 1020 all weights equal 255, so sum4 already gives the average. With
                // alphas 255, 255, 0 and 0 the total is 510 and the transparent pixels add nothing
                // to the weighted sum.
                if (a != 4 * 0xff && a != 0) {
                    alphaR = linearToGammaWeighted(rgb1[1], rgb4[1], rgb2[1], rgb3[1], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                    alphaG = linearToGammaWeighted(rgb1[2], rgb4[2], rgb2[2], rgb3[2], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                    alphaB = linearToGammaWeighted(rgb1[3], rgb4[3], rgb2[3], rgb3[3], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                } else {
                    alphaR = sum4(rgb1[1], rgb4[1], rgb2[1], rgb3[1]);
                    alphaG = sum4(rgb1[2], rgb4[2], rgb2[2], rgb3[2]);
                    alphaB = sum4(rgb1[3], rgb4[3], rgb2[3], rgb3[3]);
                }

                uBuffer[uOff + x] = (byte) rgbToU(alphaR, alphaG, alphaB, rng);
                vBuffer[vOff + x] = (byte) rgbToV(alphaR, alphaG, alphaB, rng);
            }
        } else {
            // Same alpha-weighted logic through get and set when no backing arrays are available.
            for (x = 0; x < wdiv2; x++, rowOff += 2) {
                PixelMath.unpackArgb(rgb1, argb.get(rowOff));
                PixelMath.unpackArgb(rgb4, argb.get(rowOff + 1));

                if (rowOff + w < argb.length()) {
                    PixelMath.unpackArgb(rgb2, argb.get(rowOff + w));
                    PixelMath.unpackArgb(rgb3, argb.get(rowOff + w + 1));
                } else {
                    PixelMath.unpackArgb(rgb2, argb.get(rowOff));
                    PixelMath.unpackArgb(rgb3, argb.get(rowOff + 1));
                }

                int a = sum4Alpha(rgb1[0], rgb2[0], rgb4[0], rgb3[0]);
                if (a != 4 * 0xff && a != 0) {
                    alphaR = linearToGammaWeighted(rgb1[1], rgb4[1], rgb2[1], rgb3[1], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                    alphaG = linearToGammaWeighted(rgb1[2], rgb4[2], rgb2[2], rgb3[2], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                    alphaB = linearToGammaWeighted(rgb1[3], rgb4[3], rgb2[3], rgb3[3], rgb1[0], rgb4[0], rgb2[0], rgb3[0], a);
                } else {
                    alphaR = sum4(rgb1[1], rgb4[1], rgb2[1], rgb3[1]);
                    alphaG = sum4(rgb1[2], rgb4[2], rgb2[2], rgb3[2]);
                    alphaB = sum4(rgb1[3], rgb4[3], rgb2[3], rgb3[3]);
                }

                u.set(uOff + x, (byte) rgbToU(alphaR, alphaG, alphaB, rng));
                v.set(vOff + x, (byte) rgbToV(alphaR, alphaG, alphaB, rng));
            }
        }

        // This odd-width tail always uses argb.get and u.set, even after the array loop. x equals
        // wdiv2 after either loop.
        if ((w & 1) != 0) {
            PixelMath.unpackArgb(rgb1, argb.get(rowOff));
            PixelMath.unpackArgb(rgb2, argb.get(rowOff + w < argb.length() ? rowOff + w : rowOff));
            // Each of the two pixels stands in for two, so doubling the alpha sum keeps a on the 0
            // to 1020 scale that the 4 * 0xff test and linearToGammaWeighted expect. The maximum
            // is 2 * 510 = 1020, so the 32-bit mask leaves it unchanged.
            long a = (1L << 32) - 1 & (2L * sum2Alpha(rgb1[0], rgb2[0]));
            if (a != 4 * 0xff && a != 0) {
                // Passing each pixel twice, each time with its own alpha, matches the doubled
                // total.
                alphaR = linearToGammaWeighted(rgb1[1], rgb1[1], rgb2[1], rgb2[1], rgb1[0], rgb1[0], rgb2[0], rgb2[0], (int) a);
                alphaG = linearToGammaWeighted(rgb1[2], rgb1[2], rgb2[2], rgb2[2], rgb1[0], rgb1[0], rgb2[0], rgb2[0], (int) a);
                alphaB = linearToGammaWeighted(rgb1[3], rgb1[3], rgb2[3], rgb2[3], rgb1[0], rgb1[0], rgb2[0], rgb2[0], (int) a);
            } else {
                alphaR = sum2(rgb1[1], rgb2[1]);
                alphaG = sum2(rgb1[2], rgb2[2]);
                alphaB = sum2(rgb1[3], rgb2[3]);
            }

            u.set(uOff + x, (byte) rgbToU(alphaR, alphaG, alphaB, rng));
            v.set(vOff + x, (byte) rgbToV(alphaR, alphaG, alphaB, rng));
        }
    }

    /**
     * Luma is computed per pixel with no averaging and no gamma tables, writing frame.getWidth()
     * bytes starting at yOff.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.ConvertRowToY(IntBuffer,int,int,Vp8Random,FrameRawData)")
    /**
     * Converts one row of ARGB samples to Y.
     * @param argb ARGB source pixel buffer.
     * @param rowOff the offset of the ARGB source pixel buffer.
     * @param yOff the offset of Y channel.
     * @param rng the RNG object.
     * @param frame the raw frame data.
     */
    private static void convertRowToY(Enumerable argb, int rowOff, int yOff, DefaultPixelLoader rng, FrameRawData frame) {
        byte[] rgb = new byte[4];
        int x;
        ByteArrayBuffer[] yHolder = {frame.getData()[0]};
        Enumerable[] argbPixelBuffer = {argb};
        int[] srcBuffer = PixelBufferHelper.tryGetInts(argbPixelBuffer);
        argb = argbPixelBuffer[0];
        byte[] yBuffer = PixelBufferHelper.tryGetBytes(yHolder);
        ByteArrayBuffer y = yHolder[0];
        if (srcBuffer != null && yBuffer != null) {
            for (x = 0; x < frame.getWidth(); x++) {
                // rgb[0], the alpha, is ignored, so luma depends on colour alone.
                PixelMath.unpackArgb(rgb, srcBuffer[rowOff + x]);
                yBuffer[yOff + x] = rgbToY(rgb[1], rgb[2], rgb[3], rng);
            }
        } else {
            for (x = 0; x < frame.getWidth(); x++) {
                PixelMath.unpackArgb(rgb, argb.get(rowOff + x));
                y.set(yOff + x, rgbToY(rgb[1], rgb[2], rgb[3], rng));
            }
        }
    }

    /**
     * Multiplies v by the entry of HtmlDtdCatalog.inverseAlpha at index alpha, then shifts right
     * by 17 bits. Callers pass alpha totals from 1 to 1020.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.DivideByAlpha(int,int)")
    private static int divideByAlpha(int v, int alpha) {
        return (v * HtmlDtdCatalog.inverseAlpha[alpha]) >> (alphaFix - 2);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.ExtractAlpha(IntBuffer,int,int,int,int,int,FrameRawData)")
    /**
     * Extract the alpha values from 32b values in argb[] and pack them into a byte buffer.
     * @param argb the ARGB raw pixels buffer.
     * @param argbOff the ARGB offset.
     * @param argbStride the distance in pixels to the next row.
     * @param width the width value.
     * @param height the height value.
     * @param alphaOff the alpha offset.
     * @param frame the frame raw data.
     * @return true if all extracted alpha values are 0xff.
     */
    private static boolean extractAlpha(final Enumerable argb, int argbOff, int argbStride, int width,
                                        int height, int alphaOff, final FrameRawData frame) {

        int alphaMask = 0xff;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // The shift brings the top byte down and the cast keeps just those 8 bits.
                byte alpha = (byte) (argb.get(argbOff + x) >> 24);
                frame.getData()[3].set(alphaOff + x, alpha);
                // The mask starts at 0xff and any alpha with a cleared bit clears it, so it stays
                // 0xff only when every alpha is 0xff. A zero width or height returns true.
                alphaMask &= alpha & 0xff;
            }
            // The source advances by argbStride and the destination by the plane's line size, so a
            // stride of 0 re-reads the same source row.
            argbOff += argbStride;
            alphaOff = alphaOff + frame.getLineSize()[3];
        }
        return (alphaMask == 0xff);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.InitGammaTables()")
    private static void initGammaTables() {
        // 4095 is the top of the linear scale. tabNorm maps table index 32 to 4096 / 4095, just
        // above 1, so the cells cover four-sample sums up to 32 * 512 = 16384, past the maximum of
        // 16380.
        int scale = 4095;
        double tabNorm = 128.0 / scale;
        double norm = 1.0 / 255.;

        for (int i = 0; i <= 0xff; ++i) {
            double pow = MathHelper.pow(norm * i, gamma);
            // Adding 0.5 before conversion rounds to the nearest step.
            gammaToLinearTab[i] = TypeCast.toInt16(Double.valueOf(pow * scale + 0.5), 14);
        }

        for (int i = 0; i <= 32; ++i) {
            // Entry i stands for a linear four-sample sum of i * 512 and holds its 8-bit gamma
            // value under the inverse exponent 1.25.
            double pow = MathHelper.pow(tabNorm * i, 1.25);
            linearToGammaTab[i] = TypeCast.toInt32(255.0 * pow + 0.5, 14);
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Interpolate(int)")
    private static int interpolate(int v) {
        // v is a linear four-sample sum from 0 to 16380. The high bits pick the cell and the low 9
        // bits weight the blend, so the result is the gamma value times 512. For v = 16380, tabPos
        // is 31 and x is 508.
        int tabPos = v >> (gammaTabFix + 2);
        int x = v & 0x1ff;
        int v0 = linearToGammaTab[tabPos];
        int v1 = linearToGammaTab[tabPos + 1];
        int result = v1 * x + v0 * (512 - x); // Interpolate.

        if (tabPos >= 32) {
            throw new DecodeException("Liner to Gamma, error tabPos.");
        }

        return result;
    }

    /**
     * A stepLog of 1 doubles a two-sample sum onto the four-sample scale. Adding 64 and shifting
     * by 7 divides by 128 with rounding, leaving four times the 8-bit value. For v = 16380: 255 *
     * 508 + (about 245) * 4 is about 130520, and (130520 + 64) >> 7 = 1020.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.LinearToGamma(int,int)")
    private static int linearToGamma(int value, int stepLog) {
        value = interpolate(value << stepLog);
        value = (value + 64) >> 7;
        return value;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.LinearToGammaWeighted(byte,byte,byte,byte,byte,byte,byte,byte,int)")
    private static int linearToGammaWeighted(byte src0, byte src1, byte src2, byte src3, byte a0, byte a1, byte a2,
                                             byte a3, int totalA) {
        // Sum of alpha times the linear value for each pixel, at most 4 * 255 * 4095 = 4176900,
        // which fits in an int.
        int v = (a0 & 0xff) * gammaToLinearTab[src0 & 0xff]
                + (a1 & 0xff) * gammaToLinearTab[src1 & 0xff]
                + (a2 & 0xff) * gammaToLinearTab[src2 & 0xff]
                + (a3 & 0xff) * gammaToLinearTab[src3 & 0xff];

        // Callers meet this by taking this path only when the total alpha is neither 0 nor 1020.
        // divideByAlpha then rescales v onto the four-sample linear scale for linearToGamma.
        Assert.isTrue(totalA > 0 && totalA <= 4 * 0xff,
                "TotalA value is not included in the set limit");
        return linearToGamma(divideByAlpha(v, totalA), 0);
    }

    /**
     * Without rng the rounding term is 1 << 17, half of one 18-bit step. With rng,
     * rng.randomBits(yuvFix + 2) is used as the rounding term instead.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.RgbtoU(int,int,int,Vp8Random)")
    private static int rgbToU(int r, int g, int b, DefaultPixelLoader rng) {
        return rng == null ? vp8RgbToU(r, g, b, yuvHalf << 2) : vp8RgbToU(r, g, b, rng.randomBits(yuvFix + 2));
    }

    /**
     * Same rounding choice as rgbToU. The inputs are the 4x-scaled sums from sum2, sum4 or the
     * weighted average.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.RgbtoV(int,int,int,Vp8Random)")
    private static int rgbToV(int r, int g, int b, DefaultPixelLoader rng) {
        return rng == null ? vp8RgbToV(r, g, b, yuvHalf << 2) : vp8RgbToV(r, g, b, rng.randomBits(yuvFix + 2));
    }

    /**
     * Rounds at 16-bit precision: yuvHalf without rng, or rng.randomBits(yuvFix) with it.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.RgbtoY(byte,byte,byte,Vp8Random)")
    private static byte rgbToY(byte r, byte g, byte b, DefaultPixelLoader rng) {
        return rng == null ? vp8RgbToY(r, g, b, yuvHalf) : vp8RgbToY(r, g, b, rng.randomBits(yuvFix));
    }

    /**
     * Adds two linear values, then uses stepLog 1 so the output lands on sum4's 4x scale. Two
     * white pixels give (4095 + 4095) << 1 = 16380, which maps to 1020.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Sum2(byte,byte)")
    private static int sum2(byte a0, byte a1) {
        return linearToGamma(gammaToLinearTab[a0 & 0xff] + gammaToLinearTab[a1 & 0xff], 1);
    }

    /**
     * A plain sum from 0 to 510; alpha is averaged without the gamma tables.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Sum2Alpha(byte,byte)")
    private static int sum2Alpha(byte a0, byte a1) {
        return (a0 & 0xff) + (a1 & 0xff);
    }

    /**
     * Adds four linear values and converts back to gamma. The result is four times the mean, and
     * four white pixels give 16380, which maps to 1020.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Sum4(byte,byte,byte,byte)")
    private static int sum4(byte a0, byte a1, byte a2, byte a3) {
        return linearToGamma(gammaToLinearTab[a0 & 0xff] + gammaToLinearTab[a1 & 0xff] + gammaToLinearTab[a2 & 0xff] + gammaToLinearTab[a3 & 0xff], 0);
    }

    /**
     * Reaches 1020 only when all four alphas are 255 and 0 only when all are 0.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Sum4Alpha(byte,byte,byte,byte)")
    private static int sum4Alpha(byte a0, byte a1, byte a2, byte a3) {
        return sum2Alpha(a0, a1) + sum2Alpha(a2, a3);
    }

    /**
     * Adding 128 << 18 centres the result on 128 before the 18-bit shift. The test (r & ~0xff) ==
     * 0 accepts 0 to 255 in one step; anything else becomes 0 if negative and 255 if above.
     */
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Vp8ClipUv(int,int)")
    private static int vp8ClipUv(final int v, int rounding) {
        int r = ((v + rounding + (128 << (yuvFix + 2))) >> (yuvFix + 2));
        return ((r & ~0xff) == 0) ? r
				: (r < 0) ? 0 : 255;
	}

	/**
	 * The coefficients sum to zero, so equal r, g and b give 128. Pure blue at 1020: 28800 * 1020
	 * + 131072 + 33554432 = 63061504, and shifting right by 18 gives 240.
	 */
	@Internal2
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Vp8RgbtoU(int,int,int,int)")
	private static int vp8RgbToU(int r, int g, int b, int rounding) {
		return vp8ClipUv(-9719 * r - 19081 * g + 28800 * b, rounding);
	}

	/**
	 * The coefficients again sum to zero, so grey gives 128. Pure red at 1020 gives 240 by the
	 * same arithmetic as blue in vp8RgbToU.
	 */
	@Internal2
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Vp8RgbtoV(int,int,int,int)")
	private static int vp8RgbToV(int r, int g, int b, int rounding) {
		return vp8ClipUv(+28800 * r - 24116 * g - 4684 * b, rounding);
	}

	/**
	 * The coefficients sum to 56318, and the 16 << 16 offset sets black at 16. White: 56318 * 255
	 * + 32768 + 1048576 = 15442434, and shifting right by 16 gives 235. The byte cast stores
	 * values up to 235 as their unsigned bit pattern.
	 */
	@Internal2
	@Static
	@DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.RgbYuvConvert.Vp8RgbtoY(byte,byte,byte,int)")
	private static byte vp8RgbToY(byte r, byte g, byte b, int rounding) {
		int luma = 16839 * (r & 0xff) + 33059 * (g & 0xff) + 6420 * (b & 0xff);
		return (byte) ((luma + rounding + (16 << yuvFix)) >> yuvFix);
    }
}
