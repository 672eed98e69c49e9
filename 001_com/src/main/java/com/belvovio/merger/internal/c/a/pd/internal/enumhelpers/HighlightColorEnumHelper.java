/*
 * Converts highlight colour codes 0 to 17 to their keywords and back, such as 0 and "black" or 16
 * and "none". getName finds the keyword for a code through a switch. tryGetValue takes the token's
 * position in the static names list and writes that position to outValue[0] as the code. Both
 * directions stay consistent only while the order of names matches the cases in getName.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.Highlight;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

/**
 * Holds no per-instance state; its only data is the static names list, which every instance
 * shares.
 */
@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WhighlightColorValuesEnumHelper")
public class HighlightColorEnumHelper extends Bitmap2<Integer> {

    /**
     * A keyword's position in this list is its code, because tryGetValue uses indexOf(token)
     * directly. Inserting or reordering an entry therefore shifts every later code, and getName
     * must be changed to match. The last entry, "null value", gets code 17 in the same way as the
     * colours.
     */
    private static final KeywordList names = new KeywordList(
            "black", // 0
            "blue", // 1
            "cyan", // 2
            "green", // 3
            "magenta", // 4
            "red", // 5
            "yellow", // 6
            "white", // 7
            "darkBlue", // 8
            "darkCyan", // 9
            "darkGreen", // 10
            "darkMagenta", // 11
            "darkRed", // 12
            "darkYellow", // 13
            "darkGray", // 14
            "lightGray", // 15
            "none", // 16
            "null value"
    );

    /**
     * Protected, so only subclasses or code in this package can create one. It passes the class
     * literal of Highlight.HighlightColorValues up to Bitmap2.
     */
    protected HighlightColorEnumHelper() {
        super(Highlight.HighlightColorValues.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WhighlightColorValuesEnumHelper.GetName(Whighligh.WhighlightColorValues)")
    public String getName(Integer value) {
        // The switch unboxes value, so a null Integer throws NullPointerException. Negative codes
        // and codes above 17 reach default. For example, getName(14) returns "darkGray", the entry
        // at position 14 of names.
        switch (value) {
            case 0:
                return "black";

            case 1:
                return "blue";

            case 2:
                return "cyan";

            case 3:
                return "green";

            case 4:
                return "magenta";

            case 5:
                return "red";

            case 6:
                return "yellow";

            case 7:
                return "white";

            case 8:
                return "darkBlue";

            case 9:
                return "darkCyan";

            case 10:
                return "darkGreen";

            case 11:
                return "darkMagenta";

            case 12:
                return "darkRed";

            case 13:
                return "darkYellow";

            case 14:
                return "darkGray";

            case 15:
                return "lightGray";

            case 16:
                return "none";

            case 17:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WhighlightColorValuesEnumHelper.TryGetValue(string,Whighligh.WhighlightColorValues)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // Only outValue[0] is written, so the caller must pass an array of length one or more. For
        // example, "darkCyan" sits at position 9, so outValue[0] becomes 9, and getName(9) returns
        // "darkCyan" again.
        switch (names.indexOf(token)) {
            case 0: // black
                outValue[0] = 0;
                return true;

            case 1:
                // blue
                outValue[0] = 1;
                return true;

            case 2:
                // cyan
                outValue[0] = 2;
                return true;

            case 3:
                // green
                outValue[0] = 3;
                return true;

            case 4:
                // magenta
                outValue[0] = 4;
                return true;

            case 5:
                // red
                outValue[0] = 5;
                return true;

            case 6:
                // yellow
                outValue[0] = 6;
                return true;

            case 7:
                // white
                outValue[0] = 7;
                return true;

            case 8:
                // darkBlue
                outValue[0] = 8;
                return true;

            case 9:
                // darkCyan
                outValue[0] = 9;
                return true;

            case 10:
                // darkGreen
                outValue[0] = 10;
                return true;

            case 11:
                // darkMagenta
                outValue[0] = 11;
                return true;

            case 12:
                // darkRed
                outValue[0] = 12;
                return true;

            case 13:
                // darkYellow
                outValue[0] = 13;
                return true;

            case 14:
                // darkGray
                outValue[0] = 14;
                return true;

            case 15:
                // lightGray
                outValue[0] = 15;
                return true;

            case 16:
                // none
                outValue[0] = 16;
                return true;

            case 17:
                // null value
                outValue[0] = 17;
                return true;

            default:
                // Any index outside 0..17 ends here, so none of the paths in this method returns
                // false. An unmatched token raises ArgumentException2 naming "token" instead.
                throw new ArgumentException2("token");
        }
    }
}
