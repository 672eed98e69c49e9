/*
 * Does the pixel arithmetic of a VP8 block decoder. It inverse-transforms residual coefficients
 * and adds them into a reconstructed picture, and it builds predicted blocks from a reference
 * picture by copying, by two-tap bilinear blending, or by 4- or 6-tap subpixel filtering. The
 * constructor fills two nested arrays of McFuncDelegate objects, and each entry forwards to a
 * wrapper that calls one generic routine with a fixed width and tap count. Every prediction
 * routine takes a destination buffer, offset and stride, then a source buffer, offset and stride,
 * a row count and two fractional positions. Apart from the two tables, an instance holds no state
 * between calls.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ArrayCopy;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DelegateAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncDelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.async.AsyncCallbackWrapper;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;
import com.belvovio.merger.internal.c.a.pd.internal.tables.ModeScore;

/**
 * Holds the two dispatch tables and the transform and prediction routines they point to, and is
 * ready for use once the constructor returns. No method is synchronized and no method checks
 * offsets against buffer lengths. Callers must keep every row written, and every neighbour sample
 * a filter reads, inside the buffers they pass. Scratch arrays are allocated per call, so two
 * calls on one instance share only the two table fields.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext")
public class LinkedListNode {
    /// <summary>
    /// Epel motion compensation functions, indexed by block size (16, 8, 4),
    /// vertical filter and horizontal filter.
    /// </summary>
    private McFuncDelegate[][][] epelPixelsTab;
    /// <summary>
    /// Bilinear motion compensation functions, indexed by block size (16, 8, 4),
    /// vertical filter and horizontal filter.
    /// </summary>
    private McFuncDelegate[][][] bilinearPixelsTab;

    /// <summary>
    /// Initializes a new instance of the <see
    /// cref="T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext" /> class.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.#ctor()")
    public LinkedListNode() {
        // Both builders run here, so the getters return fully populated tables unless a setter
        // later stores something else. The builders write separate fields, so their order does not
        // change the result.
        this.initMcEpelFunc();
        // Each delegate the builder creates captures this instance through LinkedListNode.this, so
        // a table taken from one instance keeps calling that instance's methods.
        this.initBilinearMcFunc();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.EpelPixelsTab")
    public final McFuncDelegate[][][] getEpelPixelsTab() {
        // Returns the stored array itself, not a copy. Writing into its slots changes what every
        // later caller of this instance finds. As built, the first index picks width 16, 8 or 4
        // for values 0, 1 and 2. In the inner two indices, 0 means no filtering, 1 the four-tap
        // filter and 2 the six-tap filter.
        return this.epelPixelsTab;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.EpelPixelsTab")
    public final void setEpelPixelsTab(McFuncDelegate[][][] epelPixelsTab) {
        // Stores the reference as given, with no check for null, shape or contents. A replacement
        // must keep three entries at each level, or a lookup with an index of 2 goes out of range.
        this.epelPixelsTab = epelPixelsTab;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.BilinearPixelsTab")
    public final McFuncDelegate[][][] getBilinearPixelsTab() {
        // Also returned uncopied. In each direction, kinds 1 and 2 select the same two-tap
        // routine, because bilinear blending has a single filter length. So [g][0][1] equals
        // [g][0][2] in behaviour, and rows 1 and 2 of each group behave alike.
        return this.bilinearPixelsTab;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.BilinearPixelsTab")
    public final void setBilinearPixelsTab(McFuncDelegate[][][] bilinearPixelsTab) {
        // Replaces the bilinear table wholesale, under the same contract as setEpelPixelsTab: no
        // copy and no validation.
        this.bilinearPixelsTab = bilinearPixelsTab;
    }

    /// <summary>
    /// Adds the idct add.
    /// </summary>
    /// <param name="dst">The DST.</param>
    /// <param name="dstOffset">The DST offset.</param>
    /// <param name="block">The block.</param>
    /// <param name="stride">The stride.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.IdctAdd(ByteBuffer,int,short[],int)")
    public final void idctAdd(ByteArrayBuffer dst, int dstOffset, short[] block, int stride) {
        // Inverts a 4x4 transform in two one-dimensional passes and adds the rounded result to a
        // 4x4 area of dst. That area starts at dstOffset and its rows lie stride bytes apart.
        // block is read as sixteen coefficients in row-major order. tmp is local to the call, so
        // calls on different blocks never share intermediate values.
        short[] tmp = new short[16];
        // Pass i works down column i of block, entries i, 4+i, 8+i and 12+i, and writes its four
        // outputs as row i of tmp, so tmp holds the intermediate result transposed.
        for (int i = 0; i < 4; i++) {
            // t0 and t1 are the sum and difference of the even inputs, rows 0 and 2 of the column,
            // and need no multiplier.
            int t0 = block[0 + i] + block[8 + i];
            int t1 = block[0 + i] - block[8 + i];
            // t2 and t3 mix the odd inputs, rows 1 and 3, through the two fixed-point multipliers.
            // For b = 100 and d = 0 this gives t2 = mul35468(100) = 54 and t3 = mul20091(100) =
            // 130.
            int t2 = this.mul35468(block[4 + i]) - this.mul20091(block[12 + i]);
            int t3 = this.mul20091(block[4 + i]) + this.mul35468(block[12 + i]);

            // Each coefficient is cleared right after it is read into t0 to t3. block is therefore
            // all zero once the first pass ends, and the caller can refill the same array for the
            // next block. Clearing after the reads leaves the arithmetic untouched.
            block[0 + i] = block[4 + i] = block[8 + i] = block[12 + i] = 0;

            // The outputs combine the even and odd parts as t0+t3, t1+t2, t1-t2 and t0-t3. The
            // short cast keeps only the low 16 bits of each sum.
            tmp[i * 4 + 0] = (short)(t0 + t3);
            tmp[i * 4 + 1] = (short)(t1 + t2);
            tmp[i * 4 + 2] = (short)(t1 - t2);
            tmp[i * 4 + 3] = (short)(t0 - t3);
        }
        // dstIdx walks down the destination by stride, one picture row per pass of the next loop.
        int dstIdx = dstOffset;
        // Pass i reads column i of tmp, which gathers output i of every first-pass column. The
        // one-dimensional transform thus runs across row i, and its four results become row i of
        // the picture area.
        for (int i = 0; i < 4; i++) {
            int t0 = tmp[0 + i] + tmp[8 + i];
            int t1 = tmp[0 + i] - tmp[8 + i];
            int t2 = this.mul35468(tmp[4 + i]) - this.mul20091(tmp[12 + i]);
            int t3 = this.mul20091(tmp[4 + i]) + this.mul35468(tmp[12 + i]);

            // Each value is rounded by adding 4 and shifting right by 3, which floors for negative
            // sums, then added to the unsigned pixel and passed to PixelMath.clampToByte. Example
            // with only block[0] = 80: the first pass gives tmp[0..3] = 80, each second pass gets
            // t0 = t1 = 80 and t2 = t3 = 0, and all sixteen pixels grow by (80+4)>>3 = 10, the
            // same as idctDcAdd gives.
            dst.put(dstIdx + 0, PixelMath.clampToByte((dst.get(dstIdx + 0) & 0xFF) + ((t0 + t3 + 4) >> 3)));
            dst.put(dstIdx + 1, PixelMath.clampToByte((dst.get(dstIdx + 1) & 0xFF) + ((t1 + t2 + 4) >> 3)));
            dst.put(dstIdx + 2, PixelMath.clampToByte((dst.get(dstIdx + 2) & 0xFF) + ((t1 - t2 + 4) >> 3)));
            dst.put(dstIdx + 3, PixelMath.clampToByte((dst.get(dstIdx + 3) & 0xFF) + ((t0 - t3 + 4) >> 3)));
            // Rows of dst are stride bytes apart, so a stride of 4 treats dst as one packed 4x4
            // block.
            dstIdx += stride;
        }
    }

    /// <summary>
    /// Idcts the DC add.
    /// </summary>
    /// <param name="dst">The DST.</param>
    /// <param name="dstOffset">The DST offset.</param>
    /// <param name="block">The block.</param>
    /// <param name="stride">The stride.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.IdctDcAdd(ByteBuffer,int,short[],int)")
    public final void idctDcAdd(ByteArrayBuffer dst, int dstOffset, short[] block, int stride) {
        // Handles a block whose only coefficient used is the DC term: the whole inverse transform
        // reduces to one rounded offset added to all sixteen pixels. block[0] = 80 gives (80+4)>>3
        // = 10, block[0] = -20 gives -16>>3 = -2, and any value from -4 to 3 gives 0.
        int dc = (block[0] + 4) >> 3;
        int i;
        final int size = 4;
        int dstIdx = dstOffset;
        // Only the DC entry is cleared. The other fifteen entries are neither read nor written
        // here, so they keep whatever values they already had.
        block[0] = 0;
        // Four rows, each unrolled into four byte updates that read the unsigned pixel, add dc and
        // store it through clampToByte.
        for (i = 0; i < size; i++) {
            dst.put(dstIdx, PixelMath.clampToByte((dst.get(dstIdx) & 0xFF) + dc));
            dst.put(dstIdx + 1, PixelMath.clampToByte((dst.get(dstIdx + 1) & 0xFF) + dc));
            dst.put(dstIdx + 2, PixelMath.clampToByte((dst.get(dstIdx + 2) & 0xFF) + dc));
            dst.put(dstIdx + 3, PixelMath.clampToByte((dst.get(dstIdx + 3) & 0xFF) + dc));
            dstIdx += stride;
        }
    }

    /// <summary>
    /// Applies the DC-only add to four 4x4 blocks arranged two by two.
    /// </summary>
    /// <param name="destination">The destination.</param>
    /// <param name="dstOffset">The destination offset.</param>
    /// <param name="block">The four blocks.</param>
    /// <param name="stride">The stride.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.IdctDcAdd4Uv(ByteBuffer,int,short[][],int)")
    public final void idctDcAdd4Uv(ByteArrayBuffer destination, int dstOffset, short[][] block, int stride) {
        // The four calls start at dstOffset, dstOffset+4, dstOffset+4*stride and
        // dstOffset+4*stride+4. With stride 32 and offset 0 that is 0, 4, 128 and 132, together
        // covering an 8x8 area. block must hold at least four arrays, each with a readable index
        // 0.
        this.idctDcAdd(destination, dstOffset + stride * 0 + 0, block[0], stride);
        this.idctDcAdd(destination, dstOffset + stride * 0 + 4, block[1], stride);
        this.idctDcAdd(destination, dstOffset + stride * 4 + 0, block[2], stride);
        this.idctDcAdd(destination, dstOffset + stride * 4 + 4, block[3], stride);
    }

    /// <summary>
    /// Idcts the DC add4y.
    /// </summary>
    /// <param name="destination">The destination.</param>
    /// <param name="dstOffset">The DST offset.</param>
    /// <param name="block">The block.</param>
    /// <param name="stride">The stride.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.IdctDcAdd4Y(ByteBuffer,int,short[][],int)")
    public final void idctDcAdd4Y(ByteArrayBuffer destination, int dstOffset, short[][] block, int stride) {
        // Places the four blocks side by side at byte offsets 0, 4, 8 and 12 from dstOffset. They
        // share the same four rows and together cover a strip 16 bytes wide, and unlike
        // idctDcAdd4Uv nothing here moves down by stride.
        this.idctDcAdd(destination, dstOffset, block[0], stride);
        this.idctDcAdd(destination, dstOffset + 4, block[1], stride);
        this.idctDcAdd(destination, dstOffset + 8, block[2], stride);
        this.idctDcAdd(destination, dstOffset + 12, block[3], stride);
    }

    /// <summary>
    /// Filter4taps the specified SRC.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.Filter4Tap(ByteBuffer,int,byte[],int,byte[],int,int)")
    private byte filter4Tap(ByteArrayBuffer src, int sR, byte[] vp8Loopfilter, int vp8Loopfilter1, byte[] filter, int vp8Loopfilter2, int vp8Loopfilter3) {
        // Computes one output for position sR + vp8Loopfilter3 from four unsigned samples at -1,
        // 0, +1 and +2 steps of vp8Loopfilter2, which is 1 along a row or a row stride down a
        // column. Coefficients 1 to 4 of filter are read unsigned, and the code supplies the
        // signs: taps 1 and 4 are subtracted and taps 2 and 3 added. The returned byte is the
        // vp8Loopfilter entry at an index built from vp8Loopfilter1, that weighted sum, a rounding
        // term of 64 and a right shift by 7.
        return vp8Loopfilter[vp8Loopfilter1 +
                                 ((filter[2] & 0xFF) * (src.get(sR + vp8Loopfilter3 + 0 * vp8Loopfilter2) & 0xFF) - (filter[1] & 0xFF) * (src.get(sR + vp8Loopfilter3 + -1 * vp8Loopfilter2) & 0xFF) + (filter[3] & 0xFF) *
                                                                                                                                                                                                   (src.get(sR + vp8Loopfilter3 + 1 * vp8Loopfilter2) & 0xFF) - (filter[4] & 0xFF) * (src.get(sR + vp8Loopfilter3 + 2 * vp8Loopfilter2) & 0xFF) + 64) >> 7];
    }

    /// <summary>
    /// Filter6taps the specified SRC.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.Filter6Tap(ByteBuffer,int,byte[],int,byte[],int,int)")
    private byte filter6Tap(ByteArrayBuffer src, int sR, byte[] vp8Loopfilter, int vp8Loopfilter1, byte[] filter, int vp8Loopfilter2, int vp8Loopfilter3) {
        // Uses the same scheme with six samples, at -2 to +3 steps around the position, and all
        // six coefficients: taps 0, 2, 3 and 5 are added and taps 1 and 4 subtracted. With a step
        // of 1 and position n, the reads span columns n-2 to n+3 of the row at sR. The source
        // therefore needs two readable bytes before, and three after, every output column.
        return vp8Loopfilter[vp8Loopfilter1 + ((filter[2] & 0xFF) * (src.get(sR + vp8Loopfilter3 + 0 * vp8Loopfilter2) & 0xFF) - (filter[1] & 0xFF) * (src.get(sR + vp8Loopfilter3 + -1 * vp8Loopfilter2) & 0xFF) + (filter[0] & 0xFF) *
                                                                                                                                                                                                  (src.get(sR + vp8Loopfilter3 + -2 * vp8Loopfilter2) & 0xFF) + (filter[3] & 0xFF) * (src.get(sR + vp8Loopfilter3 + 1 * vp8Loopfilter2) & 0xFF) - (filter[4] & 0xFF) *
                                                                                                                                                                                                                                                   (src.get(sR + vp8Loopfilter3 + 2 * vp8Loopfilter2) & 0xFF) + (filter[5] & 0xFF) * (src.get(sR + vp8Loopfilter3 + 3 * vp8Loopfilter2) & 0xFF) + 64) >>
                                                                                                                                                                                                                                                                                                                                                    7];
    }

    /// <summary>
    /// Applies the 4-tap filter when a is 4, otherwise the 6-tap filter.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.FilterTap(int,ByteBuffer,int,byte[],int,byte[],int,int)")
    private byte filterTap(int a, ByteArrayBuffer src, int sR, byte[] filter, int stextraStride, byte[] pic, int nIn2D, int vp8Loopfilter) {
        // The parameter named filter is passed on as the lookup table, with a fixed offset of
        // 1024, and pic is passed on as the coefficient row. nIn2D becomes the sample step and
        // vp8Loopfilter the position. Any a other than 4, including 6, takes the six-tap path.
        switch (a) {
            case 4:
                return this.filter4Tap(src, sR, filter, 1024, pic, nIn2D, vp8Loopfilter);
            case 6:
                return this.filter6Tap(src, sR, filter, 1024, pic, nIn2D, vp8Loopfilter);
            default:
                return this.filter6Tap(src, sR, filter, 1024, pic, nIn2D, vp8Loopfilter);
        }
    }

    /// <summary>
    /// Hs the put VP8 bilinear16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HPutVp8Bilinear16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hPutVp8Bilinear16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-16 horizontal bilinear entry. Fixing the width here lets every table slot
        // share the single McFuncDelegate signature.
        hPutVp8BilinearC(16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Hs the put VP8 bilinear4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HPutVp8Bilinear4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hPutVp8Bilinear4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer z, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-4 horizontal bilinear entry; the parameter named z is the source buffer.
        hPutVp8BilinearC(4, dst, dstOffset, dStextraStride, z, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Hs the put VP8 bilinear8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HPutVp8Bilinear8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hPutVp8Bilinear8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-8 horizontal bilinear entry.
        hPutVp8BilinearC(8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Hs the put VP8 bilinearc.
    /// </summary>
    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HPutVp8BilinearC(int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private static void hPutVp8BilinearC(int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Weights a and b sum to 8, so each output is a rounded weighted mean of a pixel and its
        // right neighbour. For vp8Loopfilter1 in 0..8 the result stays within 0..255, because the
        // largest possible value is (8*255+4)>>3 = 255, so a plain byte cast is enough. A value of
        // 0 gives a = 8 and b = 0 and copies the row unchanged.
        int a = 8 - vp8Loopfilter1;
        int b = vp8Loopfilter1;
        // vp8Loopfilter is the number of rows produced. vp8Loopfilter2 takes no part in this
        // horizontal-only pass.
        for (int p = 0; p < vp8Loopfilter; p++) {
            {
                for (int n = 0; n < width; n++) {
                    // Example with vp8Loopfilter1 = 3 and neighbours 100 and 108: (5*100 + 3*108 +
                    // 4) >> 3 = 828 >> 3 = 103. Each row reads width + 1 source bytes, one past
                    // the block's right edge.
                    dst.put(dstOffset + n, (byte)((a * (src.get(sR + n) & 0xFF) + b * (src.get(sR + n + 1) & 0xFF) + 4) >> 3));
                }
                // Destination and source advance by their own strides, so the two buffers may have
                // different row lengths.
                dstOffset += dStextraStride;
                sR += stextraStride;
            }
        }
    }

    /// <summary>
    /// Hs the put VP8 epel c.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HPutVp8Epel_c(int,int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hPutVp8Epel_c(int hEpelFunc, int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // vp8Loopfilter1 selects coefficient row vp8Loopfilter1 - 1 of subpelFilters, so a
        // fraction of 1 maps to row 0. A fraction of 0 would index -1 and throw, so callers must
        // pass at least 1.
        byte[] filter = AlphaInverseTable.subpelFilters[vp8Loopfilter1 - 1];
        // taps is the lookup table that filter4Tap and filter6Tap index, together with the offset
        // 1024 passed below. Its contents are defined in ModeScore.
        byte[] taps = ModeScore.cropTable;
        // Produces vp8Loopfilter output rows of width bytes. vp8Loopfilter2 is not read on this
        // horizontal-only path.
        for (int p = 0; p < vp8Loopfilter; p++) {
            {
                for (int n = 0; n < width; n++) {
                    // hEpelFunc sets the tap count. The wrappers in this class pass either 4 or 6.
                    switch (hEpelFunc) {
                        case 4:
                            // A step of 1 and position n make the filter read along the current
                            // row around column n, covering columns n-1 to n+2 for four taps.
                            dst.put(dstOffset + n, this.filter4Tap(src, sR, taps, 1024, filter, 1, n));
                            break;
                        case 6:
                            // Six taps read columns n-2 to n+3 of the current row.
                            dst.put(dstOffset + n, this.filter6Tap(src, sR, taps, 1024, filter, 1, n));
                            break;
                    }
                }
                // Both offsets advance once per row, while the position n restarts at 0, so each
                // row is filtered independently of the others.
                dstOffset += dStextraStride;
                sR += stextraStride;
            }
        }
    }

    /// <summary>
    /// Hvs the put VP8 bilinearc.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HvPutVp8Bilinear_c(int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hvPutVp8Bilinear_c(int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // dp and q blend horizontally and come from vp8Loopfilter1, while p and r blend vertically
        // and come from vp8Loopfilter2. Each pair sums to 8, so for fractions in 0..8 both passes
        // keep their values within 0..255.
        int dp = 8 - vp8Loopfilter1;
        int q = vp8Loopfilter1;
        int p = 8 - vp8Loopfilter2;
        int r = vp8Loopfilter2;
        // The scratch array holds (2*width+1)*width bytes and is allocated per call. The first
        // pass fills (vp8Loopfilter+1)*width of it, so the row count must not exceed 2*width: at
        // most 8 rows for width 4 and 32 for width 16.
        byte[] buffer = new byte[(2 * width + 1) * width];
        byte[] titerable = buffer;

        {
            int n = 0;
            // Filters one row more than the block height, because the vertical pass blends each
            // row with the one below it.
            for (int i = 0; i < vp8Loopfilter + 1; i++) {
                {
                    for (int m = 0; m < width; m++) {
                        // Horizontal blend of a source pixel and its right neighbour, rounded.
                        // Results are stored width bytes apart in the scratch array, whatever the
                        // source stride is.
                        titerable[n + m] = (byte)((dp * (src.get(sR + m) & 0xFF) + q * (src.get(sR + m + 1) & 0xFF) + 4) >> 3);
                    }
                    n += width;
                    sR += stextraStride;
                }
            }
            // the vertical pass reads the horizontally filtered rows from the start
            int o = 0;
            // iterable and titerable refer to the same array, so the vertical pass reads exactly
            // what the horizontal pass wrote.
            byte[] iterable = buffer;

            {
                // Writes vp8Loopfilter rows, each built from scratch row o and the row width bytes
                // after it.
                for (int m = 0; m < vp8Loopfilter; m++) {
                    {
                        for (int l = 0; l < width; l++) {
                            // Example with vp8Loopfilter2 = 2, a scratch value of 40 above and 80
                            // below: (6*40 + 2*80 + 4) >> 3 = 404 >> 3 = 50.
                            dst.put(dstOffset + l, (byte)((p * (iterable[o + l] & 0xFF) + r * (iterable[o + l + width] & 0xFF) + 4) >> 3));
                        }
                        dstOffset += dStextraStride;
                        // The scratch position moves by width, one packed row, while the
                        // destination moves by its own stride.
                        o += width;
                    }
                }
            }
        }
    }

    /// <summary>
    /// Hvs the put VP8 bilinear16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HvPutVp8Bilinear16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hvPutVp8Bilinear16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-16 two-pass bilinear entry, used for every bilinear slot whose vertical and
        // horizontal indices are both nonzero.
        hvPutVp8Bilinear_c(16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Hvs the put VP8 bilinear4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HvPutVp8Bilinear4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hvPutVp8Bilinear4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer z, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-4 two-pass bilinear entry; the parameter named z is the source buffer.
        hvPutVp8Bilinear_c(4, dst, dstOffset, dStextraStride, z, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Hvs the put VP8 bilinear8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HvPutVp8Bilinear8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hvPutVp8Bilinear8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-8 two-pass bilinear entry.
        hvPutVp8Bilinear_c(8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// HVs the put VP8 epel c.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.HVPutVp8EpelC(int,int,int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void hvPutVp8EpelC(int hEpelFunc, int vEpelFunc, int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Separable subpixel filter. A horizontal pass with hEpelFunc taps and the vp8Loopfilter1
        // coefficient row fills tmp, then a vertical pass with vEpelFunc taps and the
        // vp8Loopfilter2 row writes dst. Both fractions must be at least 1, since each selects row
        // fraction - 1 of subpelFilters.
        byte[] filter = AlphaInverseTable.subpelFilters[vp8Loopfilter1 - 1];
        // A single lookup table serves both passes, while the coefficient row changes between
        // them.
        byte[] taps = ModeScore.cropTable;
        // tmp is sized for 2*width + vEpelFunc - 1 rows of width bytes, and the horizontal pass
        // fills vp8Loopfilter + vEpelFunc - 1 of them, so the row count must not exceed 2*width.
        // Example: width 8 with six vertical taps gives 21*8 = 168 bytes, of which an 8-row block
        // uses 13*8 = 104.
        ByteArrayBuffer tmp = new ArrayCopy((2 * width + vEpelFunc - 1) * width);
        // tmpSourceIdx is the write position in tmp during the horizontal pass, and the read
        // position during the vertical pass after it is reset below.
        int tmpSourceIdx = 0;

        /* horizontal */
        sR = sR - (2 - IntegerUtils.toInt32((vEpelFunc == 4))) * stextraStride;

        // sR has just been moved up by 2 - toInt32(vEpelFunc == 4) rows, so this pass also filters
        // rows above the block. The vertical filters read one row above and two below with four
        // taps, or two above and three below with six. rows adds the vEpelFunc - 1 extra rows
        // those reaches need beyond the block height.
        int rows = vp8Loopfilter + vEpelFunc - 1;
        for (int p = 0; p < rows; p++) {
            {
                for (int n = 0; n < width; n++) {
                    // Filters horizontally at step 1 around column n of the current source row,
                    // and stores the results packed, width bytes per row.
                    tmp.put(tmpSourceIdx + n, this.filterTap(hEpelFunc, src, sR, taps, 1024, filter, 1, n));
                }
                tmpSourceIdx += width;
                sR += stextraStride;
            }
        }
        /* vertical */
        filter = AlphaInverseTable.subpelFilters[vp8Loopfilter2 - 1];
        // The vertical pass starts as many rows into tmp as the source was moved up. Its first
        // output thus lines up with the block's first row, and the filtered rows above stay
        // available as context.
        tmpSourceIdx = (2 - IntegerUtils.toInt32((vEpelFunc == 4))) * width;
        {
            // Produces vp8Loopfilter output rows. Only the horizontal pass handles the extra
            // context rows.
            for (int n = 0; n < vp8Loopfilter; n++) {
                {
                    for (int i = 0; i < width; i++) {
                        // A step of width moves the filter between packed rows of tmp. The
                        // coefficient row in use is now the one chosen by vp8Loopfilter2.
                        dst.put(dstOffset + i, this.filterTap(vEpelFunc, tmp, tmpSourceIdx, taps, 1024, filter, width, i));
                    }
                    dstOffset += dStextraStride;
                    tmpSourceIdx += width;
                }
            }
        }
    }

    /// <summary>
    /// Initializes the bilinear mc function.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.InitBilinearMcFunc()")
    private void initBilinearMcFunc() {
        // Fills the bilinear table with 27 delegates, three width groups of nine. Within a group,
        // [0][0] copies, [0][1] and [0][2] blend horizontally only, [1][0] and [2][0] blend
        // vertically only, and the four remaining slots run both passes.
        this.setBilinearPixelsTab(new McFuncDelegate[][][]{new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Slot [0][0][0]: no fractional offset in either direction, just a plain
                        // 16-wide copy. The fractions are forwarded but take no part.
                        LinkedListNode.this.putVp8Pixels16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Slot [0][0][1]; slot [0][0][2] below calls the same horizontal routine.
                        LinkedListNode.this.hPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 1 starts with a vertical-only blend, where vp8Loopfilter2 is the
                        // fraction that matters.
                        LinkedListNode.this.vPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Both fractions take part here: a horizontal blend into scratch, then a
                        // vertical blend into dst.
                        LinkedListNode.this.hvPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 2 repeats row 1 slot for slot, since there is only one bilinear
                        // filter length.
                        LinkedListNode.this.vPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}},
            new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    // The second group repeats the nine-slot pattern for 8-wide blocks.
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8Pixels8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.vPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.vPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}},
            new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    // The third group repeats the pattern for 4-wide blocks.
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8Pixels4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.vPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.vPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.hvPutVp8Bilinear4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}}});
    }

    /// <summary>
    /// Initializes the mc epel function.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.InitMcEpelFunc()")
    private void initMcEpelFunc() {
        // Fills the epel table with 27 delegates. Here the second and third indices tell the
        // four-tap filter from the six-tap one, so every slot in a group calls a different
        // routine. putVp8EpelH6V4S8, for example, calls hvPutVp8EpelC with 6 horizontal taps, 4
        // vertical taps and width 8.
        this.setEpelPixelsTab(new McFuncDelegate[][][]{new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Slot [0][0][0] copies 16-wide rows, the same routine as the bilinear
                        // table's first slot.
                        LinkedListNode.this.putVp8Pixels16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 0, slot 1: horizontal filtering only, four taps.
                        LinkedListNode.this.putVp8EpelH4S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 0, slot 2: horizontal filtering only, six taps.
                        LinkedListNode.this.putVp8EpelH6S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 1 holds the four-tap vertical filters: on its own first, then
                        // combined with four horizontal taps, then with six.
                        LinkedListNode.this.putVp8EpelV4S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Four taps each way, so tmp holds vp8Loopfilter + 3 horizontally filtered
                        // rows.
                        LinkedListNode.this.putVp8EpelH4V4S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Six taps across and four down: the horizontal pass reads two columns
                        // left and three right, over vp8Loopfilter + 3 rows.
                        LinkedListNode.this.putVp8EpelH6V4S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Row 2 holds the six-tap vertical filters in the same order as row 1.
                        LinkedListNode.this.putVp8EpelV6S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Four taps across and six down, so tmp holds vp8Loopfilter + 5 rows.
                        LinkedListNode.this.putVp8EpelH4V6S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        // Six taps each way, the widest source reach of the 16-wide group.
                        LinkedListNode.this.putVp8EpelH6V6S16(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}},
            new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    // The width-8 group, with the same layout as the width-16 group.
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8Pixels8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelV4S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4V4S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6V4S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelV6S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4V6S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6V6S8(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}},
            new McFuncDelegate[][]{
                new McFuncDelegate[]{new McFuncDelegate() {
                    // The width-4 group, with the same layout again.
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8Pixels4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelV4S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4V4S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6V4S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }},
                new McFuncDelegate[]{new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelV6S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH4V6S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }, new McFuncDelegate() {
                    @Override
                    public void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
                        LinkedListNode.this.putVp8EpelH6V6S4(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                    }
                }}}});
    }

    /// <summary>
    /// Puts the VP8 epel H4 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, four taps, width 16. vp8Loopfilter2 is forwarded, but hPutVp8Epel_c
        // does not read it.
        this.hPutVp8Epel_c(4, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, four taps, width 4.
        this.hPutVp8Epel_c(4, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, four taps, width 8.
        this.hPutVp8Epel_c(4, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V4 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V4S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V4S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Two-pass filter with four taps each way on a 16-wide block. In hvPutVp8EpelC's argument
        // list the two tap counts come before the width.
        this.hvPutVp8EpelC(4, 4, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V4 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V4S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V4S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Four taps each way on a 4-wide block, so tmp holds 11*4 = 44 bytes and at most 8 rows
        // can be produced.
        this.hvPutVp8EpelC(4, 4, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V4 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V4S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V4S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Four taps each way on an 8-wide block.
        this.hvPutVp8EpelC(4, 4, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V6 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V6S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V6S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Four horizontal and six vertical taps, width 16.
        this.hvPutVp8EpelC(4, 6, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V6 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V6S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V6S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Four horizontal and six vertical taps, width 4.
        this.hvPutVp8EpelC(4, 6, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H4V6 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH4V6S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH4V6S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Four horizontal and six vertical taps, width 8.
        this.hvPutVp8EpelC(4, 6, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, six taps, width 16. Each output reads columns n-2 to n+3.
        this.hPutVp8Epel_c(6, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, six taps, width 4.
        this.hPutVp8Epel_c(6, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Horizontal only, six taps, width 8.
        this.hPutVp8Epel_c(6, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V4 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V4S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V4S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six horizontal and four vertical taps, width 16.
        this.hvPutVp8EpelC(6, 4, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V4 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V4S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V4S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six horizontal and four vertical taps, width 4.
        this.hvPutVp8EpelC(6, 4, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V4 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V4S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V4S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six horizontal and four vertical taps, width 8.
        this.hvPutVp8EpelC(6, 4, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V6 S16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V6S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V6S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six taps each way, width 16, so tmp holds vp8Loopfilter + 5 filtered rows.
        this.hvPutVp8EpelC(6, 6, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V6 S4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V6S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V6S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six taps each way, width 4.
        this.hvPutVp8EpelC(6, 6, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel H6V6 S8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelH6V6S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelH6V6S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Six taps each way, width 8.
        this.hvPutVp8EpelC(6, 6, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v4 s16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV4S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV4S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, four taps, width 16. The first argument of vPutVp8Epel_c, named
        // hEpelFunc, carries the vertical tap count.
        this.vPutVp8Epel_c(4, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v4 s4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV4S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV4S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, four taps, width 4.
        this.vPutVp8Epel_c(4, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v4 s8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV4S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV4S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, four taps, width 8.
        this.vPutVp8Epel_c(4, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v6 s16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV6S16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV6S16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, six taps, width 16. Each output reads from two rows above to three rows
        // below.
        this.vPutVp8Epel_c(6, 16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v6 s4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV6S4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV6S4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, six taps, width 4.
        this.vPutVp8Epel_c(6, 4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 epel v6 s8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8EpelV6S8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8EpelV6S8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical only, six taps, width 8.
        this.vPutVp8Epel_c(6, 8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 pixels C.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8Pixels_c(int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8Pixels_c(int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Whole-pixel copy of vp8Loopfilter rows of width bytes; the two fractions take no part.
        for (int a = 0; a < vp8Loopfilter; a++) {
            {
                // ArrayCopy.copy receives the source buffer and offset, then the destination
                // buffer and offset, then the byte count for one row.
                ArrayCopy.copy(src, sR, dst, dstOffset, width);
                dstOffset += dStextraStride;
                sR += stextraStride;
            }
        }
    }

    /// <summary>
    /// Puts the VP8 pixels16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8Pixels16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8Pixels16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Width-16 copy, used in slot [0][0][0] of both tables.
        putVp8Pixels_c(16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 pixels4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8Pixels4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8Pixels4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Width-4 copy, used in slot [2][0][0] of both tables.
        putVp8Pixels_c(4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Puts the VP8 pixels8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.PutVp8Pixels8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void putVp8Pixels8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Width-8 copy, used in slot [1][0][0] of both tables.
        putVp8Pixels_c(8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Vs the put VP8 bilinearc.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.VPutVp8Bilinear_c(int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void vPutVp8Bilinear_c(int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical counterpart of hPutVp8BilinearC. The weights come from vp8Loopfilter2, and the
        // second sample is the pixel one source stride below rather than the one to the right. It
        // reads vp8Loopfilter + 1 source rows.
        int a = 8 - vp8Loopfilter2;
        int b = vp8Loopfilter2;
        for (int p = 0; p < vp8Loopfilter; p++) {
            {
                for (int n = 0; n < width; n++) {
                    // Example with vp8Loopfilter2 = 4, a pixel of 10 above and 30 below: (4*10 +
                    // 4*30 + 4) >> 3 = 164 >> 3 = 20.
                    dst.put(dstOffset + n, (byte)((a * (src.get(sR + n) & 0xFF) + b * (src.get(sR + n + stextraStride) & 0xFF) + 4) >> 3));
                }

                // The next row's upper sample is this row's lower one, so consecutive rows overlap
                // by one source row.
                dstOffset += dStextraStride;
                sR += stextraStride;
            }
        }
    }

    /// <summary>
    /// Vs the put VP8 bilinear16.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.VPutVp8Bilinear16(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void vPutVp8Bilinear16(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-16 vertical bilinear entry, used by rows 1 and 2 of the first group.
        vPutVp8Bilinear_c(16, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Vs the put VP8 bilinear4.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.VPutVp8Bilinear4(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void vPutVp8Bilinear4(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-4 vertical bilinear entry.
        vPutVp8Bilinear_c(4, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Vs the put VP8 bilinear8.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.VPutVp8Bilinear8(ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void vPutVp8Bilinear8(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // The width-8 vertical bilinear entry.
        vPutVp8Bilinear_c(8, dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
    }

    /// <summary>
    /// Vs the put VP8 epel c.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.VPutVp8Epel_c(int,int,ByteBuffer,int,int,ByteBuffer,int,int,int,int,int)")
    private void vPutVp8Epel_c(int hEpelFunc, int width, ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2) {
        // Vertical subpixel filter. The coefficient row comes from vp8Loopfilter2, which must be
        // at least 1.
        byte[] filter = AlphaInverseTable.subpelFilters[vp8Loopfilter2 - 1];
        byte[] taps = ModeScore.cropTable;
        // Produces vp8Loopfilter rows. vp8Loopfilter1 is not read on this vertical-only path.
        for (int p = 0; p < vp8Loopfilter; p++) {
            {
                for (int n = 0; n < width; n++) {
                    // A step of stextraStride makes filterTap read the same column on neighbouring
                    // rows around the current source row. Four taps reach one row up and two down;
                    // six taps reach two up and three down.
                    dst.put(dstOffset + n, this.filterTap(hEpelFunc, src, sR, taps, 1024, filter, stextraStride, n));
                }
                // Advancing both offsets by one row moves the whole filter window down one row.
                dstOffset += dStextraStride;
                sR += stextraStride;
            }
        }
    }

    /// <summary>
    /// Muls the 20091.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.Mul20091(int)")
    private int mul20091(int a) {
        // Multiplies by 1 + 20091/65536, about 1.3066, in fixed point: the fractional product is
        // shifted right by 16 and a is added back whole. For a = 100: 2009100 >> 16 = 30, giving
        // 130. For a = -100 the shift floors to -31, giving -131, so results are not symmetric
        // around zero. For any a in short range the product fits in an int.
        return ((a * 20091) >> 16) + a;
    }

    /// <summary>
    /// Muls the 35468.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.Mul35468(int)")
    private int mul35468(int a) {
        // Multiplies by 35468/65536, about 0.5412, with a 16-bit shift. For a = 100: 3546800 >> 16
        // = 54. For a = -100 the floor gives -55. With a in short range the product stays near
        // 1.16e9, below the int limit.
        return (a * 35468) >> 16;
    }

    /**
     * The callback type stored in both tables. It has one abstract invoke with the shared
     * prediction arguments, plus helpers that run invoke through AsyncBridge. In this class its
     * subclasses are the anonymous delegates the two table builders create.
     */
    @DelegateAttribute
    @Exported
    @DocReference(value = "D:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Vp8DspContext.McFuncDelegate")
    public abstract static class McFuncDelegate extends AsyncDelegateBase {
        /// <summary>
        /// Runs the motion compensation function for one block.
        /// </summary>
        public abstract void invoke(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2);

        /// <summary>
        /// Begins an asynchronous call of invoke.
        /// </summary>
        public final AsyncResult toTask(ByteArrayBuffer dst, int dstOffset, int dStextraStride, ByteArrayBuffer src, int sR, int stextraStride, int vp8Loopfilter, int vp8Loopfilter1, int vp8Loopfilter2, DelegateBase callback, Object obj) {
            // Wraps the arguments in an AsyncCallbackWrapper whose run calls invoke, and starts it
            // through AsyncBridge.beginInvoke with the caller's callback and state object. The
            // arguments are captured as they stand, buffers by reference, so invoke sees whatever
            // the buffers hold when run executes.
            return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, obj) {
                @Override
                public void run() {
                    // Qualified with McFuncDelegate.this, so the call goes to this delegate's
                    // invoke and not to a member of the anonymous wrapper.
                    McFuncDelegate.this.invoke(dst, dstOffset, dStextraStride, src, sR, stextraStride, vp8Loopfilter, vp8Loopfilter1, vp8Loopfilter2);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call started by toTask.
        /// </summary>
        public final void schedule(AsyncResult result) {
            // Passes this delegate and the given AsyncResult to AsyncBridge.endInvoke. The result
            // to pass is the one toTask returned for this same delegate.
            AsyncBridge.endInvoke(this, result);
        }
    }
}
