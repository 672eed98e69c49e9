/*
 * Converts HintType codes 0 to 3 to keywords and keywords back to codes. getName uses a switch
 * over the code, and tryGetValue finds the token's position in names and reports that position as
 * the code. Anything outside the four entries throws ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.HintType;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WhintTypeEnumHelper")
public class HintTypeEnumHelper extends EnumHelper<Integer>
{
    /**
     * A keyword's index is its code, so "cs" is 2 here and in getName; the two tables must change
     * together.
     */
    private static final KeywordList names = new KeywordList(new String[] { "default", "eastAsia", "cs", "null value" });

    protected HintTypeEnumHelper() {
        super (HintType.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WhintTypeEnumHelper.GetName(WhintType)")
    @Override
    public String getName(/* WhintType */Integer value) {
        // A null value throws NullPointerException when it is unboxed for this switch.
        switch(value) {
            case 0: return "default";
            case 1: return "eastAsia";
            case 2: return "cs";
            case 3: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WhintTypeEnumHelper.TryGetValue(string,WhintType)")
    @Override
    public boolean tryGetValue(String token, /* WhintType */Integer[] outParam) {
        // "eastAsia" sits at index 1, so outParam[0] is set to 1.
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
        // Since no branch returns false, an unmatched token is reported only by this exception.
        throw new ArgumentException2("token");
    }
}
