package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.DocGrid;

/**
 * Enum helper for parsing DocGridValue
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WdocGridValueEnumHelper")
public class DocGridValueEnumHelper extends EnumHelper<Integer> {
    /**
     * The code is the list position: "default" is 0, "snapToChar" is 3 and "null value" is 4.
     * Spellings and order must match getName exactly, mixed case included, to keep the round trip
     * between name and code.
     */
    private static final KeywordList names = new KeywordList("default", "lines", "linesAndChars", "snapToChar", "null value");

    /**
     * Binds this helper to DocGrid.DocGridValue through the base constructor.
     */
    protected DocGridValueEnumHelper() {
        super(DocGrid.DocGridValue.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WdocGridValueEnumHelper.GetName(WdocGrid.WdocGridValue)")
    public String getName(Integer value) {
        // The switch unboxes the Integer, so null throws NullPointerException rather than
        // ArgumentException2.
        switch (value) {
            case 0:
                return "default";
            case 1:
                return "lines";
            case 2:
                return "linesAndChars";
            case 3:
                return "snapToChar";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WdocGridValueEnumHelper.TryGetValue(string,WdocGrid.WdocGridValue)")
    public boolean tryGetValue(String token, Integer[] result) {
        // Index n is stored as code n, so "linesAndChars" gives 2. result[0] is the only slot
        // written, and it must exist.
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
            // Every index outside 0..4 ends here, so this method never returns false.
            default:
                throw new ArgumentException2("token");
        }
    }
}
