/*
 * Holds the five values of a TrueType offset subtable, the header of a font's table directory. The
 * constructor sets them once and the getters return them unchanged; nothing here reads or writes
 * bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.woff22;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@DocReference(id = "T:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable")
@ApiType
public class TtfOffsetSubtable {
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.entrySelector")
    private int entrySelector;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.numTables")
    private int numTables;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.rangeShift")
    private int rangeShift;
    /**
     * Held in a long so the full unsigned 32-bit range fits; the other fields are unsigned 16-bit
     * values held in ints.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.scalerType")
    private long scalerType;
    @Internal
    @DocReference(id = "F:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.searchRange")
    private int searchRange;

    @ApiType
    @DocReference(id = "M:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.#ctor(uint,ushort,ushort,ushort,ushort)")
    public TtfOffsetSubtable(long scalerType, int numTables, int searchRange, int entrySelector, int rangeShift) {
        this.scalerType = scalerType;
        this.numTables = numTables;
        this.searchRange = searchRange;
        this.entrySelector = entrySelector;
        this.rangeShift = rangeShift;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.EntrySelector")
    public final int getEntrySelector() {
        return entrySelector;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.NumTables")
    public final int getNumTables() {
        return numTables;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.RangeShift")
    public final int getRangeShift() {
        return rangeShift;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.ScalerType")
    public final long getScalerType() {
        return scalerType;
    }

    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Font.WOFF2.Internal.TtfOffsetSubtable.SearchRange")
    public final int getSearchRange() {
        return searchRange;
    }
}
