/*
 * Converts between the codes 0 to 4 and the keywords "paragraph", "character", "table", "list" and
 * "null value", for the WordStyle.WordStyleKind type passed to Bitmap2. getName switches on the
 * code to choose the keyword. tryGetValue stores the token's position in names in outValue[0] as
 * the code. Keeping the list order and the getName cases aligned is what lets a code round-trip
 * through its text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WordStyle;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WstyleKindValueEnumHelper")
public class StyleKindEnumHelper extends Bitmap2<Integer> {

    /**
     * List position is the code: "table" is at 2, so tryGetValue gives 2, and getName(2) returns
     * "table".
     */
    private static final KeywordList names = new KeywordList(
            "paragraph", // 0
            "character", // 1
            "table", // 2
            "list", // 3
            "null value");

    /**
     * The protected constructor limits creation to subclasses and this package, and passes the
     * WordStyle.WordStyleKind class to Bitmap2.
     */
    protected StyleKindEnumHelper() {
        super(WordStyle.WordStyleKind.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WstyleKindValueEnumHelper.GetName(Wstyle.WstyleKindValue)")
    public String getName(Integer value) {
        // A null value fails on unboxing. Codes below 0 or above 4 go to default and throw
        // ArgumentException2.
        switch (value) {
            case 0:
                return "paragraph";

            case 1:
                return "character";

            case 2:
                return "table";

            case 3:
                return "list";

            case 4:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WstyleKindValueEnumHelper.TryGetValue(string,Wstyle.WstyleKindValue)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // Requires an array with an element at index 0, which is the only slot this method
        // assigns.
        switch (names.indexOf(token)) {
            case 0: // paragraph
                outValue[0] = 0;
                return true;

            case 1:
                // character
                outValue[0] = 1;
                return true;

            case 2:
                // table
                outValue[0] = 2;
                return true;

            case 3:
                // list
                outValue[0] = 3;
                return true;

            case 4:
                // null value
                outValue[0] = 4;
                return true;

            default:
                // Unknown tokens throw here instead of returning false.
                throw new ArgumentException2("token");
        }
    }
}
