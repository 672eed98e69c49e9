package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WordFieldChar;

/**
 * Enum helper for parsing FieldCharTypeProperty
 */
@DocReference("T:Aspose.Html.Rendering.Doc.EnumHelpers.WfldCharTypePropertyEnumHelper")
public class FldCharTypeEnumHelper extends EnumHelper<Integer> {
    /**
     * The position in this list is the integer code: "begin" is 0 and "null value" is 3. This
     * order must match getName and the FieldCharTypeProperty codes, or names will not parse back
     * to the same values.
     */
    private static final KeywordList names = new KeywordList("begin", "separate", "end", "null value");

    /**
     * Binds this helper to FieldCharTypeProperty through the base constructor.
     */
    protected FldCharTypeEnumHelper() {
        super(WordFieldChar.FieldCharTypeProperty.class);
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WfldCharTypePropertyEnumHelper.GetName(WfldChar.WfldCharTypeProperty)")
    public String getName(Integer value) {
        // A switch on the boxed Integer unboxes it first, so a null value throws
        // NullPointerException rather than ArgumentException2.
        switch (value) {
            case 0:
                return "begin";
            case 1:
                return "separate";
            case 2:
                return "end";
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
    @DocReference("M:Aspose.Html.Rendering.Doc.EnumHelpers.WfldCharTypePropertyEnumHelper.TryGetValue(string,WfldChar.WfldCharTypeProperty)")
    public boolean tryGetValue(String token, Integer[] result) {
        // Index n becomes code n, so "separate" yields 1. The caller must pass an array with at
        // least one slot, because only result[0] is written.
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
            default:
                // Any index outside 0..3 ends here, including the one reported for a missing
                // token.
                throw new ArgumentException2("token");
        }
    }
}
