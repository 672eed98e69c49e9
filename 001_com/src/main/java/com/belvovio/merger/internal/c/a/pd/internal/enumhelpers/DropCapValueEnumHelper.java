package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.FramePr;

/**
 * Enum helper for parsing DropCapValue
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WdropCapValueEnumHelper")
public class DropCapValueEnumHelper extends EnumHelper<Integer> {
    /**
     * The position gives the code: "none" is 0, "margin" is 2 and "null value" is 3. If this list
     * is reordered, getName must be reordered the same way, or parsing and naming will disagree.
     */
    private static final KeywordList names = new KeywordList("none", "drop", "margin", "null value");

    /**
     * Binds this helper to FramePr.DropCapValue through the base constructor.
     */
    protected DropCapValueEnumHelper() {
        super(FramePr.DropCapValue.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WdropCapValueEnumHelper.GetName(WframePr.WdropCapValue)")
    public String getName(Integer value) {
        // Unboxing for the switch makes null throw NullPointerException. Codes outside 0..3 fall
        // through to the default.
        switch (value) {
            case 0:
                return "none";
            case 1:
                return "drop";
            case 2:
                return "margin";
            case 3:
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WdropCapValueEnumHelper.TryGetValue(string,WframePr.WdropCapValue)")
    public boolean tryGetValue(String token, Integer[] result) {
        // Index n becomes code n, so "drop" becomes 1. Only result[0] is set, so the array must
        // have length one or more.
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
            case 3:
                result[0] = 3;
                return true;
            // Reached by every index other than 0 to 3.
            default:
                throw new ArgumentException2("token");
        }
    }
}
