/*
 * Maps FontFamilyType codes 0 to 6 to keyword strings and back. getName picks a keyword with a
 * switch on the code, and tryGetValue asks names for the token's position and writes that position
 * out as the code. Codes and tokens outside the seven entries raise ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WordFontFamily;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WfontFamilyTypeEnumHelper")
public class FontFamilyTypeEnumHelper extends EnumHelper<Integer>
{
    /**
     * Order matters: each keyword's index equals the code that getName returns it for, from
     * "decorative" at 0 to "null value" at 6.
     */
    private static final KeywordList names = new KeywordList(new String[] { "decorative", "modern", "roman", "script", "swiss", "auto", "null value" });

    /**
     * Passes the FontFamilyType class up to the EnumHelper base constructor.
     */
    protected FontFamilyTypeEnumHelper() {
        super (WordFontFamily.FontFamilyType.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WfontFamilyTypeEnumHelper.GetName(WfontFamily.WfontFamilyType)")
    @Override
    public String getName(/* WfontFamilyType */Integer value) {
        // A null Integer cannot be unboxed for the switch and throws NullPointerException.
        switch(value) {
            case 0: return "decorative";
            case 1: return "modern";
            case 2: return "roman";
            case 3: return "script";
            case 4: return "swiss";
            case 5: return "auto";
            case 6: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WfontFamilyTypeEnumHelper.TryGetValue(string,WfontFamily.WfontFamilyType)")
    @Override
    public boolean tryGetValue(String token, /* WfontFamilyType */Integer[] outParam) {
        // Trace: "script" is at index 3, so outParam[0] is set to 3, and getName(3) returns
        // "script" again.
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
            case 4:
                outParam[0] = 4;
                return true;
            case 5:
                outParam[0] = 5;
                return true;
            case 6:
                outParam[0] = 6;
                return true;
        }
        // The method has no false result; an unknown token throws here without writing to
        // outParam.
        throw new ArgumentException2("token");
    }
}
