package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WasianLayout;

/**
 * Enum helper for parsing CombineBracketsType
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineBracketsTypeEnumHelper")
public class CombineBracketsTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * The list index is the code: "none" is 0, "curly" is 4 and "null value" is 5. "null value" is
     * an ordinary keyword, not Java null. Reordering this list without changing getName breaks the
     * round trip between name and code.
     */
    private static final KeywordList names = new KeywordList("none", "round", "square", "angle", "curly", "null value");

    /**
     * Binds this helper to CombineBracketsType through the base constructor.
     */
    protected CombineBracketsTypeEnumHelper() {
        super(WasianLayout.CombineBracketsType.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineBracketsTypeEnumHelper.GetName(WasianLayout.WcombineBracketsType)")
    public String getName(Integer value) {
        // Unboxing the Integer for the switch makes a null argument throw NullPointerException.
        // Only codes 0 to 5 have a name.
        switch (value) {
            case 0:
                return "none";
            case 1:
                return "round";
            case 2:
                return "square";
            case 3:
                return "angle";
            case 4:
                return "curly";
            case 5:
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineBracketsTypeEnumHelper.TryGetValue(string,WasianLayout.WcombineBracketsType)")
    public boolean tryGetValue(String token, Integer[] result) {
        // The index found in names is stored unchanged as the code, so "square" gives 2. result
        // must have at least one element, because result[0] receives the value.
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
            case 4:
                result[0] = 4;
                return true;
            case 5:
                result[0] = 5;
                return true;
            // Every index other than 0..5 lands here, so tokens outside the list never return
            // false.
            default:
                throw new ArgumentException2("token");
        }
    }
}
