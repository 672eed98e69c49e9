/*
 * Defines the compression type codes 0 to 3 as int constants and registers them with EnumBase
 * under the names None, Rle, Lzw and Flate, so names and values can be mapped to each other.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfTextCompressionCore")
public final class PdfTextCompressionCore extends EnumBase {
    /**
     * PdfStream.createFilter switches on these same numbers to pick no filter, RleFilter,
     * LzwFilter or FlateFilter.
     */
    public static final int NONE = 0;
    public static final int RLE = 1;
    public static final int LZW = 2;
    public static final int FLATE = 3;

    /**
     * Private, so the class is used only through its constants.
     */
    private PdfTextCompressionCore() {
    }

    static {
        EnumBase.register(new EnumBase.EnumEntryBuilder(PdfTextCompressionCore.class, Integer.class) {
            {
                addEntry("None", 0L);
                addEntry("Rle", 1L);
                addEntry("Lzw", 2L);
                addEntry("Flate", 3L);
            }
        });
    }
}
