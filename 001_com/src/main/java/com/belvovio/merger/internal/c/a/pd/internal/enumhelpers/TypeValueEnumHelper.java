package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.HeaderReference;

/**
 * Enum helper for parsing WTypeValue
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WTypeValueEnumHelper")
public class TypeValueEnumHelper extends EnumHelper<Integer> {
    /**
     * The position is the code: "even" is 0, "odd" is 1, "first" is 2 and "null value" is 3.
     * Reordering this list without changing getName makes names parse to the wrong codes.
     */
    private static final KeywordList names = new KeywordList("even", "odd", "first", "null value");

    /**
     * The enum class passed here is HeaderReference.HeaderTypeValue.
     */
    protected TypeValueEnumHelper() {
        super(HeaderReference.HeaderTypeValue.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WTypeValueEnumHelper.GetName(Whdr.WTypeValue)")
    public String getName(Integer value) {
        // A null Integer fails with NullPointerException when the switch unboxes it. Codes outside
        // 0..3 throw ArgumentException2.
        switch (value) {
            case 0:
                return "even";
            case 1:
                return "odd";
            case 2:
                return "first";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WTypeValueEnumHelper.TryGetValue(string,Whdr.WTypeValue)")
    public boolean tryGetValue(String token, Integer[] result) {
        // Index n becomes code n, so "first" becomes 2. The array must have at least one slot,
        // because only result[0] is written.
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
            // Every index outside 0..3 lands here.
            default:
                throw new ArgumentException2("token");
        }
    }
}
