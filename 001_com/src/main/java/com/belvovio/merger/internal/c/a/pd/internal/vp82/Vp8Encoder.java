/*
 * Compresses an ARGB image into a lossy VP8 bitstream and writes it, with an optional extended
 * header and alpha chunk, to an output stream. Encode validates the size and converts the pixels
 * to YUVA. It then sizes every buffer in prepareEncoder, runs statistics passes in statLoop to
 * settle quantizers and token probabilities, and encodes each macroblock into the token partitions
 * in encLoop. Last, write emits partition 0 (segment, filter and quantizer headers, probabilities,
 * intra modes), the partition sizes and the partitions. Iterators, filters and quantizers built
 * with this encoder read and update its shared state, so prepareEncoder must run before any pass.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp82;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.boxing.ArrayBoxing;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;
import com.belvovio.merger.internal.c.a.pd.internal.tables.FrameRawData;
import com.belvovio.merger.internal.c.a.pd.internal.tables.RgbYuvConvert;
import com.belvovio.merger.internal.c.a.pd.internal.codec.TokenTables;
import com.belvovio.merger.internal.c.a.pd.internal.diagnostics.Assert;
import com.belvovio.merger.internal.c.a.pd.internal.disposing.DisposableObject;
import com.belvovio.merger.internal.c.a.pd.internal.encoder.WebPConfig;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.DecodingException;
import com.belvovio.merger.internal.c.a.pd.internal.operators.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.Macroblock;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.SegmentFilter;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.Segmentation;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.VDsp;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IOException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

/// <summary>
/// VP8 Encoder
/// </summary>
@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder")
public class Vp8Encoder extends DisposableObject {
    /**
     * Stop threshold for the search in statLoop: once the absolute pass error is at most 0.4, no
     * further quantizer pass is tried.
     */
    @Documented
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.DqLimit")
    private static final double dqLimit = 0.4;

    /**
     * Upper bound for the partition 0 estimate that oneStatPass returns; it is compared in the
     * same units, and a larger value makes statLoop halve the i4 header budget and repeat the
     * pass.
     */
    @Documented
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Partition0SizeLimit")
    private static final long partition0SizeLimit = 1069547520L;

    /**
     * finalizeSkipProba enables the skip flag only when the computed probability is strictly below
     * this value, so 250 and above mean every macroblock is coded in full.
     */
    @Documented
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SkipProbaThreshold")
    private final static int skipProbaThreshold = 250;  // value below which using skip_proba

    /**
     * Encode rejects any width or height above this value, and also zero or negative sizes.
     */
    @Documented
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.WebPMaxDimension")
    private final static int webPMaxDimension = 16383;

    /**
     * Alpha chunk payload, filled through a one-element array by TokenEncoder.encode and written
     * as is by writeAlpha.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.alphaData")
    private byte[] alphaData;

    /**
     * Byte count written into the alpha chunk header; when odd, writeAlpha appends one pad byte.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.alphaDataSize")
    private long alphaDataSize;

    /**
     * Quantizer of segment 0 after setSegmentParams, written in 7 bits by putQuant and copied into
     * unused segment slots.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.baseQuant")
    private int baseQuant;

    /**
     * Writer for partition 0 only, created fresh by generatePartition0; token data goes to the
     * parts array instead.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.bitWriter")
    private BitWriter bitWriter;

    /**
     * Encoder-owned settings; the constructor replaces this default with a copy taken through
     * init, and later steps receive further copies.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.config")
    private WebPConfig config = new WebPConfig();

    /**
     * Set by mapConfigToTools when a target size or target PSNR is configured; it turns on the
     * quantizer search in statLoop and forces rd_opt 1 there.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.doSearch")
    private boolean doSearch;

    /**
     * Chroma quantizer deltas from setSegmentParams, added to each segment quantizer in
     * setupMatrices and written by putQuant.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.{dqUvAc,dqUvDc}")
    private int dqUvDc;

    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.{dqUvAc,dqUvDc}")
    private int dqUvAc;

    /**
     * Luma DC delta, always reset to 0 by setSegmentParams, so the luma DC table index equals the
     * segment quantizer.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.dqY1Dc")
    private int dqY1Dc;

    /**
     * Second-order luma deltas, also reset to 0 in setSegmentParams before setupMatrices reads
     * them.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.{dqY2Ac,dqY2Dc}")
    private int dqY2Dc;

    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.{dqY2Ac,dqY2Dc}")
    private int dqY2Ac;

    /**
     * Copied from the converted picture in Encode; when false writeAlpha writes nothing.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.hasAlpha")
    private boolean hasAlpha;

    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.height")
    private int height;

    /**
     * Value 0, 1 or 2 chosen in prepareEncoder and packed into bits 1 to 3 of the frame tag by
     * writeFrameHeader.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.profile")
    private int profile;

    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.rdOptLevel")
    private int rdOptLevel;         // level of rate-distortion optimization

    /**
     * Segment count, map flag and map cost; built by resetSegmentHeader, then updated by
     * setSegmentProbas and simplifySegments.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.segmentHdr")
    private Segmentation segmentHdr;

    /**
     * Four counters allocated in prepareEncoder; resetSse clears the first three of them before
     * each pass.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.sse")
    private long[] sse;

    /**
     * Destination of every byte written by write, writeAlpha, writeFrameHeader and
     * emitPartitionsSize, in call order.
     */
    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.stream")
    private Stream stream;

    @Internal
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.width")
    private int width;

    /**
     * Compression method
     */
    private int method;

    /**
     * Image-level value read by setSegmentParams, divided by 255 when the JPEG-like compression
     * curve is selected.
     */
    private int alpha;

    /**
     * Chroma value read by setSegmentParams; 64 gives a zero AC delta, and larger values raise it
     * up to 6.
     */
    private int uvAlpha;

    /**
     * Builds a default configuration with the given quality and stores the stream; init copies
     * that configuration into the field, so later changes to the local copy have no effect.
     */
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.#ctor(Stream,float)")
    public Vp8Encoder(Stream stream, float quality) {
        config = new WebPConfig(0);
        config.quality = quality;
        init(stream, config.copy());
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Method")
    public final int getMethod() {
        return this.method;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Method")
    public final void setMethod(int value) {
        this.method = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Alpha")
    public final int getAlpha() {
        return this.alpha;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Alpha")
    public final void setAlpha(int value) {
        this.alpha = value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.UvAlpha")
    public final int getUvAlpha() {
        return this.uvAlpha;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.UvAlpha")
    public final void setUvAlpha(int value) {
        this.uvAlpha = value;
    }

    /**
     * Token and segment probabilities, token statistics, skip counts and level costs shared by
     * every pass; recreated by prepareEncoder.
     */
    private EncProba proba;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Proba")
    public final EncProba getProba() {
        return this.proba;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Proba")
    public final void setProba(EncProba value) {
        this.proba = value;
    }

    private FrameRawData picture;    // input picture

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Picture")
    public final FrameRawData getPicture() {
        return this.picture;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Picture")
    private void setPicture(FrameRawData value) {
        this.picture = value;
    }

    /**
     * Four per-segment settings (quantizer, filter level, matrices, lambdas); slots beyond the
     * active segment count are filled by copying so all four stay valid.
     */
    private SegmentInfo[] dqm;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Dqm")
    public final SegmentInfo[] getDqm() {
        return this.dqm;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Dqm")
    private void setDqm(SegmentInfo[] value) {
        this.dqm = value;
    }

    // Filtering
    private SegmentFilter filterHdr;    // filtering information

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.FilterHdr")
    public final SegmentFilter getFilterHdr() {
        return this.filterHdr;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.FilterHdr")
    private void setFilterHdr(SegmentFilter value) {
        this.filterHdr = value;
    }

    private int mbWidth;         // number of MBs

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbWidth")
    public final int getMbWidth() {
        return this.mbWidth;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbWidth")
    public final void setMbWidth(int value) {
        this.mbWidth = value;
    }

    /**
     * Rows of 16-pixel macroblocks, rounded up from the height in prepareEncoder.
     */
    private int mbHeight;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbHeight")
    public final int getMbHeight() {
        return this.mbHeight;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbHeight")
    public final void setMbHeight(int value) {
        this.mbHeight = value;
    }

    private int predsWidth;      // stride of the preds array (in bytes)

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PredsWidth")
    public final int getPredsWidth() {
        return this.predsWidth;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PredsWidth")
    public final void setPredsWidth(int value) {
        this.predsWidth = value;
    }

    private int numParts;        // number of token partitions

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.NumParts")
    public final int getNumParts() {
        return this.numParts;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.NumParts")
    public final void setNumParts(int value) {
        this.numParts = value;
    }

    private BitWriter[] parts; // token partitions

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Parts")
    public final BitWriter[] getParts() {
        return this.parts;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Parts")
    private void setParts(BitWriter[] value) {
        this.parts = value;
    }

    private int percent;         // for progress

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Percent")
    public final int getPercent() {
        return this.percent;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Percent")
    public final void setPercent(int value) {
        this.percent = value;
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ReleaseManagedResources()")
    protected void releaseManagedResources() 
	{
        // The macroblock list is disposed only when it implements Disposable; the base class
        // release runs afterwards in every case.
        Disposable disposableMembir = TypeCast.as(this.getMbInfo(), Disposable.class);
        if (disposableMembir != null) {
            disposableMembir.dispose();
        }

        super.releaseManagedResources();
    }

    private IGenericList<Macroblock> mbInfo;          // contextual macroblock infos

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbInfo")
    public final IGenericList<Macroblock> getMbInfo() {
        return this.mbInfo;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MbInfo")
    private void setMbInfo(IGenericList<Macroblock> value) {
        this.mbInfo = value;
    }

    private byte[] preds;          // macroblock i4x4 predictors (mb_w * 4 + 1) * (4 * mb_h + 1)

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Preds")
    public final byte[] getPreds() {
        return this.preds;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Preds")
    public final void setPreds(byte[] value) {
        this.preds = value;
    }

    /**
     * Non-zero context entries, one per macroblock column plus one; resetBoundaryPredictions
     * clears entry 0.
     */
    private long[] nz;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Nz")
    public final long[] getNz() {
        return this.nz;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Nz")
    public final void setNz(long[] value) {
        this.nz = value;
    }

    private byte[] yTop;           // top luma samples (mb_w * 16 * 2)

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.YTop")
    public final byte[] getYTop() {
        return this.yTop;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.YTop")
    public final void setYTop(byte[] value) {
        this.yTop = value;
    }

    private byte[] uvTop;          // top u/v samples (mb_w * 16)

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.UvTop")
    public final byte[] getUvTop() {
        return this.uvTop;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.UvTop")
    public final void setUvTop(byte[] value) {
        this.uvTop = value;
    }

    private double[][] lfStats;        // filter stats (only allocated with auto filter)

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.LfStats")
    public final double[][] getLfStats() {
        return this.lfStats;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.LfStats")
    private void setLfStats(double[][] value) {
        this.lfStats = value;
    }

    private DspEnc vp8DspEnc;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Vp8DspEnc")
    public final DspEnc getVp8DspEnc() {
        return this.vp8DspEnc;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Vp8DspEnc")
    public final void setVp8DspEnc(DspEnc value) {
        this.vp8DspEnc = value;
    }

    private VDsp vDsp;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.VDsp")
    public final VDsp getVDsp() {
        return this.vDsp;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.VDsp")
    private void setVDsp(VDsp value) {
        this.vDsp = value;
    }

    /**
     * Budget from mapConfigToTools; statLoop halves it each time partition 0 is too large, and
     * once it reaches 0 the current pass is treated as the last.
     */
    private int maxI4HeaderBits;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MaxI4HeaderBits")
    public final int getMaxI4HeaderBits() {
        return this.maxI4HeaderBits;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MaxI4HeaderBits")
    public final void setMaxI4HeaderBits(int value) {
        this.maxI4HeaderBits = value;
    }

    /// <summary>
    /// Filtering parameters
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.FilterStrength")
    public final int getFilterStrength() {
        return this.config.filterStrength;
    }

    /// <summary>
    /// Deduces the filter level from the given level and the configured sharpness (at least 1).
    /// </summary>
    /// <param name="sharpness">Level to scale.</param>
    /// <returns>Level.</returns>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.GetLevel(int)")
    public final int GetLevel(int sharpness) {
        // Scales the input down by 4 when sharpness is above 4, by 2 when it is 1 to 4, then caps
        // at 9 minus sharpness; with no sharpness the input passes through. Example: sharpness 5
        // and input 40 give 40 >> 2 = 10, capped to 4. The result is never below 1.
        int level = sharpness;
        if (config.filterSharpness > 0) {
            if (config.filterSharpness > 4) {
                level >>= 2;
            } else {
                level >>= 1;
            }
            if (level > 9 - config.filterSharpness) {
                level = 9 - config.filterSharpness;
            }
        }
        if (level < 1) {
            level = 1;
        }
        return level;
    }

    /// <summary>
    /// Encode
    /// </summary>
    /// <param name="argb">Raw ARGB IntBuffer.</param>
    /// <param name="width">Image Width.</param>
    /// <param name="height">Image Height.</param>
    /// <param name="removeAlpha">Whether the extended (VP8X) header is written before the alpha chunk.</param>
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Encode(IntBuffer,int,int,bool)")
    public final void Encode(IntBuffer argb, int width, int height, boolean removeAlpha) {
        // The configuration is validated before the dimensions, so an invalid configuration fails
        // even for a well-sized image.
        config.validate();

        // validate dimension
        if (width <= 0 || height <= 0 || height > webPMaxDimension || width > webPMaxDimension) {
            // Width and height must each lie in 1..16383.
            throw new DecodingException("Dimension error.");
        }

        // Dimensions are stored before the lossless check, so they are set even when that early
        // return is taken.
        this.width = width;
        this.height = height;

        // With lossless set, the method returns here without converting or writing anything.
        if (config.lossless) {
            return;
        }

        // When bit value 4 of preprocessing is set, this branch only converts the picture with no
        // alpha adjustment; encoding and writing run only in the else branch.
        if ((config.preprocessing & 4) != 0) {
            setPicture(RgbYuvConvert.argbToYuva(argb, width, height, 0.0f));
            if (getPicture() == null) {
                throw new DecodingException("RgbToYuv Convert error!");
            }

        } else {
            float alphaAdjust = 0.0f;

            // Bit value 2 derives an adjustment of 1 minus half of q to the fourth power. Example:
            // quality 50 gives q 0.5, q squared 0.25, and 1 - 0.5 * 0.0625 = 0.96875; quality 100
            // gives 0.5.
            if ((config.preprocessing & 2) != 0) {
                final float q = (float) (config.quality / 100.0);
                final float qSquared = q * q;
                alphaAdjust = 1.0f + -0.5f * qSquared * qSquared;
            }

            setPicture(RgbYuvConvert.argbToYuva(argb, width, height, alphaAdjust));

            if (getPicture() == null) {
                throw new DecodingException("RgbToYuv Convert error!");
            }

            // Steps below must run in this order: buffers and tools, filter setup, the encode loop
            // that fills the token partitions, alpha encoding, then output.
            this.hasAlpha = getPicture().hasAlpha();
            prepareEncoder();
            FilterInitializer.initialize(config.copy(), segmentHdr, this);
            encLoop();
            TokenEncoder tokenEnc = new TokenEncoder(config.copy(), getPicture());

            // One-element arrays let TokenEncoder.encode return a new size and buffer; both are
            // read back into the fields right after the call.
            long[] askAlphaDataSize = {alphaDataSize};
            byte[][] ppSet = {alphaData};

            tokenEnc.encode(this.hasAlpha, askAlphaDataSize, ppSet);

            alphaDataSize = askAlphaDataSize[0];
            alphaData = ppSet[0];
            // Writes the headers, partitions and optional alpha to the stream; the flag only
            // chooses whether the extended header comes before the alpha chunk.
            write(removeAlpha);
        }

        return;
    }

    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Encode(IntBuffer,int,int)")
    public final void Encode(IntBuffer argb, int width, int height) {
        // Same as the four-argument form with the extended header written before any alpha chunk.
        Encode(argb, width, height, true);
    }

    /**
     * Initialize the memory used by this encoder.
     *
     * @param stream Output Stream.
     * @param config The config
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Vp8EncoderInit(Stream,WebPConfig)")
    private void init(Stream stream, WebPConfig config) {
        // Copies the given configuration into the existing config field instead of keeping the
        // reference.
        this.stream = stream;
        config.copyTo(this.config);
    }

    /**
     * Cost of coding nb_y set bits and total minus nb_y clear bits at one probability, in the
     * units of PixelMath.bitCost.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.BranchCost(int,int,byte)")
    private static int branchCost(int nb_y, int total_nb_Renamed, byte proba_Renamed) {
        return nb_y * PixelMath.bitCost(true, proba_Renamed)
                + (total_nb_Renamed - nb_y) * PixelMath.bitCost(false, proba_Renamed);
    }

    /**
     * Probability that a macroblock is not skipped, scaled to 0..255. Example: 30 skipped of 100
     * gives 70 * 255 / 100 = 178; a zero total gives 255.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.CalcSkipProba(ulong,ulong)")
    private static int calcSkipProba(long nb, long total)
    {
        return (int) ((total != 0) ? (total - nb) * 255 / total : 255);
    }

    /**
     * Scales nb against total down from 255. Example: nb 3 of 12 gives 255 - 765 / 12 = 255 - 63 =
     * 192. A zero nb gives 255 without dividing, so a zero total is allowed only with zero nb.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.CalcTokenProba(int,int)")
    private static int calcTokenProba(int nb, int total)
    {
        Assert.isTrue(nb <= total, "nb <= total");
        return nb != 0 ? (255 - nb * 255 / total) : 255;
    }

    /**
     * Rebuilds the cost tables only when the probabilities changed since the last build, then
     * clears the dirty flag.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.CalculateLevelCosts(Vp8EncProba)")
    private static void calculateLevelCosts(EncProba proba) {
        if (!proba.isDirty()) {
            return;
        }

        for (int ctype = 0; ctype < 4; ++ctype) {
            for (int band = 0; band < 8; ++band) {
                for (int ctx = 0; ctx < 3; ++ctx) {
                    byte[] p = proba.getProbas()[ctype][band][ctx];
                    int[] table = proba.getCosts()[ctype][band][ctx];

                    // For context 0 no cost is added for the first probability; for contexts 1 and
                    // 2 the cost of a set bit at p[0] is added to every level.
                    int cost0 = (ctx > 0) ? PixelMath.bitCost(true, p[0]) : 0;
                    int cost_base = PixelMath.bitCost(true, p[1]) + cost0;

                    // Entry 0 is the cost of level 0; entries 1 to 67 add the cost of the level's
                    // code bits, read from probability index 2 upward, to the shared base.
                    table[0] = (short) (PixelMath.bitCost(false, p[1]) + cost0);
                    for (int v = 1; v <= 67; ++v) {
                        table[v] = (short) (cost_base + variableLevelCost(v, p));
                    }
                }
            }

            // Maps each of the 16 coefficient positions to its band table, so lookups by position
            // need no band conversion later.
            for (int band = 0; band < 16; ++band) {
                for (int ctx = 0; ctx < 3; ++ctx) {
                    proba.getLevelCosts()[ctype][band][ctx] = proba.getCosts()[ctype][AlphaInverseTable.bands[band] & 0xFF][ctx];
                }
            }
        }

        proba.setDirty(false);
    }

    /**
     * Writes per-macroblock header data into partition 0 in iterator order: segment id when the
     * map is updated, skip flag when used, the 16x16-or-4x4 choice, the modes, then the chroma
     * mode.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.CodeIntraModes()")
    private void codeIntraModes() {
        EncIterator it = new EncIterator(this);

        do {
            Macroblock mb = getMbInfo().get_Item(it.getIndex());
            int off = it.getPosition();

            // Segment ids are written with the three tree probabilities that setSegmentProbas
            // computed.
            if (segmentHdr.isUpdateMap()) {
                bitWriter.putTree(mb.getSegment() & 0xff, getProba().getSegmentProbas());
            }

            // Only written when finalizeSkipProba enabled the skip probability; the decision must
            // match the one used in encLoop.
            if (getProba().isUseSkipProba()) {
                bitWriter.putBit(mb.getSkip(), getProba().getSkipProba() & 0xFF);
            }

            // A non-zero block type selects a single 16x16 mode read from preds at the block
            // position; otherwise sixteen 4x4 modes follow.
            if (bitWriter.putBit(mb.getType() != 0, 145))
            {
                bitWriter.putIntra16Mode(getPreds()[off] & 0xFF);
            } else {
                // Each 4x4 mode is coded with probabilities chosen by the mode above it and the
                // mode to its left; the left neighbour of column 0 is the entry before the row
                // start in preds.
                int top_off = off - predsWidth;
                for (int y = 0; y < 4; ++y) {
                    int left = getPreds()[off - 1] & 0xFF;
                    for (int x = 0; x < 4; ++x) {
                        byte[] BS = AlphaInverseTable.bmodeProbas[getPreds()[top_off + x] & 0xFF][left];
                        int i = getPreds()[off + x] & 0xFF;
                        // putIntra4Mode returns the mode it coded, which becomes the left context
                        // for the next sub-block in the row.
                        left = bitWriter.putIntra4Mode(i, BS);
                    }
                    // The row just coded becomes the top context for the next row, one preds
                    // stride lower.
                    top_off = off;
                    off += predsWidth;
                }
            }

            bitWriter.putUvMode(mb.getUvMode());
        }
        while (it.nextMacroblock());
    }


    /// <summary>
    /// Writes the 3-byte size code of every partition but the last one.
    /// </summary>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.EmitPartitionsSize()")
    private void emitPartitionsSize() {
        // Room for seven 3-byte sizes, enough for eight partitions since the last size is never
        // written.
        byte[] buf = new byte[21];
        int i;
        for (i = 0; i < (getNumParts() - 1); ++i) {
            long partSize = getParts()[i].getLength();
            // Each size must fit in 24 bits, so 16777216 bytes or more throws.
            if (partSize >= (1 << 24)) {
                throw new DecodingException("Encode error! Partition overflow");
            }
            // Little-endian 3-byte size. Example: 70000 is 0x011170, written as 0x70, 0x11, 0x01.
            buf[3 * i + 0] = (byte) ((partSize >> 0) & 0xFF);
            buf[3 * i + 1] = (byte) ((partSize >> 8) & 0xFF);
            buf[3 * i + 2] = (byte) ((partSize >> 16) & 0xFF);
        }

        // Writes 3 * (numParts - 1) bytes, nothing when there is a single partition.
        stream.write(buf, 0, 3 * i);
    }

    /**
     * Final encode pass that writes every macroblock into the token partitions using the
     * quantizers and probabilities left by statLoop.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.EncLoop()")
    private void encLoop() 
	{
        boolean go_next;
        // Fresh partition writers are created before the statistics passes so the final loop
        // writes into empty buffers.
        preLoopInitialize();
        statLoop();

        EncIterator it = new EncIterator(this, 8);
        EncFilter enc_filt = new EncFilter(it);
        Quantize quant = new Quantize(it);
        enc_filt.initFilter();
        do {
            ModeScore mb = new ModeScore();
            // skip is 0 only when the skip probability is in use, so a macroblock can be marked
            // skipped only if the header will carry skip flags.
            int skip = getProba().isUseSkipProba() ? 0 : 1;
            int rd_opt = rdOptLevel;
            boolean is_skipped;

            it.setBlock(null);

            ModeScore[] refSet = {mb};
            // decimate chooses modes and quantizes the block, filling the score through the
            // one-element array; its result marks an all-zero block.
            is_skipped = quant.decimate(refSet, rd_opt) && skip == 0;
            mb = refSet[0];

            if (!is_skipped) {
                MacroblockWriter.writeMacroblock(mb, it);
            } else {
                it.skipMacroblock();
            }

            // Per-block filter statistics, the compressed preview flag, cost update and boundary
            // samples are stored before advancing, because the next macroblock reads the saved
            // boundary.
            enc_filt.storeFilterStats();
            it.setShowCompressed(config.showCompressed);
            it.computeCost(20);
            it.saveBoundary();

            go_next = it.nextMacroblock();
        }
        while (go_next);

        // Flushes every partition and then lets the filter adjust the strength from the collected
        // statistics.
        postLoopFinalize(enc_filt, true);
    }

    /// <summary>
    /// Finalizes the skip probability and returns the estimated header size.
    /// </summary>
    /// <returns>Size estimate.</returns>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.FinalizeSkipProba()")
    private int finalizeSkipProba()
    {
        int mb_size = getMbWidth() * getMbHeight();
        int nb_skip = getProba().getNbSkip();

        // Example: 100 macroblocks with 30 skipped give probability 178, below 250, so skip flags
        // are used.
        getProba().setSkipProba((byte) calcSkipProba(TypeCast.castToLong(nb_skip, 9), TypeCast.castToLong(mb_size, 9)));
        getProba().setUseSkipProba((getProba().getSkipProba() & 0xFF) < skipProbaThreshold);

        // Costs are in 1/256-bit units: the base is one bit for the on/off flag, and the 8 * 256
        // term is the 8-bit probability value itself.
        int size = 256;
        if (getProba().isUseSkipProba()) {
            size += nb_skip * PixelMath.bitCost(true, getProba().getSkipProba())
                    + (mb_size - nb_skip) * PixelMath.bitCost(false, getProba().getSkipProba());
            size += 8 * 256;
        }

        return size;
    }

    /// <summary>
    /// Finalize token probabilities
    /// </summary>
    /// <param name="proba">Probabilities.</param>
    /// <returns>Int.</returns>
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.FinalizeTokenProbas(Vp8EncProba)")
    private static int finalizeTokenProbas(EncProba proba)
    {
        boolean has_changed = false;
        int size = 0;
        for (int t = 0; t < 4; ++t) {
            for (int b = 0; b < 8; ++b) {
                for (int c = 0; c < 3; ++c) {
                    for (int p = 0; p < 11; ++p) {
                        long stats = proba.getStats()[t][b][c][p];
                        // Each statistic packs the count of set bits in its low 16 bits and the
                        // total in the next 16. Example: (12 << 16) | 3 means 3 of 12.
                        long nb = (stats >> 0) & 0xffff;
                        long total = (stats >> 16) & 0xffff;
                        int update_proba = TokenTables.initialProba[t][b][c][p] & 0xFF;
                        int old_p = AlphaInverseTable.costTable[t][b][c][p] & 0xFF;
                        int new_p = calcTokenProba((int) nb, (int) total);

                        // The old cost includes the bit saying no update; the new cost includes
                        // the update bit and the 8 bits of the new probability.
                        int old_cost = branchCost((int) nb, (int) total, (byte) old_p)
                                + PixelMath.bitCost(false, (byte) update_proba);

                        int new_cost = branchCost((int) nb, (int) total, (byte) new_p)
                                + PixelMath.bitCost(true, (byte) update_proba) + 8 * 256;

                        // A new probability is kept only when strictly cheaper; ties keep the old
                        // one.
                        boolean use_new_p = old_cost > new_cost;
                        size += PixelMath.bitCost(use_new_p, (byte) update_proba);
                        if (use_new_p) {
                            proba.getProbas()[t][b][c][p] = (byte) new_p;
                            has_changed |= new_p != old_p;
                            size += 8 * 256;
                        } else {
                            proba.getProbas()[t][b][c][p] = (byte) old_p;
                        }
                    }
                }
            }
        }
        // Marks the tables dirty only when some chosen probability differs from the old one, so
        // calculateLevelCosts skips unneeded work.
        proba.setDirty(has_changed);
        return size;
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.GeneratePartition0()")
    private void generatePartition0() 
	{
        // Each call starts a new writer, so partition 0 is rebuilt from the current state rather
        // than appended to.
        bitWriter = new BitWriter();

        TypeCast.castToLong(bitWriter.getBuffer(), 11);
        // The order of fields here is the order in which they are read back: two flag bits,
        // segment header, filter header, partition count, quantizers, one flag bit, probabilities.
        bitWriter.putBitUniform(false);
        bitWriter.putBitUniform(false);
        putSegmentHeader();
        putFilterHeader();
        // Two-bit log2 of the partition count: 8 gives 3, 4 gives 2, 2 gives 1, any other count
        // gives 0.
        bitWriter.putBits((getNumParts() == 8 ? 3 : getNumParts() == 4 ? 2 : getNumParts() == 2 ? 1 : 0), 2);
        putQuant();
        bitWriter.putBitUniform(false);
        // The probabilities written here are the ones settled by statLoop, so this must run after
        // encLoop.
        bitWriter.putProbas(getProba());
        TypeCast.castToLong(bitWriter.getBuffer(), 11);
        // Per-macroblock modes come last and rely on mbInfo and preds as left by the encode loop.
        codeIntraModes();
        bitWriter.flush();
        TypeCast.castToLong(bitWriter.getBuffer(), 11);
    }

    /**
     * Share of a in a + b scaled to 0..255 with rounding; example a 3, b 1 gives (765 + 2) / 4 =
     * 191. A zero total gives 255.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.GetProba(int,int)")
    private static byte computeProba(int a, int b) {
        int total = (a + b);
        return (byte) ((total == 0) ? 255 : (255 * a + total / 2) / total);
    }

    /**
     * 10 * log10(255^2 * size / disto), or 99 when either value is 0. Example: size equal to disto
     * gives 10 * log10(65025), about 48.1.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.GetPsnr(ulong,ulong)")
    private double getPsnr(long disto, long size) {
        return (disto > 0 && size > 0) ? 10.0 * MathHelper.log10(255.0 * 255.0 * TypeCast.castToDouble(size, 12) / TypeCast.castToDouble(disto, 12)) : 99.0;
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.MapConfigToTools()")
    private void mapConfigToTools() 
	{
        // partitionLimit 0 gives effort 100, and partitionLimit 100 gives effort 0.
        final int effort = (100 - config.partitionLimit);

        setMethod(config.method);

        // Methods 6 and up map to level 3, method 5 to 2, methods 3 and 4 to 1, lower methods to
        // 0.
        rdOptLevel = getMethod() >= 6 ? 3 : (getMethod() >= 5)
                ? 2 : (getMethod() >= 3) ? 1 : 0;

        // Example: effort 100 gives 65536 * 10000 / 10000 = 65536; effort 50 gives 16384; effort 0
        // gives 0.
        setMaxI4HeaderBits(65536 * effort * effort / 10000);

        // A target size or PSNR turns on the quantizer search; otherwise passes keep the
        // configured quality.
        doSearch = (config.targetSize > 0 || (config.targetPsnr > 0.0f));
    }

    /**
     * Runs one statistics pass over up to nb_mbs macroblocks and returns the partition 0 estimate;
     * it also stores an error value in the pass stats for the search.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.OneStatPass(Vp8RdLevel,int,int,PassStats)")
    private long oneStatPass(int rd_opt, int nb_mbs, int percent_delta, PassStats s)
    {
        EncIterator it = new EncIterator(this, 8);
        Quantize quant = new Quantize(it);

        long size = 0;
        long size_p0 = 0;
        long distortion = 0;

        // Each macroblock counts as 384 samples, 256 luma and 128 chroma, for the PSNR below.
        long pixel_count = TypeCast.castToLong(nb_mbs, 9) * 384;
        // Quantizers, segment probabilities, level costs and counters are reset for the quality of
        // this pass before any block is coded.
        setLoopParams(s.getQ());
        do {
            ModeScore info = new ModeScore();
            boolean is_skipped;

            it.setBlock(null);
            ModeScore[] refSet = {info};
            // Unlike encLoop, a skippable block here is only counted, so the skip probability can
            // be estimated from the count.
            is_skipped = quant.decimate(refSet, rd_opt);
            info = refSet[0];
            if (is_skipped) {
                getProba().setNbSkip(getProba().getNbSkip() + 1);
            }

            MacroblockWriter.collectStats(info, it);
            size += TypeCast.castToLong(info.getRate() + info.getHeaderBits(), 11);
            size_p0 += TypeCast.castToLong(info.getHeaderBits(), 11);
            distortion += TypeCast.castToLong(info.getDistortion(), 11);

            // With a zero progress step, a zero cost result ends the pass early with 0, which
            // statLoop treats as a stop.
            if (percent_delta == 0 && it.computeCost(percent_delta) == 0) {
                return 0;
            }

            it.saveBoundary();
        }
        while (it.nextMacroblock() && --nb_mbs > 0);

        // The segment map cost is part of partition 0.
        size_p0 += TypeCast.castToLong(segmentHdr.getSize(), 9);

        if (s.isComplete()) {
            size += TypeCast.castToLong(finalizeSkipProba(), 9);
            size += TypeCast.castToLong(finalizeTokenProbas(getProba()), 9);
            // Turns 1/256-bit units into bytes: shifting by 11 divides by 2048, the 1024 rounds,
            // and 30 bytes are added. Example: 204800 gives (205824 >> 11) + 30 = 130.
            size = ((size + size_p0 + 1024) >> 11) + TypeCast.castToLong(30, 9);

            s.setError(TypeCast.castToDouble(size, 12));
        } else {
            // Without complete stats the error is the PSNR of this pass instead of a byte size.
            s.setError(getPsnr(distortion, pixel_count));
        }

        // The estimate is in 1/256-bit units, which is how statLoop compares it with the size
        // limit.
        return size_p0;
    }

    /**
     * Flushes the partitions and adjusts the filter strength only when the caller reports success;
     * the flag is returned unchanged.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PostLoopFinalize(EncFilter,bool)")
    private boolean postLoopFinalize(EncFilter filter, boolean success) {
        if (success) {
            int p;

            for (p = 0; p < getNumParts(); ++p) {
                getParts()[p].flush();
                success = true;
            }
        }

        if (success) {
            filter.adjustFilterStrength();
        }

        return success;
    }

    /**
     * Replaces the first numParts writers; slots above numParts in the 8-entry array keep their
     * previous values.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PreLoopInitialize()")
    private void preLoopInitialize() {
        for (int p = 0; p < getNumParts(); ++p) {
            getParts()[p] = new BitWriter();
        }
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PrepareEncoder()")
    private void prepareEncoder() {
        // Any non-zero filter strength or automatic filtering selects profile 0 or 1 below;
        // otherwise profile 2 is used.
        boolean useTokens = config.filterStrength > 0 || config.autoFilter;

        setParts(new BitWriter[8]);
        setVDsp(new VDsp());
        setDqm(new SegmentInfo[4]);
        MathUtils.fillArray(SegmentInfo.class, getDqm(), null, true);
        sse = new long[4];
        // The configured value is a log2: 0 gives one partition, 3 gives eight.
        setNumParts(1 << config.partitions);
        // Rounds up to whole 16-pixel macroblocks, since + binds tighter than >>. Example: width
        // 100 gives 115 >> 4 = 7.
        setMbWidth(width + 15 >> 4);
        setMbHeight(height + 15 >> 4);
        int topStride = getMbWidth() * 16;
        // One 4x4 mode per sub-block plus a border column and row. Example: 7 by 4 macroblocks
        // give a stride of 29, 17 rows and 493 bytes.
        setPredsWidth(4 * getMbWidth() + 1);
        int predsHeight = 4 * getMbHeight() + 1;
        // Holds (mbWidth + 1) * mbHeight entries; the loops over macroblocks here read only the
        // first mbWidth * mbHeight.
        setMbInfo(allocateMacroblockCollection((getMbWidth() + 1) * getMbHeight()));
        setPreds(new byte[getPredsWidth() * predsHeight]);
        setNz(new long[getMbWidth() + 1]);
        // Filter statistics exist only with automatic filtering, four arrays of 64 values.
        if (config.autoFilter) {
            setLfStats(new double[4][]);
            for (int i = 0; i < getLfStats().length; i++) {
                getLfStats()[i] = new double[64];
            }
        }
        setYTop(new byte[2 * topStride]);
        setUvTop(new byte[topStride]);
        // With filtering, filterType chooses 0 and its absence 1; without filtering the profile is
        // 2.
        profile = useTokens ? (config.filterType ? 0 : 1) : 2;
        setPercent(0);
        // Tool mapping must run before the probability and header resets, and the preds and nz
        // arrays must exist before resetBoundaryPredictions.
        mapConfigToTools();
        setVp8DspEnc(new DspEnc());
        setProba(new EncProba());
        resetSegmentHeader();
        resetFilterHeader();
        resetBoundaryPredictions();
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.AllocateMacroblockCollection(int)")
    private IGenericList<Macroblock> allocateMacroblockCollection(int count) 
	{
        try 
		{
            Macroblock[] tmp = new Macroblock[count];
            MathUtils.fillArray(Macroblock.class, tmp, null, true);
            return ArrayUtil.toList(tmp);
        }
        catch (OutOfMemoryError e) 
		{
            // Running out of memory while building the list is reported as IOException2 instead of
            // an Error.
            throw new IOException2();
        }
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PutFilterHeader()")
    private void putFilterHeader() {
        boolean use_lf_delta = getFilterHdr().getLevelDelta() != 0;
        bitWriter.putBitUniform(getFilterHdr().isSimple());
        // Level in 6 bits and sharpness in 3 bits, both read as unsigned bytes.
        bitWriter.putBits(getFilterHdr().getLevel() & 0xff, 6);
        bitWriter.putBits(getFilterHdr().getSharpness() & 0xff, 3);
        // Delta data follows only when the level delta is non-zero; the inner flag uses the same
        // test, so it is written as true whenever reached.
        if (bitWriter.putBitUniform(use_lf_delta)) {
            boolean mode = (getFilterHdr().getLevelDelta() != 0);
            if (bitWriter.putBitUniform(mode))
            {
                // Four zero bits, the signed delta in 6 bits, then three zero bits.
                bitWriter.putBits(0, 4);

                bitWriter.putSignedBits(getFilterHdr().getLevelDelta(), 6);

                bitWriter.putBits(0, 3);
            }
        }
    }

    /**
     * Base quantizer in 7 bits followed by five signed 4-bit deltas in the order luma DC,
     * second-order DC, second-order AC, chroma DC, chroma AC.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PutQuant()")
    private void putQuant() {
        bitWriter.putBits(baseQuant, 7);
        bitWriter.putSignedBits(dqY1Dc, 4);
        bitWriter.putSignedBits(dqY2Dc, 4);
        bitWriter.putSignedBits(dqY2Ac, 4);
        bitWriter.putSignedBits(dqUvDc, 4);
        bitWriter.putSignedBits(dqUvAc, 4);
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.PutSegmentHeader()")
    private void putSegmentHeader() 
	{
        // With one segment only the single false flag is written and nothing else.
        if (bitWriter.putBitUniform(segmentHdr.getNumSegments() > 1)) {
            // We always 'update' the quant and filter strength values
            boolean update_data = true;
            bitWriter.putBitUniform(segmentHdr.isUpdateMap());
            if (bitWriter.putBitUniform(update_data)) {
                // We always use absolute values, not relative ones
                bitWriter.putBitUniform(true);
                for (int s = 0; s < 4; ++s) {
                    // All four slots are written even when fewer segments are active;
                    // simplifySegments and setSegmentParams keep the extra slots filled.
                    bitWriter.putSignedBits(getDqm()[s].getQuant(), 7);
                }
                for (int s = 0; s < 4; ++s) {
                    bitWriter.putSignedBits(getDqm()[s].getFilterLevel(), 6);
                }
            }

            // Each tree probability is sent only when it differs from 255, behind its own flag
            // bit.
            if (segmentHdr.isUpdateMap()) {
                for (int s = 0; s < 3; ++s) {
                    boolean update = (getProba().getSegmentProbas()[s] & 0xff) != 255;
                    if (bitWriter.putBitUniform(update)) {
                        bitWriter.putBits(getProba().getSegmentProbas()[s] & 0xff, 8);
                    }
                }
            }
        }
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.QualityToCompression(double)")
    private double qualityToCompression(double c) {
        // We map the complexity 'c' to a compression exponent 'expn'.
        double c_base = c < 0.75 ? c * (2.0 / 3.0)
                : 2.0 * c - 1.0;
        // Cube root of a piecewise linear curve; both pieces give 0.5 at 0.75, so the curve is
        // continuous. Example: 0.6 gives 0.4 and a cube root of about 0.737.
        double expn = MathHelper.pow(c_base, 1.0 / 3.0);
        return expn;
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.QualityToJpegCompression(double,double)")
    private double qualityToJpegCompression(double c, double alpha) {
        double alphaStart = 0.3;
        double alphaBlend = .85;
        double expEnd = .4;
        double partOfCompressionInHalfQuality = 0.9;
        double slope = -0.9090909090909091; // (expEnd - partOfCompressionInHalfQuality) / (alphaBlend - alphaStart)

        // Exponent 0.9 below alpha 0.3, 0.4 above 0.85, and a straight line in between. Example:
        // alpha 0.5 gives 0.9 - 0.909 * 0.2, about 0.718.
        double expn = (alpha > alphaBlend)
                ? expEnd
                : (alpha < alphaStart)
                ? partOfCompressionInHalfQuality
                : partOfCompressionInHalfQuality + slope * (alpha - alphaStart);
        return MathHelper.pow(c, expn);
    }

    /**
     * Reset all predictions at MB-row start.<br />
     * Mode-prediction for the 'left' Macroblock uses the entry before it.<br />
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetBoundaryPredictions()")
    private void resetBoundaryPredictions() {
        final int kTopPred = 0;
        // With the border row first, top is the first inner entry of row 1, left_width the start
        // of row 1, and top_right entry 1 of row 0.
        int top = getPredsWidth() + 1;
        int left_width = top - 1;
        int top_right = top - getPredsWidth();
        int i;
        // Starting at -1 also covers the entry just before left_width. Example: stride 9 clears
        // indices 8 to 16.
        for (i = -1; i < 4 * getMbWidth(); ++i) {
            getPreds()[left_width + i] = (byte) kTopPred;
        }
        // Clears one entry per sub-block row, stepping by the stride from index 1. Example: stride
        // 9 clears 1, 10, 19 and so on.
        for (i = 0; i < 4 * getMbHeight(); ++i) {
            getPreds()[top_right + i * getPredsWidth()] = (byte) kTopPred;
        }
        // Only the first non-zero context entry is cleared here.
        getNz()[0] = 0L;
    }

    /**
     * Starts with a simple filter at level 0 and sharpness 0; setupFilterStrength later replaces
     * level, type and sharpness.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetFilterHeader()")
    private void resetFilterHeader() {
        setFilterHdr(new SegmentFilter());
        getFilterHdr().setSimple(true);  // default to simple
        getFilterHdr().setLevel((byte) 0);  // default to Level 0
        getFilterHdr().setSharpness((byte) 0);  // Sharpness value
        getFilterHdr().setType(0);
    }

    /// <summary>
    /// Reseting segment header settings.
    /// </summary>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetSegmentHeader()")
    private void resetSegmentHeader() {
        segmentHdr = new Segmentation();
        segmentHdr.setNumSegments(config.segments);
        segmentHdr.setSize(0);
        // The map is marked for update whenever more than one segment is configured;
        // setSegmentProbas revisits this once counts are known.
        segmentHdr.setUpdateMap(segmentHdr.getNumSegments() > 1);
    }

    /**
     * Clears the first three counters before each pass.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetSse()")
    private void resetSse() {
        sse[0] = 0L;
        sse[1] = 0L;
        sse[2] = 0L;
    }

    /**
     * Rebuilds level costs if the probabilities are dirty and clears the skip count before a pass
     * counts skips again.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetStats()")
    private void resetStats() {
        EncProba p = getProba();

        calculateLevelCosts(p);
        p.setNbSkip(0);
    }

    /**
     * Passes each innermost statistics array, wrapped, to fillArray with 0L, once before the first
     * statistics pass.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.ResetTokenStats()")
    private void resetTokenStats()
    {
        for (int i = 0; i < getProba().getStats().length; i++) {
            for (int j = 0; j < getProba().getStats()[i].length; j++) {
                for (int k = 0; k < getProba().getStats()[i][j].length; k++) {
                    MathUtils.fillArray(Long.class, ArrayBoxing.wrap(getProba().getStats()[i][j][k]), 0L);
                }
            }
        }
    }

    /**
     * Only quantizer and filter level are compared; any other per-segment values are not checked.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SegmentsAreEquivalent(SegmentInfo,SegmentInfo)")
    private static boolean segmentsAreEquivalent(SegmentInfo S1, SegmentInfo S2) {
        return ((S1).getQuant() == (S2).getQuant()) && ((S1).getFilterLevel() == (S2).getFilterLevel());
    }

    /**
     * Quality is clamped to 0..100 before it sets the segment quantizers.
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SetLoopParams(double)")
    private void setLoopParams(double stat_per_type) {
        // setup segment quantizations and filters
        setSegmentParams(MathUtils.clamp(stat_per_type, 0.0, 100.0));
        // Segment probabilities come after the parameters because simplifySegments may renumber
        // macroblock segments.
        setSegmentProbas();
        resetStats();
        resetSse();
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SetSegmentParams(double)")
    private void setSegmentParams(double quality)
    {
        int i;
        int num_segments = segmentHdr.getNumSegments();
        // Example: snsStrength 50 gives 0.9 * 0.5 / 128, about 0.00352, per unit of segment alpha.
        double amp = 0.9 * config.snsStrength / 100.0 / 128.0;
        double c_base = quality / 100.0;
        // Selects the JPEG-like curve, driven by the image alpha, or the default curve.
        double c = config.emulateJpegSize
                ? qualityToJpegCompression(c_base, getAlpha() / 255.0)
                : qualityToCompression(c_base);

        for (i = 0; i < num_segments; ++i) {
            // We modulate the base coefficient to accommodate for the quantization
            // susceptibility and allow denser segments to be quantized more.
            double expn = 1.0 - amp * getDqm()[i].getAlpha();
            // Example: quality 75 gives c about 0.794; segment alpha 64 with strength 50 gives
            // expn 0.775, so q is 127 * (1 - 0.836), about 20.8 before the cast and the clamp to
            // 0..127.
            int q = TypeCast.castToInt(127.0 * (1.0 - MathHelper.pow(c, expn)), 14);
            Assert.isTrue(expn > 0.0, "expn > 0.0");
            getDqm()[i].setQuant(MathUtils.clamp(q, 0, 127));
        }
        // Segment 0 sets the base quantizer written in the frame header.
        baseQuant = getDqm()[0].getQuant();

        // Padding slots copy the base quantizer so all four header entries hold valid values.
        for (i = num_segments; i < 4; ++i) {
            getDqm()[i].setQuant(baseQuant);  // replicate for padding
        }

        // Example: uvAlpha 120 and strength 50 give 56 * 10 / 70 = 8, then 8 * 50 / 100 = 4,
        // within -4..6.
        int dq_uv_ac = MathUtils.clamp((getUvAlpha() - 64) * 10 / 70 * config.snsStrength / 100, -4, 6);
        // Example: strength 50 gives -2; the clamp to -15..15 leaves it unchanged.
        int dq_uv_dc = MathUtils.clamp(-4 * config.snsStrength / 100, -15, 15);
        dqY1Dc = 0;
        dqY2Dc = 0;
        dqY2Ac = 0;
        dqUvDc = dq_uv_dc;
        dqUvAc = dq_uv_ac;

        // Filter levels are set before merging, because segmentsAreEquivalent compares them.
        setupFilterStrength();

        if (num_segments > 1) {
            simplifySegments();
        }
        // Runs after merging so it uses the final segment count.
        setupMatrices();          // finalize quantization matrices
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SetSegmentProbas()")
    private void setSegmentProbas()
    {
        int[] p = new int[4];
        // Counts macroblocks per segment id; ids are used directly as indexes into four counters.
        for (int n = 0; n < getMbWidth() * getMbHeight(); ++n) {
            Macroblock mb = getMbInfo().get_Item(n);
            p[mb.getSegment() & 0xFF]++;
        }

        if (segmentHdr.getNumSegments() > 1) {
            byte[] probas = getProba().getSegmentProbas();
            // Tree of three probabilities: the first splits segments 0 and 1 from 2 and 3, the
            // second splits 0 from 1, the third 2 from 3.
            probas[0] = computeProba(p[0] + p[1], p[2] + p[3]);
            probas[1] = computeProba(p[0], p[1]);
            probas[2] = computeProba(p[2], p[3]);

            // The map is sent only when some probability is not 255. Example: counts 10, 10, 0, 0
            // give 255, 128 and 255, so the map is sent.
            segmentHdr.setUpdateMap((probas[0] & 0xFF) != 255 || (probas[1] & 0xFF) != 255 || (probas[2] & 0xFF) != 255);
            // Map cost is the sum, over macroblocks, of the cost of the two tree bits for each
            // segment.
            segmentHdr.setSize(p[0] * (PixelMath.bitCost(false, probas[0]) + PixelMath.bitCost(false, probas[1]))
                    + p[1] * (PixelMath.bitCost(false, probas[0]) + PixelMath.bitCost(true, probas[1]))
                    + p[2] * (PixelMath.bitCost(true, probas[0]) + PixelMath.bitCost(false, probas[2]))
                    + p[3] * (PixelMath.bitCost(true, probas[0]) + PixelMath.bitCost(true, probas[2])));

        } else {
            segmentHdr.setUpdateMap(false);
            segmentHdr.setSize(0);
        }
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SetupFilterStrength()")
    private void setupFilterStrength() 
	{
        int s;
        int strength = config.filterStrength;
        final int FStrengthMax = 63;

        // Strength is scaled by 5 before the per-segment division below.
        strength = strength * 5;
        for (s = 0; s < 4; ++s) {
            SegmentInfo m = getDqm()[s];
            // The quantizer step is the AC table value at the clamped segment quantizer divided by
            // 4.
            int qstep = AlphaInverseTable.acTable[MathUtils.clamp(m.getQuant(), 0, 127)] >> 2;

            // Uses the sharpness already in the filter header; this method stores the configured
            // sharpness there only at its end.
            int lvl = EncFilter.filterStrengthFromDelta(getFilterHdr().getSharpness() & 0xFF, qstep) * strength
                    / (256 + m.getBeta());
            // Levels below 2 turn filtering off for the segment; others are capped at 63.
            if (lvl < 2) {
                lvl = 0;
            } else {
                lvl = lvl > FStrengthMax ? FStrengthMax : lvl;
            }

            m.setFilterLevel(lvl);
        }

        // The header level is segment 0's level; filterType selects the non-simple filter.
        getFilterHdr().setLevel((byte) getDqm()[0].getFilterLevel());
        getFilterHdr().setSimple(!config.filterType);
        getFilterHdr().setSharpness((byte) (config.filterSharpness));
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SetupMatrices()")
    private void setupMatrices() 
	{
        int i;
        // The trellis scaling term is used only for method 4 and up.
        int tlambda_scale = getMethod() >= 4 ? config.snsStrength : 0;
        int num_segments = segmentHdr.getNumSegments();

        for (i = 0; i < num_segments; ++i) {
            SegmentInfo m = getDqm()[i];
            int q = m.getQuant();

            // Each DC and AC index adds its delta to the segment quantizer and is clamped to
            // 0..127.
            m.getY1().getCoeffs()[0] = (short) (AlphaInverseTable.dcTable[MathUtils.clamp(q + dqY1Dc, 0, 127)] & 0xFF);
            m.getY1().getCoeffs()[1] = AlphaInverseTable.acTable[MathUtils.clamp(q, 0, 127)];

            // The second-order DC value is doubled.
            m.getY2().getCoeffs()[0] = (short) ((AlphaInverseTable.dcTable[MathUtils.clamp(q + dqY2Dc, 0, 127)] & 0xFF) * 2);
            m.getY2().getCoeffs()[1] = AlphaInverseTable.ac2Table[MathUtils.clamp(q + dqY2Ac, 0, 127)];

            // The chroma DC index is clamped to 0..117.
            m.getUv().getCoeffs()[0] = (short) (AlphaInverseTable.dcTable[MathUtils.clamp(q + dqUvDc, 0, 117)] & 0xFF);
            m.getUv().getCoeffs()[1] = AlphaInverseTable.acTable[MathUtils.clamp(q + dqUvAc, 0, 127)];

            // Each expandMatrix call returns the value from which the lambdas below are derived.
            int q_i4 = m.getY1().expandMatrix(0);
            int q_i16 = m.getY2().expandMatrix(1);
            int q_uv = m.getUv().expandMatrix(2);

            // Example: q_i4 = 20 gives lambdaI4 = 1200 >> 7 = 9 and lambdaMode = 400 >> 7 = 3.
            m.setLambdaI4((3 * q_i4 * q_i4) >> 7);
            m.setLambdaI16((3 * q_i16 * q_i16));
            m.setLambdaUv((3 * q_uv * q_uv) >> 6);
            m.setLambdaMode((1 * q_i4 * q_i4) >> 7);
            m.setLambdaTrellisI4((7 * q_i4 * q_i4) >> 3);
            m.setLambdaTrellisI16((q_i16 * q_i16) >> 2);
            m.setLambdaTrellisUv((q_uv * q_uv) << 1);
            m.setTLambda((tlambda_scale * q_i4) >> 5);

            // The maximum delta is ten times the luma DC step, and the minimum is 0.
            int dc_Penalty = 10 * m.getY1().getCoeffs()[0];

            m.setMaxDelta(dc_Penalty);
            m.setMinDelta(0);
        }
    }

    /// <summary>
    /// Merges segments with equal quantizer and filter level and remaps the macroblocks.
    /// </summary>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.SimplifySegments()")
    private void simplifySegments() {
        // Starts with one kept segment and appends each later segment only when no kept one has
        // equal quantizer and filter level.
        int[] mapping = {0, 1, 2, 3};
        int num_segments = segmentHdr.getNumSegments();
        SegmentInfo[] segments = getDqm();
        int num_final_segments = 1;
        int s1, s2;

        for (s1 = 1; s1 < num_segments; ++s1) {  // find similar segments
            SegmentInfo S1 = segments[s1];
            boolean found = false;

            // When the search finds no match it leaves s2 equal to the kept count, which is the
            // slot the new segment takes.
            for (s2 = 0; s2 < num_final_segments; ++s2) {
                SegmentInfo S2 = segments[s2];
                if (segmentsAreEquivalent(S1, S2)) {
                    found = true;
                    break;
                }
            }

            // Example: quantizers 30, 30, 40, 30 with equal filter levels give mapping 0, 0, 1, 0
            // and two kept segments.
            mapping[s1] = s2;

            if (!found) {
                if (num_final_segments != s1) {
                    // Only the reference is moved; the segment object itself is shared between
                    // slots.
                    segments[num_final_segments] = segments[s1];
                }
                ++num_final_segments;
            }
        }

        // Macroblocks are renumbered only when something merged; otherwise ids and count are left
        // as they are.
        if (num_final_segments < num_segments) {
            int i = getMbWidth() * getMbHeight();

            // Remap
            while (i-- > 0) {
                getMbInfo().get_Item(i).setSegment((byte) mapping[(getMbInfo().get_Item(i)).getSegment() & 0xff]);
            }
            // The reduced count is seen by setupMatrices and the header writers from here on.
            segmentHdr.setNumSegments(num_final_segments);
            // Replicate the last segment over the dropped ones
            for (i = num_final_segments; i < num_segments; ++i) {
                // The dropped slots reference the last kept segment, so they share its object.
                segments[i] = segments[num_final_segments - 1];
            }
        }
    }

    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.StatLoop()")
    private void statLoop() 
	{
        int method = getMethod();
        // Fast probing needs method 0 or 3 and no search.
        int fast_probe = ((method == 0 || method == 3) && !doSearch) ? 1 : 0;
        int num_pass = config.pass;
        // Progress step per pass, rounded. Example: 1 pass gives 20, 10 passes give 2; more than
        // 40 passes give 0.
        int percent_delta = (20 + num_pass / 2) / num_pass;
        // Rate-distortion in these passes is off for methods below 3 unless a search is active.
        int rd_opt = (method < 3 && !doSearch) ? 0 : 1;
        int nb_mbs = getMbWidth() * getMbHeight();
        PassStats stats = new PassStats();

        stats.init(config.copy());
        resetTokenStats();

        if (fast_probe != 0) {
            if (method == 3) {
                // Example: 1000 macroblocks use 500 with method 3 or 250 with method 0; 200 or
                // fewer use a fixed 100 or 50.
                nb_mbs = (nb_mbs > 200) ? nb_mbs >> 1 : 100;
            } else {
                nb_mbs = (nb_mbs > 200) ? nb_mbs >> 2 : 50;
            }
        }

        while (num_pass-- > 0) {
            // Decided before the pass from the error left by the previous pass, the remaining pass
            // count and the i4 budget.
            int is_last_pass = (MathHelper.abs(stats.getError()) <= dqLimit) || num_pass == 0 || getMaxI4HeaderBits() == 0 ? 1 : 0;

            long size_p0 = oneStatPass(rd_opt, nb_mbs, percent_delta, stats);
            // A zero estimate means the pass stopped early; the final probability and cost updates
            // below are then skipped.
            if (size_p0 == 0) {
                return;
            }

            // An oversized partition 0 gives the pass back and halves the budget; the loop ends
            // once the budget reaches 0, because that makes the next pass the last.
            if (getMaxI4HeaderBits() > 0 && size_p0 > partition0SizeLimit) {
                // partition 0 too big: halve the i4 header budget and redo the pass
                ++num_pass;
                setMaxI4HeaderBits(getMaxI4HeaderBits() >> 1);
                continue;
            }

            if (is_last_pass != 0) {
                break;
            }

            // Without a search the remaining passes repeat at the same quality.
            if (!doSearch) {
                continue;
            }

            // computeNextQ picks the quality for the next pass from this pass's error.
            stats.computeNextQ();
            if (MathHelper.abs(stats.getError()) <= dqLimit) {
                break;
            }
        }

        // When a complete search pass ran, oneStatPass already finalized both probabilities, so
        // this repeats them only otherwise.
        if (!doSearch || !stats.isComplete()) {
            finalizeSkipProba();
            finalizeTokenProbas(getProba());
        }

        // Level costs must match the final probabilities before encLoop uses them.
        calculateLevelCosts(getProba());         // finalize costs
    }

    /**
     * Level cost calculation: sums the bit costs of the level's code
     * against the given probabilities.
     *
     * @param level Level.
     * @param probas Probabilities.
     * @return Level cost.
     */
    @Internal
    @Static
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.VariableLevelCost(int,byte[])")
    private static int variableLevelCost(int level, byte[] probas) {
        // The first table value marks which probability slots are coded and the second gives the
        // bit for each slot.
        int pattern = AlphaInverseTable.levelCodes[level - 1][0];
        int bits = AlphaInverseTable.levelCodes[level - 1][1];
        int cost = 0;
        // Coding starts at probability index 2, after the two slots counted in
        // calculateLevelCosts.
        int p = 2;
        // Each loop step shifts pattern and bits together and moves to the next probability,
        // adding cost only where the pattern bit is set.
        while (pattern != 0) {
            if ((pattern & 1) != 0) {
                cost += PixelMath.bitCost((bits & 1) != 0, probas[p]);
            }

            bits >>= 1;
            pattern >>= 1;
            ++p;
        }

        return cost;
    }

    /**
     * Writes a WebP file
     *
     */
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.Write(bool)")
    private void write(boolean removeAlpha) {
        generatePartition0();

        // Ten bytes are counted for the frame header written by writeFrameHeader.
        long minSize = 10;
        long ctrlSize = bitWriter.getLength();
        // Partition 0, the 3-byte sizes of all but the last partition, and every token partition.
        long sectorSize = ctrlSize + 3 * (getNumParts() - 1);
        for (int p = 0; p < getNumParts(); ++p) {
            sectorSize += getParts()[p].getLength();
        }

        long bitstreamSize = minSize + sectorSize;
        // Odd sizes are padded to even. Example: 10 + 100 + 501 = 611 becomes 612 with one pad
        // byte.
        long pad = bitstreamSize & 1;
        bitstreamSize += pad;

        // Alpha data, when present, is written before the image chunk header.
        writeAlpha(removeAlpha);
        // Emit header chunk
        long vp8SizeTotal = bitstreamSize;

        // Chunk tag followed by the padded size as a 32-bit little-endian value.
        stream.write(PixelMath.fourCcBytes(1448097824), 0, 4);
        stream.write(PixelMath.littleEndian((int) vp8SizeTotal), 0, 4);

        // header for partition 0
        byte[] pocket = bitWriter.toByteArray();

        // The partition 0 length goes into the frame tag, so the tag is written after partition 0
        // is complete.
        long partLen = pocket.length;
        // The order here must match the size computed above: frame header, partition 0, partition
        // sizes, then the partitions.
        writeFrameHeader(partLen);

        // serialize control part
        stream.write(pocket, 0, pocket.length);

        // serialize remain partitions
        emitPartitionsSize();
        // Empty partitions are counted in the sizes but write no bytes.
        for (int i = 0; i < getNumParts(); i++) {
            pocket = getParts()[i].toByteArray();
            partLen = pocket.length;
            if (partLen != 0) {
                stream.write(pocket, 0, (int) partLen);
            }
        }
        // A single zero byte matches the pad counted in bitstreamSize.
        if (pad != 0) {
            byte[] aRay1 = {0};
            stream.write(aRay1, 0, 1);
        }
    }

    /// <summary>
    /// Write Alpha to stream
    /// </summary>
    /// <param name="remover">whether the VP8X header is written first</param>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.WriteAlpha(bool)")
    private void writeAlpha(boolean remover) {
        // Images without alpha get neither the extended header nor the alpha chunk.
        if (!this.hasAlpha) {
            return;
        }
        final int kVP8XChunkSize = 10;
        // Flag word with value 16 written as the extended header flags.
        final int kAlphaFlagBit = 16;

        int tag = kAlphaFlagBit;

        // The extended header is 4 bytes of flags and two 3-byte dimensions, which is the 10 bytes
        // given as its size.
        if (remover)
        {
            stream.write(PixelMath.fourCcBytes(1448097880), 0, 4);
            stream.write(PixelMath.littleEndian(kVP8XChunkSize), 0, 4);
            stream.write(PixelMath.littleEndian(tag), 0, 4);

            // Width and height minus one, each written as the first 3 bytes of the little-endian
            // value.
            stream.write(PixelMath.littleEndian(getPicture().getWidth() - 1), 0, 3);
            stream.write(PixelMath.littleEndian(getPicture().getHeight() - 1), 0, 3);
        }

        //Emit alpha chunk
        stream.write(PixelMath.fourCcBytes(1095520328), 0, 4);
        // The header holds alphaDataSize while the whole alphaData array is written, so both must
        // agree.
        stream.write(PixelMath.littleEndian((int) alphaDataSize), 0, 4);
        stream.write(alphaData, 0, alphaData.length);

        // Force even-size
        if ((alphaDataSize & 1) != 0) {
            // One zero byte makes an odd payload even; it is not counted in the written size.
            byte[] b = {0};
            stream.write(b, 0, 1);
        }
    }

    /// <summary>
    /// Writes the frame header.
    /// </summary>
    /// <param name="vP8Size">Size of the first partition.</param>
    @Internal
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8.Vp8Encoder.WriteFrameHeader(long)")
    private void writeFrameHeader(long vP8Size) {
        // Three tag bytes, three fixed bytes, and 16-bit width and height make 10 bytes, matching
        // the size used in write.
        byte[] vP8FrameHeader = new byte[10];

        int vp8FrameHeaderLength = 0;

        // Bit 4 set, profile in bits 1 to 3, partition 0 size from bit 5. Example: size 100 with
        // profile 2 gives 0x10 | 4 | 3200 = 3220, written as 0x94, 0x0C, 0x00.
        long bits = 0x10 | (profile << 1) | (vP8Size << 5);
        vP8FrameHeader[vp8FrameHeaderLength + 0] = (byte) ((bits >> 0) & 0xff);
        vP8FrameHeader[vp8FrameHeaderLength + 1] = (byte) ((bits >> 8) & 0xff);
        vP8FrameHeader[vp8FrameHeaderLength + 2] = (byte) ((bits >> 16) & 0xff);

        vp8FrameHeaderLength += 3;
        // Three constant bytes always follow the tag.
        vP8FrameHeader[vp8FrameHeaderLength + 0] = (byte) 0x9d;
        vP8FrameHeader[vp8FrameHeaderLength + 1] = (byte) 0x01;
        vP8FrameHeader[vp8FrameHeaderLength + 2] = (byte) 0x2a;

        vp8FrameHeaderLength += 3;
        // Width and height are little-endian 16-bit values; the 16383 limit keeps their top two
        // bits zero.
        vP8FrameHeader[vp8FrameHeaderLength + 0] = (byte) (getPicture().getWidth() & 0xff);
        vP8FrameHeader[vp8FrameHeaderLength + 1] = (byte) (getPicture().getWidth() >> 8);
        vp8FrameHeaderLength += 2;
        vP8FrameHeader[vp8FrameHeaderLength + 0] = (byte) (getPicture().getHeight() & 0xff);
        vP8FrameHeader[vp8FrameHeaderLength + 1] = (byte) (getPicture().getHeight() >> 8);
        stream.write(vP8FrameHeader, 0, vP8FrameHeader.length);
    }
}
