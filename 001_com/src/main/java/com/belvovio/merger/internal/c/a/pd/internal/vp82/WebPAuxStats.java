/*
 * A plain holder of encoder statistics: scalar int sizes and counts, plus fixed-length arrays for
 * block counts, header bytes, padding, PSNR values, residual bytes and per-segment levels,
 * quantizers and sizes. The constructor only allocates the arrays, all zero-filled, and leaves
 * every scalar at 0; the class computes nothing itself. Each getter returns the stored reference
 * and each setter replaces it without any check. Whatever code holds an instance fills it and
 * reads it back solely through these accessors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats")
public class WebPAuxStats {

    /**
     * Starts at 0 and holds only what setAlphaDataSize last stored, since no method here derives
     * it.
     */
    private int alphaDataSize;
    /**
     * Three counters, allocated zeroed by the constructor.
     */
    private int[] blockCount;
    private int cacheBits;
    private int codedSize;
    /**
     * Two entries, zero after construction.
     */
    private int[] headerBytes;
    private int histogramBits;
    private int layerDataSize;
    private int losslessDataSize;
    private int losslessFeatures;
    private int losslessHdrSize;
    private int losslessSize;
    /**
     * Two entries, zero after construction like the other arrays.
     */
    private int[] pad;
    private int paletteSize;
    /**
     * Five doubles, each 0.0 after construction.
     */
    private double[] psnr;
    /**
     * Three rows of four ints each, built row by row in the constructor.
     */
    private int[][] residualBytes;
    /**
     * segmentLevel, segmentQuant and segmentSize each get four entries, so indices 0 to 3 are
     * valid after construction.
     */
    private int[] segmentLevel;
    private int[] segmentQuant;
    private int[] segmentSize;
    /**
     * Like every scalar field here, it stays 0 until its setter is called.
     */
    private int transformBits;
    //END OF PROPERTIES

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.#ctor()")
    public WebPAuxStats() {
        // Allocates every array field; the scalar fields keep Java's zero default.
        setBlockCount(new int[3]);
        setHeaderBytes(new int[2]);
        setPad(new int[2]);
        setPsnr(new double[5]);
        // new int[3][] creates only the outer array with three null rows. The loop that follows
        // must run before any getResidualBytes()[i][j] access, or that access would throw
        // NullPointerException.
        setResidualBytes(new int[3][]);
        for (int i = 0; i < 3; ++i) {
            getResidualBytes()[i] = new int[4];
        }
        // The three per-segment arrays share the same length of four, so one segment index
        // addresses all of them consistently.
        setSegmentLevel(new int[4]);
        setSegmentQuant(new int[4]);
        setSegmentSize(new int[4]);
    }

    /**
     * Gets the size of the alpha data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.AlphaDataSize")
    public final int getAlphaDataSize() {
        return this.alphaDataSize;
    }

    /**
     * Sets the size of the alpha data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.AlphaDataSize")
    public final void setAlphaDataSize(int value) {
        // Stores the value as given; nothing checks its range, so zero or negative numbers are
        // kept unchanged.
        this.alphaDataSize = value;
    }

    /**
     * Gets the block count.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.BlockCount")
    public final int[] getBlockCount() {
        // Returns the array held by this object, so an update such as getBlockCount()[1]++ changes
        // the stored counts directly.
        return this.blockCount;
    }

    /**
     * Sets the block count.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.BlockCount")
    public final void setBlockCount(int[] value) {
        // Replaces the reference without a length check. After storing a two-element array, for
        // example, index 2 is no longer valid for later readers.
        this.blockCount = value;
    }

    /**
     * Gets the cache entries bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.CacheBits")
    public final int getCacheBits() {
        return this.cacheBits;
    }

    /**
     * Sets the cache entries bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.CacheBits")
    public final void setCacheBits(int value) {
        this.cacheBits = value;
    }

    /**
     * Gets the size of the coded.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.CodedSize")
    public final int getCodedSize() {
        return this.codedSize;
    }

    /**
     * Sets the size of the coded.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.CodedSize")
    public final void setCodedSize(int value) {
        this.codedSize = value;
    }

    /**
     * Gets the header bytes.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.HeaderBytes")
    public final int[] getHeaderBytes() {
        // Returns the live two-entry array; writes through it are seen by every later caller of
        // this getter.
        return this.headerBytes;
    }

    /**
     * Sets the header bytes.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.HeaderBytes")
    public final void setHeaderBytes(int[] value) {
        this.headerBytes = value;
    }

    /**
     * Gets the histogram bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.HistogramBits")
    public final int getHistogramBits() {
        return this.histogramBits;
    }

    /**
     * Sets the histogram bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.HistogramBits")
    public final void setHistogramBits(int value) {
        this.histogramBits = value;
    }

    /**
     * Gets the size of the layer data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LayerDataSize")
    public final int getLayerDataSize() {
        return this.layerDataSize;
    }

    /**
     * Sets the size of the layer data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LayerDataSize")
    public final void setLayerDataSize(int value) {
        this.layerDataSize = value;
    }

    /**
     * Gets the size of the lossless data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessDataSize")
    public final int getLosslessDataSize() {
        return this.losslessDataSize;
    }

    /**
     * Sets the size of the lossless data.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessDataSize")
    public final void setLosslessDataSize(int value) {
        this.losslessDataSize = value;
    }

    /**
     * Gets the lossless features.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessFeatures")
    public final int getLosslessFeatures() {
        return this.losslessFeatures;
    }

    /**
     * Sets the lossless features.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessFeatures")
    public final void setLosslessFeatures(int value) {
        this.losslessFeatures = value;
    }

    /**
     * Gets the size of the lossless header.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessHdrSize")
    public final int getLosslessHdrSize() {
        return this.losslessHdrSize;
    }

    /**
     * Sets the size of the lossless header.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessHdrSize")
    public final void setLosslessHdrSize(int value) {
        this.losslessHdrSize = value;
    }

    /**
     * Gets the size of the lossless.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessSize")
    public final int getLosslessSize() {
        return this.losslessSize;
    }

    /**
     * Sets the size of the lossless.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.LosslessSize")
    public final void setLosslessSize(int value) {
        this.losslessSize = value;
    }

    /**
     * Gets the pad.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.Pad")
    public final int[] getPad() {
        // Returns the live two-entry array allocated by the constructor unless setPad replaced it.
        return this.pad;
    }

    /**
     * Sets the pad.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.Pad")
    public final void setPad(int[] value) {
        this.pad = value;
    }

    /**
     * Gets the size of the palette.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.PaletteSize")
    public final int getPaletteSize() {
        return this.paletteSize;
    }

    /**
     * Sets the size of the palette.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.PaletteSize")
    public final void setPaletteSize(int value) {
        this.paletteSize = value;
    }

    /**
     * Gets the psnr.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.Psnr")
    public final double[] getPsnr() {
        // Indices 0 to 4 are valid after construction; the returned array is the stored one, so
        // writing an element updates this object.
        return this.psnr;
    }

    /**
     * Sets the psnr.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.Psnr")
    public final void setPsnr(double[] value) {
        // Stores the reference as given, so a shorter array narrows the valid index range for
        // anyone reading getPsnr afterwards.
        this.psnr = value;
    }

    /**
     * Gets the residual bytes.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.ResidualBytes")
    public final int[][] getResidualBytes() {
        // Returns the outer array; with the constructor's 3×4 shape, getResidualBytes()[2][3] is
        // the last valid element.
        return this.residualBytes;
    }

    /**
     * Sets the residual bytes.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.ResidualBytes")
    public final void setResidualBytes(int[][] value) {
        // Stores the given rows as they are. Rows of a replacement may differ in length or be
        // null, since nothing here rebuilds them.
        this.residualBytes = value;
    }

    /**
     * Gets the segment level.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentLevel")
    public final int[] getSegmentLevel() {
        // Returns the stored four-entry array, indexed by segment number 0 to 3 after
        // construction.
        return this.segmentLevel;
    }

    /**
     * Sets the segment level.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentLevel")
    public final void setSegmentLevel(int[] value) {
        this.segmentLevel = value;
    }

    /**
     * Gets the segment quant.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentQuant")
    public final int[] getSegmentQuant() {
        // Same indexing as getSegmentLevel; the two arrays stay parallel only while neither setter
        // swaps in a different length.
        return this.segmentQuant;
    }

    /**
     * Sets the segment quant.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentQuant")
    public final void setSegmentQuant(int[] value) {
        this.segmentQuant = value;
    }

    /**
     * Gets the size of the segment.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentSize")
    public final int[] getSegmentSize() {
        // Returns the stored four-entry array, which is parallel to the level and quant arrays by
        // segment index.
        return this.segmentSize;
    }

    /**
     * Sets the size of the segment.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.SegmentSize")
    public final void setSegmentSize(int[] value) {
        // Replaces the reference without copying or checking its length against the other two
        // segment arrays.
        this.segmentSize = value;
    }

    /**
     * Gets the transform bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.TransformBits")
    public final int getTransformBits() {
        return this.transformBits;
    }

    /**
     * Sets the transform bits.
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.WebPAuxStats.TransformBits")
    public final void setTransformBits(int value) {
        this.transformBits = value;
    }

}
