package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.PageNumberType;

/**
 * Enum helper for parsing ChapterSepValue
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WchapterSepValueEnumHelper")
public class ChapterSepValueEnumHelper extends EnumHelper<Integer> {
    /**
     * The list index equals the code: "hyphen" is 0, "enDash" is 4 and "null value" is 5. The
     * spellings must match getName exactly, including the case of "emDash" and "enDash", so that a
     * name parses back to its own code.
     */
    private static final KeywordList names = new KeywordList("hyphen", "period", "colon", "emDash", "enDash", "null value");

    /**
     * Binds this helper to PageNumberType.ChapterSeparatorValue through the base constructor.
     */
    protected ChapterSepValueEnumHelper() {
        super(PageNumberType.ChapterSeparatorValue.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WchapterSepValueEnumHelper.GetName(WpgNumType.WchapterSepValue)")
    public String getName(Integer value) {
        // The switch unboxes the Integer, so a null argument throws NullPointerException before
        // any case is tested.
        switch (value) {
            case 0:
                return "hyphen";
            case 1:
                return "period";
            case 2:
                return "colon";
            case 3:
                return "emDash";
            case 4:
                return "enDash";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WchapterSepValueEnumHelper.TryGetValue(string,WpgNumType.WchapterSepValue)")
    public boolean tryGetValue(String token, Integer[] result) {
        // The index returned for the token is copied straight into result[0], so "colon" yields 2.
        // The caller's array must have at least one element.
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
            // Indexes other than 0..5 end here. This method therefore has no path that returns
            // false.
            default:
                throw new ArgumentException2("token");
        }
    }
}
