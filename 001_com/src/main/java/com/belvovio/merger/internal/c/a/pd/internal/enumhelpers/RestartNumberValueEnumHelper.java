/*
 * Converts the integer codes 0 to 3 of NoteProperties.RestartNumberValue to their keyword strings
 * and back. getName picks the keyword with a switch on the code. tryGetValue takes the token's
 * position in the static keywords list as the code and writes it into the caller's single-element
 * array. The two switches mirror each other, so a code survives a round trip through getName and
 * tryGetValue.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.NoteProperties;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WrestartNumberValueEnumHelper")
public class RestartNumberValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * The keyword at position n stands for code n. Reordering this list would change what
     * tryGetValue returns, but not what getName returns, and the two would no longer match.
     */
    private static final KeywordList keywords = new KeywordList("continuous", "eachSect", "eachPage", "null value");

    protected RestartNumberValueEnumHelper() {
        super(NoteProperties.RestartNumberValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WrestartNumberValueEnumHelper.GetName(WnotePr.WrestartNumberValue)")
    public String getName(Integer value) {
        // Matching is on the exact code. A null argument fails while unboxing, and any code
        // outside 0 to 3 raises ArgumentException2.
        switch (value) {
            case 0:
                return "continuous";
            case 1:
                return "eachSect";
            case 2:
                return "eachPage";
            case 3:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WrestartNumberValueEnumHelper.TryGetValue(string,WnotePr.WrestartNumberValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "eachPage" is at position 2, so tmpOut[0] is set to 2, and getName(2) gives
        // "eachPage" back. A token that matches no listed position throws ArgumentException2
        // rather than returning false.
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
