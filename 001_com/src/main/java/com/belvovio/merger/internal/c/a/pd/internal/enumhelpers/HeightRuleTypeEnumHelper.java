/*
 * Maps HeightRuleType codes 0 to 3 to keyword strings and back. getName switches on the code, and
 * tryGetValue turns the token's index in names into the code. Unknown codes or tokens throw
 * ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.HeightRuleType;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WheightRuleTypeEnumHelper")
public class HeightRuleTypeEnumHelper extends EnumHelper<Integer>
{
    /**
     * Indices must stay aligned with getName's cases: "auto" 0, "exact" 1, "atLeast" 2, "null
     * value" 3.
     */
    private static final KeywordList names = new KeywordList(new String[] { "auto", "exact", "atLeast", "null value" });

    /**
     * Passes the HeightRuleType class to the EnumHelper base constructor.
     */
    protected HeightRuleTypeEnumHelper() {
        super (HeightRuleType.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WheightRuleTypeEnumHelper.GetName(WheightRuleType)")
    @Override
    public String getName(/* WheightRuleType */Integer value) {
        // Unboxing for the switch makes a null value throw NullPointerException.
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
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WheightRuleTypeEnumHelper.TryGetValue(string,WheightRuleType)")
    @Override
    public boolean tryGetValue(String token, /* WheightRuleType */Integer[] outParam) {
        // Example: "atLeast" has index 2, so outParam[0] becomes 2; outParam needs at least one
        // slot.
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
        // Callers cannot get false back; a failed lookup ends in this exception with outParam
        // unchanged.
        throw new ArgumentException2("token");
    }
}
