/*
 * Maps LineNumbering RestartValue codes 0 to 3 to keyword strings and back. getName switches on
 * the code to pick a keyword, and tryGetValue looks the token up in names and stores its index as
 * the code. Out-of-range codes and unknown tokens throw ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.LineNumbering;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WlineNumberRestartValueEnumHelper")
public class LineNumberRestartValueEnumHelper extends EnumHelper<Integer>
{
    /**
     * Keyword order fixes the codes: "newPage" 0, "newSection" 1, "continuous" 2, "null value" 3,
     * the same as in getName.
     */
    private static final KeywordList names = new KeywordList(new String[] { "newPage", "newSection", "continuous", "null value" });

    /**
     * Passes the RestartValue class to the EnumHelper base constructor.
     */
    protected LineNumberRestartValueEnumHelper() {
        super (LineNumbering.RestartValue.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlineNumberRestartValueEnumHelper.GetName(WlnNumType.WlineNumberRestartValue)")
    @Override
    public String getName(/* WlineNumberRestartValue */Integer value) {
        // A null value fails on unboxing with NullPointerException.
        switch(value) {
            case 0: return "newPage";
            case 1: return "newSection";
            case 2: return "continuous";
            case 3: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WlineNumberRestartValueEnumHelper.TryGetValue(string,WlnNumType.WlineNumberRestartValue)")
    @Override
    public boolean tryGetValue(String token, /* WlineNumberRestartValue */Integer[] outParam) {
        // "continuous" is at index 2, giving outParam[0] = 2; the array needs at least one slot.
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
        // No branch yields false, so callers see an unknown token only as this exception.
        throw new ArgumentException2("token");
    }
}
