/*
 * Maps the integer codes 0 to 3 of WordPitch.PitchEltType to keyword strings and back. getName
 * switches on the code. tryGetValue looks the token up in the static keywords list and stores its
 * position unchanged as the code. Because of that, the list order and the code order must stay
 * aligned. Both directions reject anything outside the four known entries with ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.WordPitch;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WpitchEltTypeEnumHelper")
public class PitchEltTypeEnumHelper extends EnumHelperBase<Integer> {
    /**
     * A keyword's position is its code: "fixed" is 0 and "null value", the last entry, is 3. "null
     * value" is an ordinary keyword, with its space, not a Java null.
     */
    private static final KeywordList keywords = new KeywordList("fixed", "variable", "default", "null value");

    protected PitchEltTypeEnumHelper() {
        super(WordPitch.PitchEltType.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpitchEltTypeEnumHelper.GetName(Wpitch.WpitchEltType)")
    public String getName(Integer value) {
        // A null argument fails on unboxing before the switch runs. Codes below 0 or above 3 throw
        // ArgumentException2 for the value parameter.
        switch (value) {
            case 0:
                return "fixed";
            case 1:
                return "variable";
            case 2:
                return "default";
            case 3:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpitchEltTypeEnumHelper.TryGetValue(string,Wpitch.WpitchEltType)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "default" has position 2, so tmpOut[0] becomes 2 and true is returned. An
        // unknown token throws instead of returning false, and in that case tmpOut is left
        // untouched.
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
