/*
 * Names twenty-two kinds of input control as int constants numbered 1 to 22, and registers each
 * name with the same number in EnumBase when the class is initialized. Callers use the ints
 * directly, and the registered table lets the same values be matched to their names. These numbers
 * form their own range, separate from FormElementType: Button is 22 here but 5 there, so an input
 * kind must never be compared with a form element kind.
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
@DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "T:Aspose.Html.Forms.InputElementType")
public final class InputElementType extends EnumBase {
    /**
     * Numbering starts at 1, so no name in this set is paired with 0; an int holding 0 matches
     * none of these kinds.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Hidden")
    public static final int Hidden = 1;
    /**
     * Text, Search, Telephone, Url, Email and Password run from 2 through 7, and the static block
     * lists them in that same order and with the same numbers.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Text")
    public static final int Text = 2;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Search")
    public static final int Search = 3;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Telephone")
    public static final int Telephone = 4;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Url")
    public static final int Url = 5;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Email")
    public static final int Email = 6;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Password")
    public static final int Password = 7;
    /**
     * Date, Month, Week, Time and LocalDateTime take the consecutive values 8 to 12.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Date")
    public static final int Date = 8;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Month")
    public static final int Month = 9;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Week")
    public static final int Week = 10;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Time")
    public static final int Time = 11;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.LocalDateTime")
    public static final int LocalDateTime = 12;
    /**
     * Number, Range and Color take 13, 14 and 15.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Number")
    public static final int Number = 13;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Range")
    public static final int Range = 14;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Color")
    public static final int Color = 15;
    /**
     * Checkbox and Radio are 16 and 17, followed by File at 18.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Checkbox")
    public static final int Checkbox = 16;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Radio")
    public static final int Radio = 17;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.File")
    public static final int File = 18;
    /**
     * Submit, Image, Reset and Button close the range at 19 to 22; a further kind would take 23
     * and would need its own addEntry below.
     */
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Submit")
    public static final int Submit = 19;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Image")
    public static final int Image = 20;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Reset")
    public static final int Reset = 21;
    @Api
    @DocReference(matched = true, matchKind = "origin", exactMatchId = "", orderMatchId = "", noParamsMatchId = "", truncatedParamsMatchId = "", memberId = "F:Aspose.Html.Forms.InputElementType.Button")
    public static final int Button = 22;

    static {
        // The anonymous builder subclass fills itself in an instance initializer block, so every
        // addEntry call runs while the builder is being constructed, before register receives it.
        EnumBase.register(new EnumEntryBuilder(InputElementType.class, Integer.class) {
            {
                // Each name and number must match its constant exactly; Hidden is registered as 1L
                // to agree with Hidden = 1, and a mismatch would not be caught here.
                addEntry("Hidden", 1L);
                addEntry("Text", 2L);
                addEntry("Search", 3L);
                addEntry("Telephone", 4L);
                addEntry("Url", 5L);
                addEntry("Email", 6L);
                addEntry("Password", 7L);
                addEntry("Date", 8L);
                addEntry("Month", 9L);
                addEntry("Week", 10L);
                addEntry("Time", 11L);
                addEntry("LocalDateTime", 12L);
                addEntry("Number", 13L);
                addEntry("Range", 14L);
                addEntry("Color", 15L);
                addEntry("Checkbox", 16L);
                addEntry("Radio", 17L);
                addEntry("File", 18L);
                addEntry("Submit", 19L);
                addEntry("Image", 20L);
                addEntry("Reset", 21L);
                // Button is the last entry, at 22L, the highest value in this set.
                addEntry("Button", 22L);
            }
        });
    }

    /**
     * Private so that no instances exist; the class only holds constants and their registration.
     */
    private InputElementType() {
    }
}
