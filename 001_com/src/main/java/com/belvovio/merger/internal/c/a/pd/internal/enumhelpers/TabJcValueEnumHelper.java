/*
 * Converts the integer codes 0 to 7 of TabStop.TabJustification to keyword strings and back.
 * getName switches on the code to pick its keyword. tryGetValue looks the token up in the static
 * keywords list and writes its position into tmpOut[0] as the code. Codes and list positions line
 * up one to one, so both switches mirror the list order exactly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TabStop;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WtabJCValueEnumHelper")
public class TabJcValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Each keyword's position is its code: "clear" is 0, "decimal" is 4, "list" is 6 and "null
     * value" is 7.
     */
    private static final KeywordList keywords = new KeywordList("clear", "left", "center", "right", "decimal", "bar", "list", "null value");

    /**
     * The constructor is protected, so only this package or a subclass can create an instance.
     */
    protected TabJcValueEnumHelper() {
        super(TabStop.TabJustification.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtabJCValueEnumHelper.GetName(Wtab.WtabJCValue)")
    public String getName(Integer value) {
        // A null argument fails on unboxing before any case is checked. A code below 0 or above 7
        // falls through to ArgumentException2.
        switch (value) {
            case 0:
                return "clear";
            case 1:
                return "left";
            case 2:
                return "center";
            case 3:
                return "right";
            case 4:
                return "decimal";
            case 5:
                return "bar";
            case 6:
                return "list";
            case 7:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtabJCValueEnumHelper.TryGetValue(string,Wtab.WtabJCValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "decimal" has position 4, so tmpOut[0] becomes 4 and getName(4) returns
        // "decimal" again. The array must have at least one element. An unknown token throws
        // ArgumentException2, so the method never returns false.
        switch (keywords.indexOf(token)) {
            case 0:
                tmpOut[0] = 0;
                return true;
            case 1:
                tmpOut[0] = 1;
                return true;
            case 2:
                tmpOut[0] = 2;
                return true;
            case 3:
                tmpOut[0] = 3;
                return true;
            case 4:
                tmpOut[0] = 4;
                return true;
            case 5:
                tmpOut[0] = 5;
                return true;
            case 6:
                tmpOut[0] = 6;
                return true;
            case 7:
                tmpOut[0] = 7;
                return true;
            default:
                throw new ArgumentException2("token");
        }
    }
}
