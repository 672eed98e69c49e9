/*
 * Holds one glyph's advance width and left side bearing, and moves them between big-endian
 * streams. HatchStyle copies one per subset glyph into the new hmtx data. Two instances are equal
 * when both fields match, and copy, clone and Clone each return a new instance with both fields
 * copied.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

/**
 * Represents the information stored in the hmtx table: advanceWidth and left side bearing.
 */
@Serializable2
@ApiType
@DocReference("T:Aspose.Html.Font.TrueType.HorizontalMetric")
public class HorizontalMetric extends ObjectBase {
    /**
     * Held in an int; write masks it back to 16 bits.
     */
    @ApiType
    @DocReference("F:Aspose.Html.Font.TrueType.HorizontalMetric.AdvanceWidth")
    int advanceWidth;

    /**
     * Signed, so negative bearings are kept.
     */
    @ApiType
    @DocReference("F:Aspose.Html.Font.TrueType.HorizontalMetric.LeftSideBearing")
    short leftSideBearing;

    public HorizontalMetric() {
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.HorizontalMetric.#ctor(BigEndianBinaryReader)")
    HorizontalMetric(BigEndianBinaryReader reader) {
        // Field order matches a 4-byte hmtx entry: width first, then bearing.
        advanceWidth = reader.readUInt16();
        leftSideBearing = reader.readInt16();
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.HorizontalMetric.#ctor(ushort,short)")
    HorizontalMetric(int advanceWidth, short leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.HorizontalMetric.Write(BigEndianBinaryWriter)")
    final void write(BigEndianBinaryWriter writer) {
        // The mask limits the width to 0 through 65535 before writing; the bearing is written as a
        // short.
        writer.write(advanceWidth & 0xFFFF);
        writer.write(leftSideBearing);
    }

    public void copyTo(HorizontalMetric target) {
        target.advanceWidth = advanceWidth;
        target.leftSideBearing = leftSideBearing;
    }

    public HorizontalMetric copy() {
        HorizontalMetric copy = new HorizontalMetric();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(HorizontalMetric other) {
        // Equality compares only the two fields, so a copy equals its source.
        return other.advanceWidth == this.advanceWidth && other.leftSideBearing == this.leftSideBearing;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions2.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof HorizontalMetric)) {
            return false;
        }
        return isEqualTo((HorizontalMetric) obj);
    }

    public static boolean areEqual(HorizontalMetric left, HorizontalMetric right) {
        // Calls left.equals, so left must not be null; a null right gives false.
        return left.equals(right);
    }

    public int getAdvanceWidth() {
        return advanceWidth;
    }

    public int getLeftSideBearing() {
        return leftSideBearing;
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // target must be a HorizontalMetric, or the cast throws ClassCastException.
        copyTo((HorizontalMetric) target);
    }
}
