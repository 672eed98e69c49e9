/*
 * Parses a glyph metrics table from a big-endian reader into full width pairs followed by bare
 * left side bearings, and answers per-glyph lookups. The constructor consumes the pair records
 * first and then the remaining bearings, so the reader must be positioned at the start of the
 * table. getHMetric combines both arrays, giving glyphs beyond the pairs the advance width of the
 * last pair. The static block registers a factory for default FrameDimensionIds with TypeCast when
 * the class is initialized.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TokenIterator;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

@ApiType
@DocReference(
        value = "T:Aspose.Html.Font.TrueType.HorizontalMetrics")
public class HorizontalMetrics {
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.HorizontalMetrics.LeftSideBearings")
    short[] leftSideBearings;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.HorizontalMetrics.WidthPairs")
    FrameDimensionIds[] widthPairs;

    @ApiType
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.HorizontalMetrics.#ctor(BigEndianBinaryReader,int,int)")
    HorizontalMetrics(BigEndianBinaryReader bigEndianBinaryReader, int widthPairCount, int glyphCount) {
        // Negative counts clamp to zero, and the bearings fill the rest. For example, 3 pairs and
        // 5 glyphs read 3 records and then 2 int16 values, while a pair count above the glyph
        // count reads no bearings.
        int pairCount = Math.max(0, widthPairCount);
        this.widthPairs = (FrameDimensionIds[]) ArrayUtil.toArray(ArrayUtil.newArray(TypeCast.getType(FrameDimensionIds.class), pairCount));
        for (int index = 0; index < this.widthPairs.length; index++) {
            this.widthPairs[index] = new FrameDimensionIds(bigEndianBinaryReader);
        }
        this.leftSideBearings = new short[Math.max(0, glyphCount - pairCount)];
        for (int index = 0; index < this.leftSideBearings.length; index++) {
            this.leftSideBearings[index] = bigEndianBinaryReader.readInt16();
        }
    }

    @ApiType
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.HorizontalMetrics.GetHMetric(int)")
    public final FrameDimensionIds getHMetric(int i) {
        // A negative i passes this test and then fails on the array access. Pairs in range are
        // returned as the stored instances.
        if (i < this.widthPairs.length) {
            return this.widthPairs[i];
        }
        if (this.widthPairs.length == 0) {
            return new FrameDimensionIds();
        }
        // Glyphs past the last width pair reuse its advance width.
        FrameDimensionIds lastPair = this.widthPairs[this.widthPairs.length - 1].copy();
        short leftSideBearing = 0;
        // With 3 pairs and 2 bearings, i = 4 takes bearing index 1, while i = 7 falls past the
        // array and keeps bearing 0.
        if (i - this.widthPairs.length < this.leftSideBearings.length) {
            leftSideBearing = this.leftSideBearings[i - this.widthPairs.length];
        }
        return new FrameDimensionIds(lastPair.advanceWidth, leftSideBearing);
    }

    static {
        TypeCast.register(FrameDimensionIds.class, new TokenIterator() {
            public FrameDimensionIds create() {
                return new FrameDimensionIds();
            }

            @Override
            public Object createInstance() {
                return create();
            }
        });
    }
}
