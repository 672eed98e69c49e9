package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.bits.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.tables.PredictorTables;

/**
 * Class implements VP8L Helper
 */
@DocReference(id = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper")
@Static
@ApiType
public class Vp8LHelper {
    /**
     * Values below this limit are encoded through PredictorTables. Those tables need at least 512
     * entries.
     */
    @Internal
    @Documented
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.PrefixLookupIdxMax")
    private static final int PrefixLookupIdxMax = 512;

    /**
     * Get prefix encoded information
     *
     * @param value input value
     * @return prefix encoded information
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.GetPrefixEncodeCode(int)")
    public static PrefixCode getPrefixEncodeCode(int value) {
        // The value is used directly as an array index, so it must lie in 0..511. A negative value
        // throws ArrayIndexOutOfBoundsException.
        byte[] packed = PredictorTables.prefixEncodeCodes[value];
        return new PrefixCode(packed[0], packed[1]);
    }

    /**
     * Encode a value with a prefix codification in two components.
     *
     * @param value         the value to encode
     * @param prefix        receives the prefix code in element 0
     * @param extraBitCount receives the number of extra bits in element 0
     * @param extraBitValue receives the value of the extra bits in element 0
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.PrefixEncode(int,int,int,int)")
    public static void prefixEncode(int value, int[] prefix, int[] extraBitCount, int[] extraBitValue) {
        if (value < PrefixLookupIdxMax) {
            PrefixCode pref_ch = getPrefixEncodeCode(value).copy();
            // Java bytes are signed, so masking with 0xff restores the 0..255 range.
            prefix[0] = pref_ch.code & 0xff;
            extraBitCount[0] = pref_ch.extraBits & 0xff;
            extraBitValue[0] = PredictorTables.prefixEncodeExtraBits[value] & 0xff;
        } else {
            // Values of 512 or more fall back to computing the code arithmetically.
            prefixEncodeNoLut(value, prefix, extraBitCount, extraBitValue);
        }
    }

    /**
     * Encode bits
     *
     * @param value         the value to encode
     * @param prefix        receives the prefix code in element 0
     * @param extraBitCount receives the number of extra bits in element 0
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.PrefixEncodeBits(int,int,int)")
    public static void prefixEncodeBits(int value, int[] prefix, int[] extraBitCount) {
        if (value < PrefixLookupIdxMax) {
            PrefixCode pref_ch = getPrefixEncodeCode(value).copy();
            prefix[0] = pref_ch.code & 0xff;
            extraBitCount[0] = pref_ch.extraBits & 0xff;
        } else {
            prefixEncodeBitsNoLut(value, prefix, extraBitCount);
        }
    }

    /**
     * Encode bits without using lookup
     *
     * @param value         the value to encode
     * @param prefix        receives the prefix code in element 0
     * @param extraBitCount receives the number of extra bits in element 0
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.PrefixEncodeBitsNoLut(int,int,int)")
    public static void prefixEncodeBitsNoLut(int value, int[] prefix, int[] extraBitCount) {
        int extra_bits;
        // The code is built from value - 1. The value must be at least 3 so that highest_bit - 1
        // is not negative.
        value--;
        int highest_bit = MathUtils.bitsLog2Floor(value);
        final int second_highest_bit = (value >> (highest_bit - 1)) & 1;
        extra_bits = highest_bit - 1;
        extraBitCount[0] = extra_bits;
        // The prefix holds the top bit position and the bit just below it. For value 600: 599 has
        // highest bit 9 and second bit 0, so the prefix is 18 with 8 extra bits.
        prefix[0] = (2 * highest_bit) + second_highest_bit;
    }

    /**
     * Encode without Lookup
     *
     * @param value         the value to encode
     * @param prefix        receives the prefix code in element 0
     * @param extraBitCount receives the number of extra bits in element 0
     * @param extraBitValue receives the value of the extra bits in element 0
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.PrefixEncodeNoLut(int,int,int,int)")
    public static void prefixEncodeNoLut(int value, int[] prefix, int[] extraBitCount, int[] extraBitValue) {
        int extra_bits;
        // The value is reduced by one before encoding, as in prefixEncodeBitsNoLut.
        value--;
        int highest_bit = MathUtils.bitsLog2Floor(value);
        final int second_highest_bit = (value >> (highest_bit - 1)) & 1;
        extra_bits = highest_bit - 1;
        extraBitCount[0] = extra_bits;
        // Keeps the low extra_bits bits, because the top two bits are already carried by the
        // prefix. For value 600 this gives 599 & 255 = 87.
        extraBitValue[0] = value & ((1 << extraBitCount[0]) - 1);
        prefix[0] = (2 * highest_bit) + second_highest_bit;
    }

    /**
     * Subpixels A, R, G, B in a 32 bit word
     *
     * @param a first value
     * @param b second value
     * @return the per-channel difference a - b of a, r, g and b
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.SubPixels(int,int)")
    public static int subPixels(int a, int b) {
        // Adding 0x00FF00FF fills the gaps between fields with ones. A borrow from green is taken
        // from those bits instead of alpha, so each channel becomes (a - b) mod 256. For example,
        // green 0x10 - 0x20 gives 0xF0.
        int alphaAndGreen = 0x00FF00FF + ((a) & 0xFF00FF00) - ((b) & 0xFF00FF00);
        // Same trick for red and blue, with the guard bits placed in the other bytes.
        int redAndBlue = 0xFF00FF00 + ((a) & 0xFF00FF) - ((b) & 0xFF00FF);
        // The masks drop the guard bytes and merge both halves into one packed ARGB result.
        return (int) ((alphaAndGreen & 0xFF00FF00L) | (redAndBlue & 0x00FF00FF));
    }

    /**
     * Implements (size + (1 << bits) - 1) >> bits
     *
     * @param size the value to sub sample
     * @param bits number of bits to sub sample
     * @return sub sampled size
     */
    @Static
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LHelper.SubSampleSize(int,int)")
    public static int subSampleSize(int size, int bits) {
        // Ceiling division by 2^bits. For size 100 and bits 3: (100 + 7) >> 3 = 13. The sum
        // overflows when size is near Integer.MAX_VALUE.
        return (size + (1 << bits) - 1) >> bits;
    }
}
