/*
 * Converts the integer codes of PageSize2.PageOrientationValue to their keyword strings and back.
 * getName switches on a code and returns its keyword. tryGetValue finds the token's position in
 * the static keywords list and writes the matching code into the caller's one-slot array. Here the
 * codes start at 1, so each keyword's code is one more than its list position.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.PageSize2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WpageOrientationValueEnumHelper")
public class PageOrientationValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Order matters because tryGetValue turns a list position into a code one higher: "portrait"
     * at position 0 is code 1, and "null value" at position 2 is code 3.
     */
    private static final KeywordList keywords = new KeywordList("portrait", "landscape", "null value");

    /**
     * The constructor is protected, so only this package or a subclass can create an instance.
     */
    protected PageOrientationValueEnumHelper() {
        super(PageSize2.PageOrientationValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageOrientationValueEnumHelper.GetName(WpgSz.WpageOrientationValue)")
    public String getName(Integer value) {
        // A null value fails while unboxing for the switch, before any case is tested. A code
        // outside 1 to 3, including 0, raises ArgumentException2 naming the value parameter.
        switch (value) {
            case 1:
                return "portrait";
            case 2:
                return "landscape";
            case 3:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageOrientationValueEnumHelper.TryGetValue(string,WpgSz.WpageOrientationValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "landscape" is at position 1, so code 2 is stored in tmpOut[0], and getName(2)
        // returns "landscape" again. The method either returns true or throws, and tmpOut must
        // have at least one slot.
        switch (keywords.indexOf(token)) {
            case 0:
                tmpOut[0] = 1;
                return true;
            case 1:
                tmpOut[0] = 2;
                return true;
            case 2:
                tmpOut[0] = 3;
                return true;
            default:
                throw new ArgumentException2("token");
        }
    }
}
