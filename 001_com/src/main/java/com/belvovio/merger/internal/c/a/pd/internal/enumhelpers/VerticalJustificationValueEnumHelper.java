/*
 * Converts the integer codes 0 to 4 of VerticalJustify.VerticalJustifyValue to keyword strings and
 * back. getName turns a code into its keyword through a switch. tryGetValue turns a keyword into
 * its position in the static keywords list and stores that number in the caller's single-slot
 * array as the code. The code always equals the list position, so inserting a keyword anywhere but
 * the end would shift every code after it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.VerticalJustify;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalJustificationValueEnumHelper")
public class VerticalJustificationValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Positions give the codes: "top" 0, "center" 1, "both" 2, "bottom" 3 and "null value" 4.
     */
    private static final KeywordList keywords = new KeywordList("top", "center", "both", "bottom", "null value");

    /**
     * The constructor is protected, so only this package or a subclass can create an instance.
     */
    protected VerticalJustificationValueEnumHelper() {
        super(VerticalJustify.VerticalJustifyValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalJustificationValueEnumHelper.GetName(WvAlign.WverticalJustificationValue)")
    public String getName(Integer value) {
        // A null argument fails on unboxing before the switch. Any code below 0 or above 4 raises
        // ArgumentException2 naming the value parameter.
        switch (value) {
            case 0:
                return "top";
            case 1:
                return "center";
            case 2:
                return "both";
            case 3:
                return "bottom";
            case 4:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalJustificationValueEnumHelper.TryGetValue(string,WvAlign.WverticalJustificationValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "bottom" has position 3, so tmpOut[0] becomes 3, true is returned, and
        // getName(3) gives "bottom" back. An unlisted token throws ArgumentException2 instead of
        // returning false, and the array is left unchanged.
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
            default:
                throw new ArgumentException2("token");
        }
    }
}
