/*
 * Abstract base for reading one lookup table from a big-endian reader. load reads a fixed header
 * at a given offset, then passes the list of subtable offsets to the subclass's loadSubtables,
 * which fills the shared subtables list. The protected fields are set by load and by subclasses
 * and are exposed through getters only. The static loadTable helper loads one subtable after
 * rejecting a zero offset and returns the same object, so its call can be nested in an expression.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@AbstractMarker
@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFLookupTable")
public abstract class TtfLookupTable {
    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.lookupType")
    protected int lookupType;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.LookupType")
    public final int getLookupType() {
        return this.lookupType;
    }

    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.lookupFlag")
    protected TtfLookupFlag lookupFlag;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.LookupFlag")
    public final TtfLookupFlag getLookupFlag() {
        return this.lookupFlag;
    }

    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.markFilteringSet")
    protected int markFilteringSet;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.MarkFilteringSet")
    public final int getMarkFilteringSet() {
        return this.markFilteringSet;
    }

    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.subtables")
    protected List2<TtfLookupSubtableBase> subtables = new List2<TtfLookupSubtableBase>();

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.Subtables")
    public final List2<TtfLookupSubtableBase> getSubtables() {
        return this.subtables;
    }

    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.tableOffset")
    protected long tableOffset;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.Offset")
    public final long getTableOffset() {
        return this.tableOffset;
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.Load(long,BigEndianBinaryReader)")
    public final void load(long headerOffset, BigEndianBinaryReader reader) {
        // Masks to the low 32 bits so the offset is treated as unsigned. For example, -1 becomes
        // 0xFFFFFFFF rather than a negative seek position.
        tableOffset = headerOffset & 0xFFFFFFFFL;
        reader.seek(tableOffset & 0xFFFFFFFFL);

        // The header is read strictly in order from the seek position: type, flag word, the
        // subtable offset list, then the optional mark filtering set. Reordering these reads would
        // misalign every later field.
        lookupType = reader.readUInt16();
        lookupFlag = new TtfLookupFlag(reader.readUInt16());

        /*Subtable field Array*/
        List2<Integer> subTables = TtfTable.readUInt16List(reader);
        //Assigning values
        markFilteringSet = lookupFlag.isUseMarkFilteringSet() ? reader.readUInt16() :
                (int) 0xFFFF;
        // markFilteringSet is read from the stream only when the UseMarkFilteringSet bit is set,
        // and otherwise it holds 0xFFFF. The offsets are passed on as read, together with the same
        // reader.
        loadSubtables(subTables, reader);
    }

    @AbstractMarker    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.LoadSubtables(List<ushort>,BigEndianBinaryReader)")
    public abstract void loadSubtables(List2<Integer> subtableOffsetArray,
                                       BigEndianBinaryReader reader);

    @Static
    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFLookupTable.LoadTable(T,BigEndianBinaryReader)")
    public static <T extends TtfLookupSubtableBase> T loadTable(T table, BigEndianBinaryReader reader) {
        // Masks the offset to 32 bits before testing it, so a value such as 0x100000000L also
        // counts as zero and throws NotSupportedException2 without calling load.
        if ((table.getOffset() & 0xFFFFFFFFL) == 0) {
            throw new NotSupportedException2("Trying to load table with zero offset");
        }
        table.load(reader);
        return table;
    }
}
