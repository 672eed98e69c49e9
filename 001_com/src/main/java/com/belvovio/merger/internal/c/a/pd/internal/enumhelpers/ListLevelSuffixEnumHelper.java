/*
 * Converts between the codes 0 to 3 and the keywords "tab", "space", "nothing" and "null value",
 * for the ListLevel.SuffixValues type handed to Bitmap2. getName switches on the code. tryGetValue
 * writes the token's index in names to outValue[0], so the list order and the getName cases must
 * stay in step.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.ListLevel;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WlistLevelSuffixValuesEnumHelper")
public class ListLevelSuffixEnumHelper extends Bitmap2<Integer> {

    /**
     * Index equals code. For example, "space" at position 1 gives 1 in tryGetValue, and getName(1)
     * returns "space".
     */
    private static final KeywordList names = new KeywordList(
            "tab", // 0
            "space", // 1
            "nothing", // 2
            "null value"
    );

    protected ListLevelSuffixEnumHelper() {
        super(ListLevel.SuffixValues.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlistLevelSuffixValuesEnumHelper.GetName(Wlvl.WlistLevelSuffixValues)")
    public String getName(Integer value) {
        // A null value fails on unboxing with NullPointerException. A negative code or a code of 4
        // or more falls to default and throws ArgumentException2.
        switch (value) {
            case 0:
                return "tab";

            case 1:
                return "space";

            case 2:
                return "nothing";

            case 3:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlistLevelSuffixValuesEnumHelper.TryGetValue(string,Wlvl.WlistLevelSuffixValues)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // outValue needs a slot at index 0, which is the only element assigned.
        switch (names.indexOf(token)) {
            case 0: // tab
                outValue[0] = 0;
                return true;

            case 1:
                // space
                outValue[0] = 1;
                return true;

            case 2:
                // nothing
                outValue[0] = 2;
                return true;

            case 3:
                // null value
                outValue[0] = 3;
                return true;

            default:
                // Tokens that match none of the four entries throw here rather than returning
                // false.
                throw new ArgumentException2("token");
        }
    }
}
