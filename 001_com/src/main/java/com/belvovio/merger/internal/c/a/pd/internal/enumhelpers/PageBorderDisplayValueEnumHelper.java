/*
 * Converts PageBorders BorderDisplayValue codes 0 to 3 to keyword strings and back. getName picks
 * the keyword with a switch on the code, and tryGetValue looks the token up in names and writes
 * its index as the code. Values outside the four entries throw ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.PageBorders;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderDisplayValueEnumHelper")
public class PageBorderDisplayValueEnumHelper extends EnumHelper<Integer>
{
    /**
     * Order defines the codes: "allPages" 0, "firstPage" 1, "notFirstPage" 2, "null value" 3,
     * matching getName.
     */
    private static final KeywordList names = new KeywordList(new String[] { "allPages", "firstPage", "notFirstPage", "null value" });

    /**
     * Passes the BorderDisplayValue class to the EnumHelper base constructor.
     */
    protected PageBorderDisplayValueEnumHelper() {
        super (PageBorders.BorderDisplayValue.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderDisplayValueEnumHelper.GetName(WpgBorders.WpageBorderDisplayValue)")
    @Override
    public String getName(/* WpageBorderDisplayValue */Integer value) {
        // Unboxing for this switch makes a null value throw NullPointerException.
        switch(value) {
            case 0: return "allPages";
            case 1: return "firstPage";
            case 2: return "notFirstPage";
            case 3: return "null value";
        }

        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderDisplayValueEnumHelper.TryGetValue(string,WpgBorders.WpageBorderDisplayValue)")
    @Override
    public boolean tryGetValue(String token, /* WpageBorderDisplayValue */Integer[] outParam) {
        // "notFirstPage" is at index 2, so outParam[0] is set to 2 and getName(2) gives it back.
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
        // No path returns false; an unknown token ends here and outParam keeps its earlier
        // content.
        throw new ArgumentException2("token");
    }
}
