/*
 * Defines six int constants for PDF page layout kinds, numbered 0 to 5, and registers each with a
 * display name in the EnumBase registry so values and names can be mapped to each other. The class
 * only holds constants and cannot be instantiated.
 */
package com.belvovio.merger.internal.c.a.pd.internal.pdfdocument;

import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.attributes.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Pdf.PdfPageLayoutType")
public final class PageLayoutType extends EnumBase {
    public static final int SINGLE_PAGE = 0;
    public static final int ONE_COLUMN = 1;
    public static final int TWO_COLUMN_LEFT = 2;
    public static final int TWO_COLUMN_RIGHT = 3;
    public static final int TWO_PAGE_LEFT = 4;
    public static final int TWO_PAGE_RIGHT = 5;

    static {
        // The registration runs in the static initializer, so the name table exists once the class
        // is initialized. Each add pairs a name with its int constant widened to long, and Integer
        // is given as the underlying type.
        register(new EnumBase.EnumEntryBuilder(PageLayoutType.class, Integer.class) {
            {
                add("SinglePage", ((long) PageLayoutType.SINGLE_PAGE));
                add("OneColumn", ((long) PageLayoutType.ONE_COLUMN));
                add("TwoColumnLeft", ((long) PageLayoutType.TWO_COLUMN_LEFT));
                add("TwoColumnRight", ((long) PageLayoutType.TWO_COLUMN_RIGHT));
                add("TwoPageLeft", ((long) PageLayoutType.TWO_PAGE_LEFT));
                add("TwoPageRight", ((long) PageLayoutType.TWO_PAGE_RIGHT));
            }
        });
    }

    private PageLayoutType() {
    }
}
