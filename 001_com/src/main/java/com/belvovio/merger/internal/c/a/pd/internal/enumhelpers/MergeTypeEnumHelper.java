package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TableCellProperties;

/**
 * Enum helper for parsing MergeType
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WMergeTypeEnumHelper")
public class MergeTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * Only three keywords, so the codes run from 0 to 2: "continue" is 0, "restart" is 1 and "null
     * value" is 2. The order must match getName for names to parse back to their own codes.
     */
    private static final KeywordList names = new KeywordList("continue", "restart", "null value");

    /**
     * Binds this helper to TableCellProperties.MergeType through the base constructor.
     */
    protected MergeTypeEnumHelper() {
        super(TableCellProperties.MergeType.class);
    }

    /**
     * Returns the string representation of the specified enumarated constant
     *
     * @param value Enumerated integer value
     * @return The enumerated constant, represented as a string
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WMergeTypeEnumHelper.GetName(WtcPr.WMergeType)")
    public String getName(Integer value) {
        // A null Integer throws NullPointerException when it is unboxed for the switch. Codes 3
        // and above, and negative codes, reach the default.
        switch (value) {
            case 0:
                return "continue";
            case 1:
                return "restart";
            case 2:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    /**
     * Tries parse a string into a enum value
     *
     * @param token  String token
     * @param result The enum value parsed
     * @return {@code true} when the token is known; unknown tokens throw
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WMergeTypeEnumHelper.TryGetValue(string,WtcPr.WMergeType)")
    public boolean tryGetValue(String token, Integer[] result) {
        // The keyword index is the code, so "restart" gives 1. The caller supplies an array with
        // at least one slot to receive it.
        switch (names.indexOf(token)) {
            case 0:
                result[0] = 0;
                return true;
            case 1:
                result[0] = 1;
                return true;
            case 2:
                result[0] = 2;
                return true;
            // Any index outside 0..2 lands here.
            default:
                throw new ArgumentException2("token");
        }
    }
}
