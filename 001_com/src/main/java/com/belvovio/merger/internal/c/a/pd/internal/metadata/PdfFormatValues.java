/*
 * Declares the integer codes of the PdfFormat enumeration and registers its constant names with
 * EnumBase in a static initializer, so the names and numbers resolve through EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.metadata;

import com.belvovio.merger.internal.c.a.pd.PdfFormat;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

/**
 * Integer values of the {@link PdfFormat} enumeration.
 */
public final class PdfFormatValues extends EnumBase {
    /**
     * PDF/A format.
     */
    public static final int formatA = 0;
    /**
     * PDF/UA format.
     */
    public static final int formatUA = 1;
    /**
     * PDF/X format.
     */
    public static final int formatX = 2;
    /**
     * PDF/E format.
     */
    public static final int formatE = 3;

    static {
        // These numbers must stay equal to the public constants above.
        EnumBase.register(new EnumBase.EnumEntryBuilder(PdfFormat.class, Integer.class) {{
            add("PDF_A", 0L);
            add("PDF_UA", 1L);
            add("PDF_X", 2L);
            add("PDF_E", 3L);
        }});
    }

    private PdfFormatValues() {
    }
}
