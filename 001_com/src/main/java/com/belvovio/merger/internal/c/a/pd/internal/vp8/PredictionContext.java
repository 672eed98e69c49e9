/*
 * Builds the predicted pixels of one VP8 macroblock directly in the frame being decoded, either by
 * motion compensation from a reference frame (interPredict) or by spatial prediction from already
 * decoded neighbours (intraPredict). Inter prediction splits the macroblock by its partitioning
 * and sends each piece through mcPart, mcLuma and a half-size mcChroma. Those pick a sub-pixel
 * filter from putPixelTab and go through an edge emulation buffer when the reference block reaches
 * past the frame. Intra prediction remaps each coded mode with the check*Mode helpers when the row
 * above or the column to the left is missing, and may exchange the row above with the saved
 * topBorder rows before and after predicting. Both entry points first store the frame and its
 * strides in shared fields that every helper reads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ArrayCopy;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.tables.AlphaInverseTable;
import com.belvovio.merger.internal.c.a.pd.internal.tables.FrameRawData;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerUtils;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.buffer.wrappers.ByteArrayWrapper;
import java.util.Arrays;

/**
 * Final fields are set once in the constructor, while currentFrame, linesize and uvlinesize are
 * overwritten by each predict call. Overlapping calls on one instance would therefore disturb each
 * other's helper state.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext")
public class PredictionContext {
    /**
     * An intra macroblock below the first row gets the topBorder exchange only when this is true;
     * it can be changed after construction through setDeblockFilter.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.deblockFilter")
    private boolean deblockFilter;
    /**
     * Only isSimple() is read, in xchgMbBorder, to decide whether the chroma rows take part in the
     * border exchange.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.filter")
    private final SegmentFilter filter;
    /**
     * Reference frames, indexed by the macroblock's refFrame byte read as unsigned (0..255).
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.framep")
    private final FrameRawData[] framep;
    /**
     * Supplies the pred16X16, pred4X4 and pred8X8 function tables, indexed by the mode numbers the
     * check helpers return.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.hpc")
    private final H264PredContext hpc;
    /**
     * Frame height in macroblocks; times 16 it gives the luma row bound used to decide when edge
     * emulation is needed.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.mbHeight")
    private final int mbHeight;
    /**
     * Frame width in macroblocks; besides the column bound it marks the last column, where the
     * top-right source and the right-hand border exchange differ.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.mbWidth")
    private final int mbWidth;
    /**
     * Zero selects the regular pixel tables and any other value the bilinear ones; profile 3 also
     * clears the three fractional bits of chroma vectors so chroma is copied at whole-pixel
     * positions.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.profile")
    private final int profile;
    /**
     * The first index is a block-size slot: mcPart uses 0 for 16-wide luma, 1 for 8-wide luma or
     * 8-wide chroma, and 2 for 4-wide chroma, and split 4x4 prediction also uses 2. The next two
     * indices are the vertical and horizontal filter indices.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.putPixelTab")
    private final Vp8DspContext.McFuncDelegate[][][] putPixelTab;
    /**
     * One row per macroblock column, reached through mbx + 1 so that the left and right neighbours
     * are also addressable. Bytes 0..15 hold luma, 16..23 U and 24..31 V; shorter rows make xchg
     * skip the exchange.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.topBorder")
    private final byte[][] topBorder;
    /**
     * Provides the two pixel tables and the predictBilinear/predictSimple steps applied to 4x4
     * luma blocks after intra prediction.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.vp8Dsp")
    private final Vp8DspContext vp8Dsp;
    /**
     * Holds the per-block non-zero counts, the coefficient blocks and the scratch buffer used for
     * edge emulation, which has a row stride of 32 bytes.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.vp8Data")
    private final Vp8DecoderData vp8Data;
    /**
     * The frame written by the current predict call; every helper writes its output into its
     * planes.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.currentFrame")
    private FrameRawData currentFrame;
    /**
     * Luma stride from getLineSize()[0], refreshed at the start of each predict call.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.linesize")
    private int linesize;
    /**
     * Chroma stride from getLineSize()[2], used for both the U and the V plane.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.uvlinesize")
    private int uvlinesize;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.DeblockFilter")
    public final boolean getDeblockFilter() {
        return this.deblockFilter;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.DeblockFilter")
    public final void setDeblockFilter(boolean value) {
        this.deblockFilter = value;
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.#ctor(int,int,bool,FrameRawData[],Filter,int,byte[][],Vp8DspContext,Vp8DecoderData)")
    public PredictionContext(int mbWidth, int mbHeight, boolean deblockFilter, FrameRawData[] framep, SegmentFilter filter, int profile, byte[][] topBorder, Vp8DspContext vp8Dsp, Vp8DecoderData vp8Data) {
        this.hpc = new H264PredContext();
        this.vp8Data = vp8Data;
        this.filter = filter;
        this.profile = profile;
        this.framep = framep;
        this.deblockFilter = deblockFilter;
        this.mbHeight = mbHeight;
        this.mbWidth = mbWidth;
        this.vp8Dsp = vp8Dsp;
        this.topBorder = topBorder;
        // The table choice is fixed for the object's lifetime; a profile change requires a new
        // instance.
        this.putPixelTab = this.profile == 0 ? this.vp8Dsp.getPixelTab() : this.vp8Dsp.getBilinearPixelTab();
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.InterPredict(FrameRawData,int[],IList<Macroblock>,int,int,int)")
    public final void interPredict(FrameRawData frame, int[] ydst, IGenericList<Macroblock> mb, int mbxy, int mbx, int mby) {
        this.currentFrame = frame;
        this.linesize = frame.getLineSize()[0];
        this.uvlinesize = frame.getLineSize()[2];
        int x = mbx << 4;
        int y = mby << 4;
        int mbcols = 16 * this.mbWidth;
        int mbrows = 16 * this.mbHeight;
        // The unsigned read keeps a ref byte above 127 from turning into a negative array index.
        FrameRawData ref = this.framep[mb.get_Item(mbxy).getRefFrame() & 255];
        Vp8Point[] bmv = mb.get_Item(mbxy).getBmv();
        // 0 gives two 16x8 halves stacked vertically, 1 gives two 8x16 halves side by side, 2
        // gives four 8x8 quarters, 3 gives sixteen 4x4 blocks with their own vectors, and 4 covers
        // the whole 16x16 with getMv. Any other value leaves the block untouched.
        switch (mb.get_Item(mbxy).getPartitioning()) {
            case 0:
                mcPart(ydst, ref, x, y, 0, 0, 16, 8, mbcols, mbrows, bmv[0].copy());
                mcPart(ydst, ref, x, y, 0, 8, 16, 8, mbcols, mbrows, bmv[1].copy());
                return;
            case 1:
                mcPart(ydst, ref, x, y, 0, 0, 8, 16, mbcols, mbrows, bmv[0].copy());
                mcPart(ydst, ref, x, y, 8, 0, 8, 16, mbcols, mbrows, bmv[1].copy());
                return;
            case 2:
                mcPart(ydst, ref, x, y, 0, 0, 8, 8, mbcols, mbrows, bmv[0].copy());
                mcPart(ydst, ref, x, y, 8, 0, 8, 8, mbcols, mbrows, bmv[1].copy());
                mcPart(ydst, ref, x, y, 0, 8, 8, 8, mbcols, mbrows, bmv[2].copy());
                mcPart(ydst, ref, x, y, 8, 8, 8, 8, mbcols, mbrows, bmv[3].copy());
                return;
            case 3:
                // A single scratch point is refilled for each of the four chroma blocks below.
                Vp8Point bmv2 = Vp8Point.create().copy();
                for (int k = 0; k < 4; k++) {
                    for (int j = 0; j < 4; j++) {
                        // Sub-block (k, j) sits 4k rows down and 4j pixels right and uses vector k
                        // * 4 + j in raster order. The 4x4 table slot is used because these blocks
                        // are 4 wide.
                        mcLuma(ydst[0] + (4 * k * this.linesize) + (j * 4), ref, bmv[(k * 4) + j].copy(), (4 * j) + x, (4 * k) + y, 4, 4, mbcols, mbrows, this.linesize, this.putPixelTab[2]);
                    }
                }
                // Chroma has half the luma resolution, so each 4x4 chroma block covers a 2x2 group
                // of luma sub-blocks.
                int x2 = x >> 1;
                int y2 = y >> 1;
                int mbcols2 = mbcols >> 1;
                int mbrows2 = mbrows >> 1;
                for (int k2 = 0; k2 < 2; k2++) {
                    for (int j2 = 0; j2 < 2; j2++) {
                        // Sums the four vectors of the 2x2 group; for k2 = 1 and j2 = 0 these are
                        // indices 8, 9, 12 and 13.
                        bmv2.setX(mb.get_Item(mbxy).getBmv()[((2 * k2) * 4) + (2 * j2)].getX() + mb.get_Item(mbxy).getBmv()[((2 * k2) * 4) + (2 * j2) + 1].getX() + mb.get_Item(mbxy).getBmv()[(((2 * k2) + 1) * 4) + (2 * j2)].getX() + mb.get_Item(mbxy).getBmv()[(((2 * k2) + 1) * 4) + (2 * j2) + 1].getX());
                        bmv2.setY(mb.get_Item(mbxy).getBmv()[((2 * k2) * 4) + (2 * j2)].getY() + mb.get_Item(mbxy).getBmv()[((2 * k2) * 4) + (2 * j2) + 1].getY() + mb.get_Item(mbxy).getBmv()[(((2 * k2) + 1) * 4) + (2 * j2)].getY() + mb.get_Item(mbxy).getBmv()[(((2 * k2) + 1) * 4) + (2 * j2) + 1].getY());
                        // average of the four luma vectors, rounded with the sign taken into account
                        bmv2.setX(((bmv2.getX() + 2) + (bmv2.getX() >> ((8 * TypeCast.bits(9)) - 1))) >> 2);
                        bmv2.setY(((bmv2.getY() + 2) + (bmv2.getY() >> ((8 * TypeCast.bits(9)) - 1))) >> 2);
                        // Clearing the low three bits leaves only whole-pixel chroma displacement.
                        if (this.profile == 3) {
                            bmv2.setX(bmv2.getX() & ~7);
                            bmv2.setY(bmv2.getY() & ~7);
                        }
                        // The U and V destinations share the same in-plane offset because both
                        // planes use uvlinesize.
                        mcChroma(ydst[1] + ((4 * k2) * this.uvlinesize) + (4 * j2), ydst[2] + ((4 * k2) * this.uvlinesize) + (4 * j2), ref, bmv2.copy(), (4 * j2) + x2, (4 * k2) + y2, 4, 4, mbcols2, mbrows2, this.uvlinesize, this.putPixelTab[2]);
                    }
                }
                return;
            case 4:
                // Uses the macroblock's single vector, not bmv.
                mcPart(ydst, ref, x, y, 0, 0, 16, 16, mbcols, mbrows, mb.get_Item(mbxy).getMv().copy());
                return;
            default:
                return;
        }
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.IntraPredict(FrameRawData,int[],IList<Macroblock>,int,int,int)")
    public final void intraPredict(FrameRawData frame, int[] ydst, IGenericList<Macroblock> mb, int mbxy, int mbx, int mby) {
        this.currentFrame = frame;
        this.linesize = frame.getLineSize()[0];
        this.uvlinesize = frame.getLineSize()[2];
        // The exchange runs only when deblockFilter is set and the macroblock is below the first
        // row; the matching call at the end passes false to reverse it.
        if (mby != 0 && (this.deblockFilter || mby == 0)) {
            xchgMbBorder(this.topBorder, mbx + 1, ydst[0], ydst[1], ydst[2], mbx, mby, true);
        }
        // The 16x16 modes go through the same remapping as the 8x8 chroma modes.
        if (mb.get_Item(mbxy).getMode() < 4) {
            int imode = checkIntraPred8X8ModeEmuedge(mb.get_Item(mbxy).getMode(), mbx, mby);
            this.hpc.getPred16X16()[imode].predict(this.currentFrame.getData()[0], ydst[0], this.linesize);
        } else {
            int dst = ydst[0];
            byte[] b4x4 = mb.get_Item(mbxy).getIntra4X4PredModeMb();
            int ptr = 0;
            int TL = 127;
            int L = -127;
            // Four bytes of 127 serve as the above-right source where no usable pixels exist
            // above.
            ByteArrayWrapper interleavedValues = new ByteArrayWrapper(new byte[]{127, 127, 127, 127});
            // Points at the pixel just right of the macroblock in the row above it, which is the
            // above-right source for the right-hand column of sub-blocks. On the last column of
            // rows after the first it is moved one pixel left.
            int indexOffset = dst - this.linesize + 16;
            if (mby != 0 && mbx == this.mbWidth - 1) {
                indexOffset--;
            }
            // A skipped macroblock has no residuals, so the first four non-zero counts of each of
            // the four rows are cleared and the residual step below never runs for it.
            if (mb.get_Item(mbxy).getSkip()) {
                Arrays.fill(this.vp8Data.getCoeffs()[0], 0, 4, (byte) 0);
                Arrays.fill(this.vp8Data.getCoeffs()[1], 0, 4, (byte) 0);
                Arrays.fill(this.vp8Data.getCoeffs()[2], 0, 4, (byte) 0);
                Arrays.fill(this.vp8Data.getCoeffs()[3], 0, 4, (byte) 0);
            }
            // Scratch block with 8-byte rows: byte 3 is the top-left pixel, bytes 4..7 are the
            // pixels above, bytes 11, 19, 27 and 35 are the left pixels, and the 4x4 block itself
            // starts at 12, 20, 28 and 36.
            ByteArrayBuffer tmpBuf = new ByteArrayWrapper(new byte[40]);
            for (int y = 0; y < 4; y++) {
                // Starts four pixels right of the sub-row, one row up, and advances by 4 per
                // block. Below the first sub-row it therefore reads pixels predicted in the
                // previous sub-row.
                int topRightDataIndexOffset = dst + 4 - this.linesize;
                ByteArrayBuffer topRightData = this.currentFrame.getData()[0];
                for (int x = 0; x < 4; x++) {
                    int stride = this.linesize;
                    int offset = dst + 4 * x;
                    ByteArrayBuffer src = this.currentFrame.getData()[0];
                    // Cleared for every block so no earlier block's pixels reach an emulated edge.
                    for (int j = 0; j < tmpBuf.getCount(); j++) {
                        tmpBuf.setItem(j, (byte) 0);
                    }
                    // The else branch is taken only on the first macroblock row, for the top
                    // sub-row or the right-hand column, where no valid above-right pixels exist;
                    // it switches to the 127 constants. Elsewhere the right-hand column reads from
                    // indexOffset in the row above the macroblock.
                    if (y != 0 && x != 3 || mby != 0) {
                        if (x == 3) {
                            topRightDataIndexOffset = indexOffset;
                            topRightData = this.currentFrame.getData()[0];
                        }
                    } else {
                        topRightDataIndexOffset = 0;
                        topRightData = interleavedValues;
                    }
                    int edgeIndex = 0;
                    boolean[] emuEdge = {false};
                    // mbx + x and mby + y are zero only for the first sub-block column of the
                    // first macroblock column, or the first sub-block row of the first macroblock
                    // row, so they flag frame edges and are not pixel positions. The flag array is
                    // created fresh here because the checker only ever sets it to true.
                    int mode = checkIntraPred4X4ModeEmuedge(b4x4[ptr + x] & 255, mbx + x, mby + y, emuEdge);
                    boolean hasEmuEdge = emuEdge[0];
                    if (hasEmuEdge) {
                        // With an emulated edge, prediction reads and writes tmpBuf at offset 12
                        // with stride 8 instead of working in the frame.
                        offset = 12;
                        src = tmpBuf;
                        stride = 8;
                        // On the top frame row the top-left byte and the four bytes above come
                        // from constants, the latter taken from topFill byte by byte.
                        if (mby + y == 0) {
                            int topFill = 2139062143;
                            tmpBuf.setItem(3, (byte) 127);
                            tmpBuf.setItem(4, (byte) (topFill >> 24));
                            tmpBuf.setItem(5, (byte) (topFill >> 16));
                            tmpBuf.setItem(6, (byte) (topFill >> 8));
                            tmpBuf.setItem(7, (byte) topFill);
                        } else {
                            // Otherwise the four pixels above are copied in, and the top-left
                            // pixel is -127 at the left frame edge or else the real pixel above
                            // and to the left.
                            PixelMath.copyEdge(tmpBuf, this.currentFrame.getData()[0], 4, dst + 4 * x - this.linesize);
                            if (mbx + x == 0) {
                                tmpBuf.setItem(3, (byte) -127);
                            } else {
                                tmpBuf.setItem(3, this.currentFrame.getData()[0].getItem(dst + (4 * x - this.linesize - 1)));
                            }
                        }
                        // The left column gets -127 at the left frame edge; otherwise the frame
                        // pixel left of each of the four rows is used.
                        if (mbx + x == 0) {
                            tmpBuf.setItem(11, (byte) -127);
                            tmpBuf.setItem(19, (byte) -127);
                            tmpBuf.setItem(27, (byte) -127);
                            tmpBuf.setItem(35, (byte) -127);
                        } else {
                            tmpBuf.setItem(11, this.currentFrame.getData()[0].getItem(dst + (4 * x - 1)));
                            tmpBuf.setItem(19, this.currentFrame.getData()[0].getItem(dst + (4 * x + this.linesize - 1)));
                            tmpBuf.setItem(27, this.currentFrame.getData()[0].getItem(dst + (4 * x + this.linesize * 2 - 1)));
                            tmpBuf.setItem(35, this.currentFrame.getData()[0].getItem(dst + (4 * x + this.linesize * 3 - 1)));
                        }
                    }
                    this.hpc.getPred4X4()[mode].predict(src, offset, topRightData, topRightDataIndexOffset, stride);
                    if (hasEmuEdge) {
                        // Copies the four predicted rows from tmpBuf back into the frame.
                        PixelMath.copyEdge(this.currentFrame.getData()[0], tmpBuf, dst + (4 * x), 12);
                        PixelMath.copyEdge(this.currentFrame.getData()[0], tmpBuf, dst + (4 * x) + this.linesize, 20);
                        PixelMath.copyEdge(this.currentFrame.getData()[0], tmpBuf, dst + (4 * x) + (this.linesize * 2), 28);
                        PixelMath.copyEdge(this.currentFrame.getData()[0], tmpBuf, dst + (4 * x) + (this.linesize * 3), 36);
                    }
                    // The unsigned count selects the step: 0 adds nothing, 1 uses predictBilinear,
                    // and anything larger uses predictSimple, each applied to this block's
                    // coefficients.
                    int nonZero = this.vp8Data.getCoeffs()[y][x] & 255;
                    if (nonZero != 0) {
                        if (nonZero == 1) {
                            this.vp8Dsp.predictBilinear(this.currentFrame.getData()[0], dst + (4 * x), this.vp8Data.getCoeffBlocks()[y][x], this.linesize);
                        } else {
                            this.vp8Dsp.predictSimple(this.currentFrame.getData()[0], dst + (4 * x), this.vp8Data.getCoeffBlocks()[y][x], this.linesize);
                        }
                    }
                    topRightDataIndexOffset += 4;
                }
                // Moves down four pixel rows and on to the next four entries of the 4x4 mode
                // array.
                dst += 4 * this.linesize;
                ptr += 4;
            }
        }
        // The chroma mode is read as unsigned and remapped once, then applied to U and V
        // separately.
        int imodeUv = checkIntraPred8X8ModeEmuedge(mb.get_Item(mbxy).getChromaPredMode() & 255, mbx, mby);
        this.hpc.getPred8X8()[imodeUv].predict(this.currentFrame.getData()[1], ydst[1], this.uvlinesize);
        this.hpc.getPred8X8()[imodeUv].predict(this.currentFrame.getData()[2], ydst[2], this.uvlinesize);
        if (mby != 0 && (this.deblockFilter || mby == 0)) {
            xchgMbBorder(this.topBorder, mbx + 1, ydst[0], ydst[1], ydst[2], mbx, mby, false);
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.CheckDcPred8X8Mode(int,int,int)")
    private static int checkDcPred8X8Mode(int imode, int mbx, int mby) {
        if (mbx == 0) {
            return mby != 0 ? 5 : 6;
        }
        if (mby != 0) {
            return imode;
        }
        return 4;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.CheckIntraPred4X4ModeEmuedge(int,int,int,bool)")
    private static int checkIntraPred4X4ModeEmuedge(int imode, int mbx, int mby, boolean[] emuEdge) {
        switch (imode) {
            case 0:
                if (mbx == 0 && mby != 0) {
                    emuEdge[0] = true;
                    return imode;
                }
                if (mby != 0) {
                    return imode;
                }
                return 12;
            case 1:
                if (mby == 0) {
                    emuEdge[0] = true;
                    return imode;
                }
                if (mbx != 0) {
                    return imode;
                }
                return 13;
            case 2:
            case 4:
            case 5:
            case 6:
                if (mby == 0 || mbx == 0) {
                    emuEdge[0] = true;
                    return imode;
                }
                return imode;
            case 3:
            case 7:
                if (mby != 0) {
                    return imode;
                }
                return 12;
            case 8:
                if (mbx != 0) {
                    return imode;
                }
                return 13;
            case 9:
                return checkTmPred4X4Mode(imode, mbx, mby);
            default:
                return imode;
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.CheckIntraPred8X8ModeEmuedge(int,int,int)")
    private static int checkIntraPred8X8ModeEmuedge(int imode, int mbx, int mby) {
        switch (imode) {
            case 0:
                return checkDcPred8X8Mode(imode, mbx, mby);
            case 1:
                if (mbx != 0) {
                    return imode;
                }
                return 8;
            case 2:
                if (mby != 0) {
                    return imode;
                }
                return 7;
            case 3:
                return checkTmPred8X8Mode(imode, mbx, mby);
            default:
                return imode;
        }
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.CheckTmPred4X4Mode(int,int,int)")
    private static int checkTmPred4X4Mode(int imode, int mbx, int mby) {
        if (mbx == 0) {
            return mby != 0 ? 10 : 13;
        }
        if (mby != 0) {
            return imode;
        }
        return 14;
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.CheckTmPred8X8Mode(int,int,int)")
    private static int checkTmPred8X8Mode(int imode, int mbx, int mby) {
        if (mbx == 0) {
            return mby != 0 ? 2 : 8;
        }
        if (mby != 0) {
            return imode;
        }
        return 1;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.McChroma(int,int,FrameRawData,Vp8Point,int,int,int,int,int,int,int,Vp8DspContext.McFuncDelegate[][])")
    private void mcChroma(int dstu, int dstv, FrameRawData srcp, Vp8Point mv, int x, int y, int width, int height, int mbcols, int mbrows, int stride, Vp8DspContext.McFuncDelegate[][] tabs) {
        ByteArrayBuffer srcU = srcp.getData()[1];
        ByteArrayBuffer srcV = srcp.getData()[2];
        int uBase = 0;
        int vBase = 0;
        if (Vp8Decoder.packPoint(mv.copy()) != 0) {
            int mx = mv.getX() & 7;
            int mxIdx = AlphaInverseTable.filterTable[0][mx] & 255;
            int my = mv.getY() & 7;
            int myIdx = AlphaInverseTable.filterTable[0][my] & 255;
            int srcX = x + (mv.getX() >> 3);
            int srcY = y + (mv.getY() >> 3);
            int srcUOffset = srcY * stride + srcX;
            int srcVOffset = srcY * stride + srcX;
            // Uses the reference planes directly only when the block plus its filter margins lies
            // inside mbcols by mbrows.
            if (srcX >= mxIdx && srcX < mbcols - width - (AlphaInverseTable.filterTable[2][mx] & 255)
                    && srcY >= myIdx
                    && srcY < mbrows - height - (AlphaInverseTable.filterTable[2][my] & 255)) {
                tabs[myIdx][mxIdx].invoke(this.currentFrame.getData()[1], dstu, stride, srcU, srcUOffset, stride, height, mx, my);
                tabs[myIdx][mxIdx].invoke(this.currentFrame.getData()[2], dstv, stride, srcV, srcVOffset, stride, height, mx, my);
            } else {
                // the reference block crosses the frame border: build it in the edge emulation buffer first
                TokenSource.emulateEdge(this.vp8Data.getBuffer(), srcUOffset - myIdx * stride - mxIdx, srcU, 32, stride,
                        width + (AlphaInverseTable.filterTable[1][mx] & 255),
                        height + (AlphaInverseTable.filterTable[1][my] & 255), srcX - mxIdx,
                        srcY - myIdx, mbcols, mbrows);
                // U is filtered before V's emulation runs because both use the same vp8Data
                // buffer, which the second emulateEdge overwrites.
                ByteArrayWrapper tmpBuf = new ByteArrayWrapper(this.vp8Data.getBuffer());
                tabs[myIdx][mxIdx].invoke(this.currentFrame.getData()[1], dstu, stride, tmpBuf, mxIdx + 32 * myIdx, 32, height, mx, my);
                TokenSource.emulateEdge(this.vp8Data.getBuffer(), srcVOffset - myIdx * stride - mxIdx, srcV, 32, stride,
                        width + (AlphaInverseTable.filterTable[1][mx] & 255),
                        height + (AlphaInverseTable.filterTable[1][my] & 255), srcX - mxIdx,
                        srcY - myIdx, mbcols, mbrows);
                ByteArrayWrapper tmpBuf2 = new ByteArrayWrapper(this.vp8Data.getBuffer());
                tabs[myIdx][mxIdx].invoke(this.currentFrame.getData()[2], dstv, stride, tmpBuf2, mxIdx + 32 * myIdx, 32, height, mx, my);
            }
        } else {
            // A zero packed vector copies the block at its own position with the unfiltered entry.
            tabs[0][0].invoke(this.currentFrame.getData()[1], dstu, stride, srcU, uBase + y * stride + x, stride, height, 0, 0);
            tabs[0][0].invoke(this.currentFrame.getData()[2], dstv, stride, srcV, vBase + y * stride + x, stride, height, 0, 0);
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.McLuma(int,FrameRawData,Vp8Point,int,int,int,int,int,int,int,Vp8DspContext.McFuncDelegate[][])")
    private void mcLuma(int dst, FrameRawData srcp, Vp8Point mv, int x, int y, int width, int height, int mbcols, int mbrows, int stride, Vp8DspContext.McFuncDelegate[][] tabs) {
        ByteArrayBuffer src = srcp.getData()[0];
        int srcBase = 0;
        if (Vp8Decoder.packPoint(mv.copy()) != 0) {
            int srcStride = stride;
            int mx = (mv.getX() << 1) & 7;
            int mxIdx = AlphaInverseTable.filterTable[0][mx] & 255;
            int my = (mv.getY() << 1) & 7;
            int myIdx = AlphaInverseTable.filterTable[0][my] & 255;
            int srcX = x + (mv.getX() >> 2);
            int srcY = y + (mv.getY() >> 2);
            int srcOffset = srcY * stride + srcX;
            if (srcX < mxIdx || srcX >= mbcols - width - (AlphaInverseTable.filterTable[2][mx] & 255)
                    || srcY < myIdx
                    || srcY >= mbrows - height - (AlphaInverseTable.filterTable[2][my] & 255)) {
                // the reference block crosses the frame border: build it in the edge emulation buffer first
                TokenSource.emulateEdge(this.vp8Data.getBuffer(), srcOffset - myIdx * stride - mxIdx, src, 32, stride,
                        width + (AlphaInverseTable.filterTable[1][mx] & 255),
                        height + (AlphaInverseTable.filterTable[1][my] & 255), srcX - mxIdx,
                        srcY - myIdx, mbcols, mbrows);
                src = new ByteArrayWrapper(this.vp8Data.getBuffer());
                srcOffset = mxIdx + 32 * myIdx;
                srcStride = 32;
            }
            tabs[myIdx][mxIdx].invoke(this.currentFrame.getData()[0], dst, stride, src, srcOffset, srcStride, height, mx, my);
        } else {
            tabs[0][0].invoke(this.currentFrame.getData()[0], dst, stride, src, srcBase + y * stride + x, stride, height, 0, 0);
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.McPart(int[],FrameRawData,int,int,int,int,int,int,int,int,Vp8Point)")
    private void mcPart(int[] dst, FrameRawData srcp, int x, int y, int xOffset, int yOffset, int width, int height, int mbcols, int mbrows, Vp8Point mv) {
        Vp8Point mv2 = mv.copy();
        mcLuma(dst[0] + (this.linesize * yOffset) + xOffset, srcp, mv.copy(), x + xOffset, y + yOffset, width, height, mbcols, mbrows, this.linesize, this.putPixelTab[IntegerUtils.toInt(width == 8) & 255]);
        // Only the chroma copy is rounded; luma keeps the full-precision vector.
        if (this.profile == 3) {
            mv2.setX(mv2.getX() & ~7);
            mv2.setY(mv2.getY() & ~7);
        }
        int x2 = x >> 1;
        int y2 = y >> 1;
        int xOffset2 = xOffset >> 1;
        int yOffset2 = yOffset >> 1;
        int mbcols2 = mbcols >> 1;
        int mbrows2 = mbrows >> 1;
        int width2 = width >> 1;
        int height2 = height >> 1;
        mcChroma(dst[1] + (this.uvlinesize * yOffset2) + xOffset2, dst[2] + (this.uvlinesize * yOffset2) + xOffset2, srcp, mv2.copy(), x2 + xOffset2, y2 + yOffset2, width2, height2, mbcols2, mbrows2, this.uvlinesize, this.putPixelTab[1 + (IntegerUtils.toInt(width2 == 4) & 255)]);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.Xchg(byte[],ByteBuffer,int,int,bool)")
    private static void xchg(byte[] lineA, ByteArrayBuffer lineAIndex, int a, int b, boolean bufZeroLine) {
        if (a < 0) {
            return;
        }
        if (b < 0) {
            return;
        }
        if (b + 8 > lineAIndex.getCount()) {
            return;
        }
        if (a + 8 > lineA.length) {
            return;
        }
        // swap the 8 bytes, or only copy them back into the frame
        if (bufZeroLine) {
            MathUtils.swap(lineA, lineAIndex, a, b, 8);
        } else {
            ArrayCopy.copy(lineA, a, lineAIndex, b, 8L);
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.PredictionContext.XchgMbBorder(byte[][],int,int,int,int,int,int,bool)")
    private void xchgMbBorder(byte[][] top_border, int tbIndex, int ydst, int udst, int vdst, int mbx, int mby, boolean simple) {
        int topBorderIndex = tbIndex - 1;
        int j = ydst - this.linesize;
        int u = udst - this.uvlinesize;
        int v = vdst - this.uvlinesize;
        xchg(top_border[topBorderIndex], this.currentFrame.getData()[0], 8, j - 8, simple);
        xchg(top_border[tbIndex], this.currentFrame.getData()[0], 0, j, simple);
        xchg(top_border[tbIndex], this.currentFrame.getData()[0], 8, j + 8, true);
        // The right neighbour's first 8 luma bytes are exchanged only when such a column exists.
        if (mbx < this.mbWidth - 1) {
            xchg(top_border[tbIndex + 1], this.currentFrame.getData()[0], 0, j + 16, true);
        }
        // Chroma takes part only when the filter is not simple or on the first row.
        if (!this.filter.isSimple() || mby == 0) {
            xchg(top_border[topBorderIndex], this.currentFrame.getData()[1], 16, u - 8, simple);
            xchg(top_border[topBorderIndex], this.currentFrame.getData()[2], 24, v - 8, simple);
            xchg(top_border[tbIndex], this.currentFrame.getData()[1], 16, u, true);
            xchg(top_border[tbIndex], this.currentFrame.getData()[2], 24, v, true);
        }
    }
}
