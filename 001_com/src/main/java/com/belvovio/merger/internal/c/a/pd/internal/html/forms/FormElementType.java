/*
 * Declares the seven kinds of form element as int constants from 0 to 6, and registers the same
 * names and numbers with EnumBase in a static initializer so the values can be matched to names as
 * well as used as plain ints. The class holds no instance state and cannot be instantiated;
 * OptionElement passes Option to its base constructor as its kind.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.forms;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@Api
@ApiClass
@Exported
@DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "T:Aspose.Html.Forms.FormElementType")
public final class FormElementType extends EnumBase {
    /**
     * Unknown takes 0, which is also the value an uninitialized int field holds.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.Unknown")
    public static final int Unknown = 0;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.Input")
    public static final int Input = 1;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.Select")
    public static final int Select = 2;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.TextArea")
    public static final int TextArea = 3;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.Option")
    public static final int Option = 4;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.Button")
    public static final int Button = 5;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.FormElementType.DataList")
    public static final int DataList = 6;

    static {
        // Registration runs once, when the class is initialized; the constants and this table are
        // written separately and nothing here checks that they agree, so each addEntry must repeat
        // its constant's name and value exactly.
        EnumBase.register(new EnumEntryBuilder(FormElementType.class, Integer.class) {
            {
                addEntry("Unknown", 0L);
                addEntry("Input", 1L);
                addEntry("Select", 2L);
                addEntry("TextArea", 3L);
                addEntry("Option", 4L);
                addEntry("Button", 5L);
                // A new kind needs both a new constant above and a matching entry here, for
                // example the next value 7 after DataList.
                addEntry("DataList", 6L);
            }
        });
    }

    /**
     * The private constructor leaves the constants and the static registration as the only members
     * in use.
     */
    private FormElementType() {
    }
}
