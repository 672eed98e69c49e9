/*
 * Reads a mark glyph sets definition table. load seeks to the table offset, requires the format
 * word to be 1, then reads the unsigned set count followed by that many 32-bit offsets. It then
 * loads one EndToken per offset through loadSubtable. The results are kept in read order in an
 * internal list and handed out as a fresh array by getCoverages. Only load fills the count and the
 * list, so before it runs the count is 0 and the array is empty.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable")
public class TtfMarkGlyphSetsDefTable extends TtfTable
{
    @BecauseSemicolonEntityName
    @Internal
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.coverages")
    private final List2<EndToken> coverages = new List2<>();
    /**
     * Read as an unsigned 16-bit value, so it ranges over 0..65535; at 0 both loops in load are
     * skipped and getCoverages returns an empty array.
     */
    private int markSetCount;

    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.#ctor(long,long)")
    @ApiType
    public TtfMarkGlyphSetsDefTable(long startOffset, long size)
    {
        super(startOffset, size);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.MarkSetCount")
    public final int getMarkSetCount()
    {
        return markSetCount;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.MarkSetCount")
    private void setMarkSetCount(int value)
    {
        markSetCount = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.Coverages")
    public final EndToken[] getCoverages()
    {
        // Builds a new array on each call, so changing the returned array does not alter the
        // internal list.
        return coverages.toArray(new EndToken[0]);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFMarkGlyphSetsDefTable.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader)
    {
        // The mask treats offset as an unsigned 32-bit value before seeking.
        reader.seek(offset & 0xFFFFFFFFL);
        int markGlyphSetDefVersion = reader.readInt16() & 0xFFFF;
        // Any version other than 1 stops loading with NotSupportedException2 before the count or
        // any offset is read.
        if (markGlyphSetDefVersion != 1)
        {
            throw new NotSupportedException2(StringHelper.format("Incorrect format idenrifier = {0} for MarkGlyphSets table",
                    new Object[]{markGlyphSetDefVersion}));
        }

        this.setMarkSetCount(reader.readInt16() & 0xFFFF);
        // All coverage offsets are read first, then each coverage table is loaded.
        List2<Object> coveragesOffsets = new List2<Object>();
        for (int i = 0; i < this.getMarkSetCount(); i++)
        {
            // Each entry is read as an unsigned 32-bit value and stored after TypeCast.cast; the
            // second loop unboxes it again as a Long.
            coveragesOffsets.addItem(TypeCast.cast(reader.readUInt32(), 10));
        }

        for (int i = 0; i < this.getMarkSetCount(); i++)
        {
            // Coverages are appended in offset order, so index i of getCoverages matches the i-th
            // offset read in the first loop.
            coverages.addItem(loadSubtable(new EndToken(((Long) coveragesOffsets.get_Item(i)).longValue()), reader));
        }
    }

}
