/*
 * Translates JcValue codes 0 to 10 to keyword strings and back. getName selects the keyword
 * through a switch on the code, and tryGetValue asks names where the token sits and writes that
 * index out as the code. Both directions cover the same eleven entries and throw
 * ArgumentException2 for anything else.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.collections.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.JcValues;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WjcValueEnumHelper")
public class JcValueEnumHelper extends EnumHelper<Integer>
{
    /**
     * The index of each keyword is its code and must match getName: "both" is 3, "thaiDistribute"
     * 9 and "null value" 10. Adding a keyword means adding it here, plus a case in getName and a
     * case in tryGetValue.
     */
    private static final KeywordList names = new KeywordList(new String[] { "left", "center", "right", "both", "mediumKashida", "distribute", "listTab", "highKashida", "lowKashida", "thaiDistribute", "null value" });

    /**
     * Passes the JcValue class to the EnumHelper base constructor.
     */
    protected JcValueEnumHelper() {
        super (JcValues.JcValue.class);
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WjcValueEnumHelper.GetName(Wjc.WjcValue)")
    @Override
    public String getName(/* WjcValue */Integer value) {
        // Unboxing here makes a null value throw NullPointerException.
        switch(value) {
            case 0: return "left";
            case 1: return "center";
            case 2: return "right";
            case 3: return "both";
            case 4: return "mediumKashida";
            case 5: return "distribute";
            case 6: return "listTab";
            case 7: return "highKashida";
            case 8: return "lowKashida";
            case 9: return "thaiDistribute";
            case 10: return "null value";
        }

        // Codes below 0 or above 10 reach this throw.
        throw new ArgumentException2("value");
    }

    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WjcValueEnumHelper.TryGetValue(string,Wjc.WjcValue)")
    @Override
    public boolean tryGetValue(String token, /* WjcValue */Integer[] outParam) {
        // Trace: "distribute" is at index 5, so outParam[0] is set to 5, and getName(5) yields
        // "distribute" again.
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
            case 7:
                outParam[0] = 7;
                return true;
            case 8:
                outParam[0] = 8;
                return true;
            case 9:
                outParam[0] = 9;
                return true;
            case 10:
                outParam[0] = 10;
                return true;
        }
        // An unmatched token throws here instead of returning false, leaving outParam as it was.
        throw new ArgumentException2("token");
    }
}
