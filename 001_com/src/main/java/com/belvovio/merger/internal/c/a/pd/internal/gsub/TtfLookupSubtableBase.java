/*
 * Base for lookup subtables: passes the table offset up to TtfTable and keeps the subtable format
 * number given by the subclass, which callers read through getTableFormat, while each subclass
 * supplies its own name.
 */
package com.belvovio.merger.internal.c.a.pd.internal.gsub;

import com.belvovio.merger.internal.c.a.pd.internal.lang.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;

@AbstractMarker
@DocReference(value = "T:Aspose.Html.Font.TrueType.GSub.TTFLookupSubtableBase")
public abstract class TtfLookupSubtableBase extends TtfTable
{
    /**
     * Protected and not final, so subclasses may change it after construction; getTableFormat
     * returns whatever value is current.
     */
    @ProtectedApi
    @DocReference(value = "F:Aspose.Html.Font.TrueType.GSub.TTFLookupSubtableBase.tableFormat")
    protected int tableFormat;

    /**
     * The offset goes to TtfTable unchanged and the format is stored as given, with no validation
     * here.
     */
    @ProtectedApi
    @DocReference(value = "M:Aspose.Html.Font.TrueType.GSub.TTFLookupSubtableBase.#ctor(long,int)")
    protected TtfLookupSubtableBase(long tableOffset, int currentTableFormat)
    {
        super(tableOffset);
        this.tableFormat = currentTableFormat;
    }

    /**
     * Gets the table format.
     */
    @PropertyMarker
    @Exported
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFLookupSubtableBase.TableFormat")
    public final int getTableFormat()
    {
        return tableFormat;
    }

    /**
     * Implemented by each concrete subtable.
     */
    @PropertyMarker
    @AbstractMarker
    @ApiType
    @DocReference(value =
            "P:Aspose.Html.Font.TrueType.GSub.TTFLookupSubtableBase.Name")
    public abstract String getName();
}
