/*
 * Defines internal codes 0 to 4 for the only IFD tags the strip copy uses, plus UNKNOWN for all
 * other tags. These codes are not the raw tag numbers: IfdRecord.getTagType translates raw numbers
 * into them, and TiffRepackHelper switches on the result.
 */
package com.belvovio.merger.internal.c.a.pd.internal.tiff;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(fs = "T:Aspose.Html.Rendering.Pdf.Filters.Streams.TiffReader.IFDTagType")
public final class IfdTagType extends EnumBase {
    public static final int IMAGE_LENGTH = 0;
    public static final int ROWS_PER_STRIP = 1;
    public static final int STRIP_OFFSETS = 2;
    public static final int STRIP_BYTE_COUNTS = 3;
    public static final int UNKNOWN = 4;

    private IfdTagType() {
    }

    static {
        // Registers display names that differ in case from the constant names but carry the same
        // numbers.
        EnumBase.register(new EnumBase.EnumEntryBuilder(IfdTagType.class, Integer.class) {{
            addEntry("ImageLength", 0L);
            addEntry("RowsPerStrip", 1L);
            addEntry("StripOffsets", 2L);
            addEntry("StripByteCounts", 3L);
            addEntry("Unknown", 4L);
        }});
    }
}
