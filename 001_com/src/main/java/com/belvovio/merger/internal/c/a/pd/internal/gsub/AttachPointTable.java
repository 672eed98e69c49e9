/*
 * Holds a list of 16-bit point indexes read from a font stream. The constructor starts the list
 * empty, and load seeks to the table's offset and replaces the list with the result of
 * readUInt16List. The two getters report the list's size and return its contents as an array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@DocReference("T:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable")
public class AttachPointTable extends TtfTable {
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable.pointIndexes")
    private List2<Integer> pointIndexes;

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable.#ctor(long,long)")
    public AttachPointTable(long offset, long length) {
        super(offset, length);
        // Starts empty, so getPointCount returns 0 until load has run.
        pointIndexes = new List2<Integer>();
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable.PointCount")
    public final int getPointCount() {
        return pointIndexes.size();
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable.PointIndexes")
    public final Integer[] getPointIndexes() {
        return pointIndexes.toArray(new Integer[0]);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Font.TrueType.GSub.TTFAttachPointTable.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader) {
        // Masking keeps only the low 32 bits of offset, so it is read as an unsigned position; for
        // example, -1 becomes 4294967295.
        reader.seek(offset & 0xffffffffL);
        // The list is replaced rather than added to, so calling load again drops the earlier
        // values.
        pointIndexes = readUInt16List(reader);
    }
}
