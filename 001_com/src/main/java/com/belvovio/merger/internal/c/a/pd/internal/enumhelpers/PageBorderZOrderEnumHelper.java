/*
 * Converts between the codes 0 to 2 and the keywords "front", "back" and "null value", for the
 * PageBorders.BorderZOrderValue type passed to Bitmap2. getName switches on the code to pick the
 * text. tryGetValue turns a token into its position in names and writes that position to
 * outValue[0]. Changing the list order without changing getName would break the round trip.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.PageBorders;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderZOrderValueEnumHelper")
public class PageBorderZOrderEnumHelper extends Bitmap2<Integer> {

    /**
     * Position in this list is the code, so "back" maps to 1, and getName(1) returns "back".
     */
    private static final KeywordList names = new KeywordList("front", // 0
            "back", // 1
            "null value");

    protected PageBorderZOrderEnumHelper() {
        super(PageBorders.BorderZOrderValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderZOrderValueEnumHelper.GetName(WpgBorders.WpageBorderZOrderValue)")
    public String getName(Integer value) {
        // A null Integer throws NullPointerException when unboxed. Codes outside 0..2 reach
        // default and throw ArgumentException2.
        switch (value) {
            case 0:
                return "front";

            case 1:
                return "back";

            case 2:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderZOrderValueEnumHelper.TryGetValue(string,WpgBorders.WpageBorderZOrderValue)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // Only outValue[0] is assigned, so the array passed in needs at least one slot.
        switch (names.indexOf(token)) {
            case 0: // front
                outValue[0] = 0;
                return true;

            case 1:
                // back
                outValue[0] = 1;
                return true;

            case 2:
                // null value
                outValue[0] = 2;
                return true;

            default:
                // A token with no entry in names ends here with ArgumentException2 naming "token",
                // never with a false result.
                throw new ArgumentException2("token");
        }
    }
}
