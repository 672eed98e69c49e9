/*
 * Converts the six integer codes 0 to 5 of SectionProperties.SectionMarkValue to keyword strings
 * and back. getName turns a code into its keyword. tryGetValue finds a keyword's position in the
 * static keywords list and writes that position into tmpOut[0] as the code. Since position and
 * code are equal, adding a value means appending it at the same index in the list and in both
 * switches.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.SectionProperties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WsectionMarkValueEnumHelper")
public class SectionMarkValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Positions 0 to 5 are the codes: "nextPage" is 0, "oddPage" is 4 and "null value" is 5.
     */
    private static final KeywordList keywords = new KeywordList("nextPage", "nextColumn", "continuous", "evenPage", "oddPage", "null value");

    /**
     * The constructor is protected, so only this package or a subclass can create an instance.
     */
    protected SectionMarkValueEnumHelper() {
        super(SectionProperties.SectionMarkValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WsectionMarkValueEnumHelper.GetName(WsectPr.WsectionMarkValue)")
    public String getName(Integer value) {
        // A null value fails while unboxing. A code such as 6 or -1 falls to the default case and
        // raises ArgumentException2 naming the value parameter.
        switch (value) {
            case 0:
                return "nextPage";
            case 1:
                return "nextColumn";
            case 2:
                return "continuous";
            case 3:
                return "evenPage";
            case 4:
                return "oddPage";
            case 5:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WsectionMarkValueEnumHelper.TryGetValue(string,WsectPr.WsectionMarkValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "evenPage" sits at position 3, so tmpOut[0] becomes 3 and the method returns
        // true. tmpOut must hold at least one slot. A token outside the list throws, so false is
        // never returned.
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
            default:
                throw new ArgumentException2("token");
        }
    }
}
