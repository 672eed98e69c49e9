package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.LineBreak;

/**
 * Enum helper for parsing BrClearType
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WbrClearTypeEnumHelper")
public class BrClearTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * The list index equals the code: "none" is 0, "all" is 3 and "null value" is 4. Keep this
     * order in step with getName and with the LineBreak.WbrClearType codes.
     */
    private static final KeywordList names = new KeywordList("none", "left", "right", "all", "null value");

    /**
     * Binds this helper to LineBreak.WbrClearType through the base constructor.
     */
    protected BrClearTypeEnumHelper() {
        super(LineBreak.WbrClearType.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WbrClearTypeEnumHelper.GetName(Wbr.WbrClearType)")
    public String getName(Integer value) {
        // Unboxing the argument for the switch throws NullPointerException when it is null. Only
        // codes 0 to 4 have names.
        switch (value) {
            case 0:
                return "none";
            case 1:
                return "left";
            case 2:
                return "right";
            case 3:
                return "all";
            case 4:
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WbrClearTypeEnumHelper.TryGetValue(string,Wbr.WbrClearType)")
    public boolean tryGetValue(String token, Integer[] result) {
        // The index is the code, so "right" yields 2. The caller's array needs at least one
        // element, because only result[0] is written.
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
            // Reached by any index other than 0..4.
            default:
                throw new ArgumentException2("token");
        }
    }
}
