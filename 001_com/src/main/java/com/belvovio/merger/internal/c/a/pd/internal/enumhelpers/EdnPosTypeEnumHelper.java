package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.NoteProperties;

/**
 * Enum helper for parsing WEdnPosType
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WEdnPosTypeEnumHelper")
public class EdnPosTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * The code is the position in this list: "sect-end" is 0, "doc-end" is 3 and "null value" is
     * 4. Keep it aligned with getName and NotePosType, or parsed values drift from their names.
     */
    private static final KeywordList names = new KeywordList("sect-end", "page-bottom", "beneath-text", "doc-end", "null value");

    /**
     * The enum class passed here is NoteProperties.NotePosType, even though this class is named
     * EdnPos.
     */
    protected EdnPosTypeEnumHelper() {
        super(NoteProperties.NotePosType.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WEdnPosTypeEnumHelper.GetName(WnotePr.WEdnPosType)")
    public String getName(Integer value) {
        // The Integer is unboxed for the switch, so null fails with NullPointerException. Values
        // above 4 or below 0 reach the default.
        switch (value) {
            case 0:
                return "sect-end";
            case 1:
                return "page-bottom";
            case 2:
                return "beneath-text";
            case 3:
                return "doc-end";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WEdnPosTypeEnumHelper.TryGetValue(string,WnotePr.WEdnPosType)")
    public boolean tryGetValue(String token, Integer[] result) {
        // Index n maps to code n, so "beneath-text" becomes 2. Only result[0] is written, so the
        // array needs at least one slot.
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
            // This is reached by any index outside 0..4.
            default:
                throw new ArgumentException2("token");
        }
    }
}
