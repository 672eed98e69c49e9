/*
 * Converts the integer codes 0 to 3 of VerticalAlign.VerticalAlignType to their keyword strings
 * and back. getName selects a keyword by switching on the code. tryGetValue finds the token's
 * position in the static keywords list and writes that position into tmpOut[0] as the code.
 * Because position equals code, the list order and both switches have to stay in step.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.VerticalAlign;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalAlignRunTypeEnumHelper")
public class VerticalAlignRunTypeEnumHelper extends EnumHelperBase<Integer> {
    /**
     * "baseline" is code 0, "superscript" is 1, "subscript" is 2 and "null value" is 3, taken from
     * their positions.
     */
    private static final KeywordList keywords = new KeywordList("baseline", "superscript", "subscript", "null value");

    /**
     * The constructor is protected, so only this package or a subclass can create an instance.
     */
    protected VerticalAlignRunTypeEnumHelper() {
        super(VerticalAlign.VerticalAlignType.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalAlignRunTypeEnumHelper.GetName(WvertAlign.WverticalAlignRunType)")
    public String getName(Integer value) {
        // A null value fails while unboxing. A code outside 0 to 3 raises ArgumentException2
        // naming the value parameter.
        switch (value) {
            case 0:
                return "baseline";
            case 1:
                return "superscript";
            case 2:
                return "subscript";
            case 3:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WverticalAlignRunTypeEnumHelper.TryGetValue(string,WvertAlign.WverticalAlignRunType)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "subscript" is at position 2, so tmpOut[0] is set to 2 and getName(2) returns
        // "subscript". tmpOut needs at least one slot. A token with no listed position throws
        // ArgumentException2, so the method either returns true or throws.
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
            default:
                throw new ArgumentException2("token");
        }
    }
}
