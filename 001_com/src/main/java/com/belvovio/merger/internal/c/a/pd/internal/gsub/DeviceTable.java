/*
 * Reads a table of small per-size deltas. Load seeks to the table's offset and reads a start size,
 * an end size and a delta format, rejecting bad values. It then unpacks bit fields from successive
 * 16-bit words until it holds one value for each size in the inclusive range. getDeltaValueForSize
 * looks up a size by its distance from the start size, and returns 0 when the size is out of range
 * or no values were read.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.l104h.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference("T:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable")
public class DeviceTable extends TtfTable {
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.deltaFormat")
    private int deltaFormat;
    @Internal2
    @Constant
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.deltaValues")
    private final List2<Byte> deltaValues = new List2<Byte>();
    private int startSize;

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.#ctor(long)")
    public DeviceTable(long offset) {
        super(offset);
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.StartSize")
    public final int getStartSize() {
        return startSize;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.StartSize")
    private void setStartSize(int value) {
        startSize = value;
    }

    private int endSize;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.EndSize")
    public final int getEndSize() {
        return endSize;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.EndSize")
    private void setEndSize(int value) {
        endSize = value;
    }

    @Exported
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.GetDeltaValueForSize(int)")
    public final byte getDeltaValueForSize(int fontSize) {
        // Sizes outside the inclusive range have no stored delta; for example, with start 9 and
        // end 12, a fontSize of 13 returns 0.
        if (fontSize < getStartSize() || fontSize > getEndSize()) {
            return 0;
        }
        // Before load, start and end are both 0, so fontSize 0 passes the range check; this guard
        // keeps the empty list from being indexed.
        if (deltaValues.size() == 0) {
            return 0;
        }
        // The index is the distance from the start size; with start 9, fontSize 11 reads item 2.
        return deltaValues.get_Item(fontSize - getStartSize());
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFDeviceTable.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader) {
        reader.seek(offset & 0xffffffffL);
        // Masking with 0xffff keeps only the low 16 bits, so each size is read as an unsigned
        // value.
        setStartSize(reader.readUInt16() & 0xffff);
        setEndSize(reader.readUInt16() & 0xffff);
        // If end were below start, sizeCount would be zero or negative, so this case is rejected
        // with NotSupportedException2.
        if (getEndSize() < getStartSize()) {
            throw new NotSupportedException2(StringHelper.format("incorrect size values for device table StartSize = {0} EndSize={1}",
                    new Object[]{Integer.valueOf(getStartSize()), Integer.valueOf(getEndSize())}));
        }

        int deltaFormat = reader.readUInt16() & 0xffff;
        // Only formats 1 to 3 are accepted, which keeps bitCount at 2, 4 or 8 so that each field
        // divides a 16-bit word exactly.
        if (deltaFormat < 1 || deltaFormat > 3) {
            throw new NotSupportedException2(StringHelper.format("incorrect DeltaFormat = {0} for device table",
                    new Object[]{Integer.valueOf(deltaFormat)}));
        }

        this.deltaFormat = deltaFormat;
        // bitCount is 2 raised to deltaFormat: format 1 gives 2 bits, format 2 gives 4 bits and
        // format 3 gives 8 bits.
        int bitCount = TypeCast.castToInt32(MathHelper.pow(2.0, this.deltaFormat), 14);
        // The count is inclusive; start 9 and end 12 give 4 sizes.
        int sizeCount = this.getEndSize() - this.getStartSize() + 1;
        // each 16-bit word packs several delta values of bitCount bits
        int valueCountPerUshort = (16 / bitCount);
        // Each pass reads one word. For example, with format 2 (4 fields per word) and sizeCount
        // 6, the first word adds 4 values because 6 > 0 + 4. The second word fails that test, so
        // it adds only the 2 values still needed.
        while (deltaValues.size() < sizeCount) {
            int packedValues = reader.readUInt16();
            // The test is strictly greater, so when exactly one word's worth remains, the else
            // branch adds that same number of values.
            if (sizeCount > deltaValues.size() + valueCountPerUshort) {
                for (int i = 0; i < valueCountPerUshort; i++) {
                    // Field i is taken from bit position i * bitCount of the word, as passed to
                    // extractBits.
                    deltaValues.addItem(TtfUtils.extractBits(packedValues, i * bitCount, bitCount));
                }
            } else {
                // The last word supplies only the values still missing, and its remaining bits are
                // ignored, so the list ends with exactly sizeCount entries.
                int countLeft = sizeCount - deltaValues.size();
                for (int i = 0; i < countLeft; i++) {
                    deltaValues.addItem(TtfUtils.extractBits(packedValues, i * bitCount, bitCount));
                }
            }
        }
    }
}
