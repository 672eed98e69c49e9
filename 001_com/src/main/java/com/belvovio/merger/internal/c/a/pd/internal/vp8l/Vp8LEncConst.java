/*
 * Defines the fixed numbers for a VP8L (WebP lossless) encoder: Huffman code length bounds, a cost
 * ceiling, log-table sizes, color-cache and palette limits, and bitstream header field widths. The
 * class holds only static final fields, with no methods or mutable state. Several values are
 * derived from others, so a change to one base value also changes the values computed from it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * Every field here is a compile-time constant, and Java inlines those into calling classes, so
 * callers must be recompiled after any value is changed.
 */
@DocReference(id = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst")
@Static
@ApiType
public class Vp8LEncConst {
    /*
     * Constants Used for sizes
     */
    /**
     * Maximum size of a tag.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.TagSize")
    public static final int TagSize = 4;

    /**
     * Maximum amount of Bits used to encode
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxHuffmanBits")
    public static final int MaxHuffmanBits = 9;

    /**
     * Minimum amount of Bits used to encode
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MinHuffmanBits")
    public static final int MinHuffmanBits = 2;

    /**
     * Largest possible cost value
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxCost")
    public static final double MaxCost = 1.7976931348623157E+308;

    /**
     * A plain count limit of 100 for the greedy histogram step; nothing in this class derives from
     * it.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxHistoGreedy")
    public static final int MaxHistoGreedy = 100;

    /**
     * Maximum size for the Huffman image
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxHuffImageSize")
    public static final int MaxHuffImageSize = 2600;

    /**
     * Log lookup table size
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.LogLookupIdxMax")
    public static final int LogLookupIdxMax = 256;

    /**
     * Equals 1 / ln 2, so multiplying a natural log by it gives a base-2 log, for example ln 8 ≈
     * 2.0794 and 2.0794 × 1.4427 ≈ 3.0.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.Log2Reciprocal")
    public static final double Log2Reciprocal = 1.4426950408889634;

    /**
     * Derived as 256 × 16 = 4096, so it follows any change to LogLookupIdxMax.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.ApproxLogMax")
    public static final int ApproxLogMax = LogLookupIdxMax * 16;

    /**
     * Derived as 4096 × 16 = 65536, one more factor of 16 above ApproxLogMax.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.ApproxLogWithCorrectionMax")
    public static final int ApproxLogWithCorrectionMax = ApproxLogMax * 16;

    /**
     * Maximum number of color cache bits
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxColorCacheBits")
    public static final int MaxColorCacheBits = 10;

    /**
     * Marks a non-trivial symbol
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.NonTrivialSym")
    public static final int NonTrivialSym = -1;

    /**
     * Sentinel for "no position", with the same value of -1 as NonTrivialSym, so the two markers
     * cannot be told apart by value alone.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.PositionInvalid")
    public static final int PositionInvalid = -1;

    /**
     * Number of distinct values in a byte
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.ValuesInByte")
    public static final int ValuesInByte = 256;

    /**
     * Maximum image dimension
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.InternalMaxDimension")
    public static final int InternalMaxDimension = 16383;

    /**
     * Cap of 16 reference blocks for each image.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.MaxRefsBlockPerImage")
    public static final int MaxRefsBlockPerImage = 16;

    /**
     * One-bit flag in the lowest bit, meant to be tested or set with a bitwise mask.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.TransformPresent")
    public static final int TransformPresent = 0x01;

    /**
     * Right shift applied to palette keys
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.PaletteKeyRightShift")
    public static final int PaletteKeyRightShift = 22;

    /**
     * Fixed bin count of 64.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.BinSize")
    public static final int BinSize = 64;

    /**
     * Written into the 3-bit version field of the header, whose width is Vp8LVersionBits, so the
     * value must stay within 0..7.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.Vp8LVersion")
    public static final int Vp8LVersion = 0;

    /**
     * A 14-bit field holds values 0..16383, which is 2^14 − 1 and equals InternalMaxDimension, so
     * the two constants must change together.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.Vp8LImageSizeBits")
    public static final int Vp8LImageSizeBits = 14;

    /**
     * Number of partitions
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.NumPartitions")
    public static final int NumPartitions = 4;

    /**
     * Three bits give version values 0..7, and Vp8LVersion = 0 fits.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.Vp8LVersionBits")
    public static final int Vp8LVersionBits = 3;

    /**
     * Five bytes: in the WebP lossless layout a signature byte is followed by 32 bits, made up of
     * 14 + 14 bits of size, a 1-bit alpha hint and the 3-bit version.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.Vp8LFrameHeaderSize")
    public static final int Vp8LFrameHeaderSize = 5;

    /**
     * Count of 40 distance codes.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.NumDistanceCodes")
    public static final int NumDistanceCodes = 40;

    /**
     * Opaque black, with alpha 0xFF and red, green and blue at 0. As a Java int it is negative
     * (−16777216), so channel extraction needs >>> or masking rather than a plain >>.
     */
    @Documented
    @Exported
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LEncConst.ArgbBlack")
    public static final int ArgbBlack = 0xFF000000;
}
