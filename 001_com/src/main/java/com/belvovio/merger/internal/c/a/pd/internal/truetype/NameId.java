/*
 * Defines integer codes 0 to 10 for kinds of font name records and registers a display name for
 * each code with the EnumBase registry.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(reference = "T:Aspose.Html.Font.TrueType.NameString")
@ApiType
final class NameId extends EnumBase {
    /**
     * These are compile-time constants, which Java inlines at each use. Reading one does not
     * initialize NameId, so the static registration below runs only when the class itself is
     * initialized.
     */
    public static final int copyrightNotice = 0;
    public static final int familyName = 1;
    public static final int subFamilyName = 2;
    public static final int fontId = 3;
    public static final int fullFontName = 4;
    public static final int version = 5;
    public static final int postScriptName = 6;
    public static final int trademark = 7;
    public static final int manufacturer = 8;
    public static final int designer = 9;
    public static final int description = 10;

    static {
        // Each entry pairs a name with the same number as the matching constant, so adding a code
        // means updating both lists together.
        register(new EnumEntryBuilder(NameId.class, Integer.class) {
            {
                addEntry("CopyrightNotice", 0L);
                addEntry("FamilyName", 1L);
                addEntry("SubFamilyName", 2L);
                addEntry("FontId", 3L);
                addEntry("FullFontName", 4L);
                addEntry("Version", 5L);
                addEntry("PostSciptName", 6L);
                addEntry("Trademark", 7L);
                addEntry("Manufacturer", 8L);
                addEntry("Designed", 9L);
                addEntry("Description", 10L);
            }
        });
    }

    /**
     * Private and never called here, so the class only holds constants.
     */
    private NameId() {}
}
