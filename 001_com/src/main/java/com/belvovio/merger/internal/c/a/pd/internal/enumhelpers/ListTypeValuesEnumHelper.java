/*
 * Maps ListTypeValues codes 0 to 3 to keyword strings and back. getName switches on the code, and
 * tryGetValue uses the token's index in names as the code. Codes or tokens outside the four
 * entries throw ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.ListDef;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WlistTypeValuesEnumHelper")
public class ListTypeValuesEnumHelper extends EnumHelper<Integer>
{
    /**
     * Positions here are the codes getName uses, such as "hybridMultilevel" at 2; changing the
     * order here alone would put the two methods out of step.
     */
    private static final KeywordList names = new KeywordList(new String[] { "singleLevel", "multilevel", "hybridMultilevel", "null value" });

    /**
     * Passes the ListTypeValues class to the EnumHelper base constructor.
     */
    protected ListTypeValuesEnumHelper() {
        super (ListDef.ListTypeValues.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlistTypeValuesEnumHelper.GetName(WlistDef.WlistTypeValues)")
    @Override
    public String getName(/* WlistTypeValues */Integer value) {
        // A null value throws NullPointerException when unboxed.
        switch(value) {
            case 0: return "singleLevel";
            case 1: return "multilevel";
            case 2: return "hybridMultilevel";
            case 3: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlistTypeValuesEnumHelper.TryGetValue(string,WlistDef.WlistTypeValues)")
    @Override
    public boolean tryGetValue(String token, /* WlistTypeValues */Integer[] outParam) {
        // "multilevel" is found at index 1, so outParam[0] becomes 1; outParam must have length at
        // least one.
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
        // Reached for any token without a case above; the method has no false return.
        throw new ArgumentException2("token");
    }
}
