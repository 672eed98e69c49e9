/*
 * Holds the decoding state of one macroblock. It keeps scalar mode and flag values behind plain
 * accessors, 16-entry and 4-entry byte arrays of intra 4x4 prediction modes, one vector `mv`, and
 * 16 vectors in `bmv`. The arrays are final and allocated once per instance, and their getters
 * hand out the live arrays, so callers and the write helpers change entries in place. `mv` only
 * passes in and out through `Vp8Point.copy()`. The copy constructor builds a new block from
 * another by copying each scalar and filling this block's own arrays.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock")
public class Macroblock {

    /**
     * Length of `intra4X4PredModeMb` and the number of entries the copy constructor copies, so
     * valid indexes for `setIntra4X4PredModeMb` run from 0 to 15.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Intra4X4PredModeMbSize")
    public static final int INTRA4X4_PRED_MODE_MB_SIZE = 16;

    /**
     * Length of `intra4X4PredModeTop`. Four is exactly the byte count of one Java int, so
     * `setInt32ToIntra4X4PredModeTop` fills the whole array in one write.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Intra4X4PredModeTopSize")
    public static final int INTRA4X4_PRED_MODE_TOP_SIZE = 4;

    /**
     * Number of `bmv` slots. `setBmv` and the copy constructor both rely on indexes 0 to 15.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.BmvSize")
    public static final int BMV_SIZE = 16;

    /**
     * Final and allocated with the instance, so the array reference never changes.
     * `getIntra4X4PredModeMb` returns this same array, and writes through it land directly in this
     * block.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.intra4X4PredModeMb")
    private final byte[] intra4X4PredModeMb = new byte[INTRA4X4_PRED_MODE_MB_SIZE];

    /**
     * Same ownership as the array above. `copyIntra4X4PredModeTopFrom` and
     * `setInt32ToIntra4X4PredModeTop` overwrite its contents but never replace it.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.intra4X4PredModeTop")
    private final byte[] intra4X4PredModeTop = new byte[INTRA4X4_PRED_MODE_TOP_SIZE];

    /**
     * Built through `ArrayUtil.createInstance`, unwrapped and cast to `Vp8Point[]`. After that,
     * slots change only through `setBmv`'s `copyTo` or through the array that `getBmv` returns.
     */
    @Internal
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.bmv")
    private final Vp8Point[] bmv = (Vp8Point[]) ArrayUtil.unwrap(
            ArrayUtil.createInstance(Operators.typeOf(Vp8Point.class), BMV_SIZE));

    /**
     * These scalars start at Java defaults (false or 0) on a new instance. Their setters take any
     * value without range checks.
     */
    private boolean skip;
    private int mode;
    private byte refFrame;
    private int partitioning;
    private byte chromaPredMode;
    private byte segment;
    /**
     * Starts as a real `Vp8Point` rather than null, so `getMv` on a fresh block calls `copy()` on
     * an existing object instead of throwing.
     */
    private Vp8Point mv = new Vp8Point();
    private int type;
    private int uvMode;
    private byte alpha;

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.#ctor()")
    public Macroblock() {
    }

    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.#ctor(Macroblock)")
    public Macroblock(final Macroblock other) {
        this.setSkip(other.getSkip());
        this.setMode(other.getMode());
        this.setRefFrame(other.getRefFrame());
        this.setPartitioning(other.getPartitioning());
        this.setChromaPredMode(other.getChromaPredMode());
        this.setSegment(other.getSegment());
        // The arrays are final, so their entries are copied into this block's preallocated arrays
        // instead of assigning `other`'s arrays.
        ArrayUtil.copy(
                ArrayUtil.wrap(other.getIntra4X4PredModeMb()), ArrayUtil.wrap(intra4X4PredModeMb), INTRA4X4_PRED_MODE_MB_SIZE);
        ArrayUtil.copy(
                ArrayUtil.wrap(other.getIntra4X4PredModeTop()), ArrayUtil.wrap(intra4X4PredModeTop), INTRA4X4_PRED_MODE_TOP_SIZE);
        // `getMv` already returns a `copy()`, and `setMv` copies again, so the vector passes
        // through `copy()` twice here.
        this.setMv(other.getMv().copy());
        // Copies `BMV_SIZE` (16) entries from `other`'s `bmv` into this block's own array.
        ArrayUtil.copy(
                ArrayUtil.wrap((Object) other.getBmv()), ArrayUtil.wrap((Object) bmv), BMV_SIZE);
        this.setType(other.getType());
        this.setUvMode(other.getUvMode());
        this.setAlpha(other.getAlpha());
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Skip")
    public boolean getSkip() {
        return skip;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Skip")
    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Mode")
    public int getMode() {
        return mode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Mode")
    public void setMode(int mode) {
        this.mode = mode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.RefFrame")
    public byte getRefFrame() {
        return refFrame;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.RefFrame")
    public void setRefFrame(byte refFrame) {
        this.refFrame = refFrame;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Partitioning")
    public int getPartitioning() {
        return partitioning;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Partitioning")
    public void setPartitioning(int partitioning) {
        this.partitioning = partitioning;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.ChromaPredMode")
    public byte getChromaPredMode() {
        return chromaPredMode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.ChromaPredMode")
    public void setChromaPredMode(byte chromaPredMode) {
        this.chromaPredMode = chromaPredMode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Segment")
    public byte getSegment() {
        return segment;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Segment")
    public void setSegment(byte segment) {
        this.segment = segment;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Intra4X4PredModeMb")
    public byte[] getIntra4X4PredModeMb() {
        // Returns the live array, not a copy, so writing an entry changes this macroblock's stored
        // modes.
        return intra4X4PredModeMb;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Intra4X4PredModeTop")
    public byte[] getIntra4X4PredModeTop() {
        return intra4X4PredModeTop;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Mv")
    public Vp8Point getMv() {
        // Returns the result of `copy()` rather than the stored reference. To change the stored
        // vector, pass a new one to `setMv`.
        return mv.copy();
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Mv")
    public void setMv(Vp8Point mv) {
        // Stores the result of `mv.copy()`, so a null argument throws `NullPointerException`.
        this.mv = mv.copy();
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Bmv")
    public Vp8Point[] getBmv() {
        // Returns the live array. Replacing an element through it swaps the stored object, whereas
        // `setBmv` writes into the existing one.
        return bmv;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Type")
    public int getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Type")
    public void setType(int type) {
        this.type = type;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.UvMode")
    public int getUvMode() {
        return uvMode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.UvMode")
    public void setUvMode(int uvMode) {
        this.uvMode = uvMode;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Alpha")
    public byte getAlpha() {
        return alpha;
    }

    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.Alpha")
    public void setAlpha(byte alpha) {
        this.alpha = alpha;
    }

    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.SetIntra4X4PredModeMb(int,byte)")
    public void setIntra4X4PredModeMb(final int index, final byte value) {
        // An index outside 0 to 15 throws `ArrayIndexOutOfBoundsException`.
        intra4X4PredModeMb[index] = value;
    }

    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.CopyIntra4X4PredModeTopFrom(Macroblock)")
    public void copyIntra4X4PredModeTopFrom(final Macroblock other) {
        // Fills this block's own four top entries from `other`'s. A null `other` throws, and
        // `intra4X4PredModeMb` is left untouched.
        ArrayUtil.copy(
                ArrayUtil.wrap(other.getIntra4X4PredModeTop()), ArrayUtil.wrap(intra4X4PredModeTop), INTRA4X4_PRED_MODE_TOP_SIZE);
    }

    // Writes the 32-bit value into the four top prediction mode bytes, starting at offset 0.
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.SetInt32ToIntra4X4PredModeTop(int)")
    public void setInt32ToIntra4X4PredModeTop(final int value) {
        // Example: a value of 0 sets all four entries to 0, whatever byte order
        // `PixelMath.writeInt32` uses.
        PixelMath.writeInt32(intra4X4PredModeTop, value, 0);
    }

    // Copies the given point into the stored slot instead of replacing it.
    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Macroblock.SetBmv(int,Vp8Point)")
    public void setBmv(final int index, final Vp8Point point) {
        // `index` must be 0 to 15, and a null `point` throws `NullPointerException` before
        // anything is written.
        point.copyTo(bmv[index]);
    }

}
