/*
 * Defines the five PDF page boundary box kinds as plain int constants 0 to 4. It registers each
 * constant with EnumBase under its PDF name, so a value and its name can be mapped to each other.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfPageBoundaries")
public final class PageBoundaries extends EnumBase {
    /**
     * The values must agree with the registrations in the static block, so a new box type needs an
     * entry in both places.
     */
    public static final int mediaBox = 0;
    public static final int cropBox = 1;
    public static final int bleedBox = 2;
    public static final int trimBox = 3;
    public static final int artBox = 4;

    /**
     * With a private constructor no instances can be made, and the constants are used directly as
     * ints.
     */
    private PageBoundaries() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(PageBoundaries.class, Integer.class) {
            {
                add("MediaBox", (long) PageBoundaries.mediaBox);
                add("CropBox", (long) PageBoundaries.cropBox);
                add("BleedBox", (long) PageBoundaries.bleedBox);
                add("TrimBox", (long) PageBoundaries.trimBox);
                add("ArtBox", (long) PageBoundaries.artBox);
            }
        });
    }
}
