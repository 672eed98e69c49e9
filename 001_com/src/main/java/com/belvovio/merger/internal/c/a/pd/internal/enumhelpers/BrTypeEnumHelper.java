package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.LineBreak;

/**
 * Enum helper for parsing BrType
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WbrTypeEnumHelper")
public class BrTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * The list index is the code: "page" is 0, "column" is 1, "textWrapping" is 2 and "null value"
     * is 3. Order and spelling must match getName so that each name parses back to its own code.
     */
    private static final KeywordList names = new KeywordList("page", "column", "textWrapping", "null value");

    /**
     * Binds this helper to LineBreak.WbrType through the base constructor.
     */
    protected BrTypeEnumHelper() {
        super(LineBreak.WbrType.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WbrTypeEnumHelper.GetName(Wbr.WbrType)")
    public String getName(Integer value) {
        // Unboxing for the switch makes a null argument throw NullPointerException before any case
        // is tested.
        switch (value) {
            case 0:
                return "page";
            case 1:
                return "column";
            case 2:
                return "textWrapping";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WbrTypeEnumHelper.TryGetValue(string,Wbr.WbrType)")
    public boolean tryGetValue(String token, Integer[] result) {
        // The index is copied as the code, so "column" gives 1. result must have at least one
        // element to receive it.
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
            // Reached by any index outside 0..3, so there is no path that returns false.
            default:
                throw new ArgumentException2("token");
        }
    }
}
