/*
 * Defines the integer codes 1 to 5 for the value types an IFD entry can declare.
 * IfdRecord.getDataType accepts only this range, and TiffRepackHelper reads values only for BYTE,
 * SHORT and LONG.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tiff;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(fs = "T:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDDataType")
public final class IfdDataType extends EnumBase {
    public static final int BYTE = 1;
    public static final int ASCII = 2;
    public static final int SHORT = 3;
    public static final int LONG = 4;
    public static final int RATIONAL = 5;

    private IfdDataType() {
    }

    static {
        // Registers each name with the same number as its int constant, so the constants and this
        // list must be changed together.
        EnumBase.register(new EnumBase.EnumEntryBuilder(IfdDataType.class, Integer.class) {{
            addEntry("BYTE", 1L);
            addEntry("ASCII", 2L);
            addEntry("SHORT", 3L);
            addEntry("LONG", 4L);
            addEntry("RATIONAL", 5L);
        }});
    }
}
