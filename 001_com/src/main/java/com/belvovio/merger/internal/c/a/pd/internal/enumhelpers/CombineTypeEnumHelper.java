/*
 * Converts CombineType codes 0 to 2 to keyword strings and back. getName looks a code up with a
 * switch, and tryGetValue finds a keyword's position in names and stores that position as the
 * code. Both methods throw ArgumentException2 on input outside the set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WasianLayout;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineTypeEnumHelper")
public class CombineTypeEnumHelper extends EnumHelper<Integer>
{
    /**
     * A keyword's index here is its code, matching getName's cases, so reordering this list alone
     * breaks the round trip.
     */
    private static final KeywordList names = new KeywordList(new String[] { "lines", "letters", "null value" });

    protected CombineTypeEnumHelper() {
        super (WasianLayout.CombineType.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineTypeEnumHelper.GetName(WasianLayout.WcombineType)")
    @Override
    public String getName(/* WcombineType */Integer value) {
        // Unboxing a null value for this switch throws NullPointerException.
        switch(value) {
            case 0: return "lines";
            case 1: return "letters";
            case 2: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WcombineTypeEnumHelper.TryGetValue(string,WasianLayout.WcombineType)")
    @Override
    public boolean tryGetValue(String token, /* WcombineType */Integer[] outParam) {
        // For example "letters" is at index 1, so outParam[0] becomes 1; the caller must pass an
        // array of length at least one.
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
        }
        // No path returns false: an unmatched token throws here and leaves outParam unchanged.
        throw new ArgumentException2("token");
    }
}
