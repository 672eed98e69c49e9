/*
 * Converts LineRuleValue codes 0 to 3 to keyword strings and back. getName chooses the keyword by
 * switching on the code, and tryGetValue turns the token's index in names into the code. Input
 * outside the four entries throws ArgumentException2 in either direction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WordSpacing;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WlineSpacingRuleValueEnumHelper")
public class LineSpacingRuleValueEnumHelper extends EnumHelper<Integer>
{
    /**
     * Each keyword's index is its code, as in getName; "exact" is 1 in both.
     */
    private static final KeywordList names = new KeywordList(new String[] { "auto", "exact", "atLeast", "null value" });

    /**
     * Passes the LineRuleValue class to the EnumHelper base constructor.
     */
    protected LineSpacingRuleValueEnumHelper() {
        super (WordSpacing.LineRuleValue.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlineSpacingRuleValueEnumHelper.GetName(Wspacing.WlineSpacingRuleValue)")
    @Override
    public String getName(/* WlineSpacingRuleValue */Integer value) {
        // Unboxing for the switch throws NullPointerException on a null value.
        switch(value) {
            case 0: return "auto";
            case 1: return "exact";
            case 2: return "atLeast";
            case 3: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlineSpacingRuleValueEnumHelper.TryGetValue(string,Wspacing.WlineSpacingRuleValue)")
    @Override
    public boolean tryGetValue(String token, /* WlineSpacingRuleValue */Integer[] outParam) {
        // Example: "null value" is at index 3, so outParam[0] is set to 3 and getName(3) returns
        // "null value".
        switch (names.indexOf(token)) {
            case 0:
                outParam[0] = 0;
                return true;
            case 1:
                outParam[0] = 1;
                return true;
            case 2:
                outParam[0] = 2;
                return true;
            case 3:
                outParam[0] = 3;
                return true;
        }
        // The method never returns false; a failed match ends here with outParam unchanged.
        throw new ArgumentException2("token");
    }
}
