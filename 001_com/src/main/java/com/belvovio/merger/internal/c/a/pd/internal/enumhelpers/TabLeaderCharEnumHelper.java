/*
 * Converts between the codes 0 to 6 and the tab leader keywords "none", "dot", "hyphen",
 * "underscore", "heavy", "middleDot" and "null value", for the TabStop.TabLeader type given to
 * Bitmap2. getName maps a code to its keyword with a switch. tryGetValue reports a token's index
 * in names as the code through outValue[0]. The two directions match only while the list and the
 * switch cases keep the same order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TabStop;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WtabTLCValueEnumHelper")
public class TabLeaderCharEnumHelper extends Bitmap2<Integer> {

    /**
     * Index equals code. For example, "underscore" at position 3 becomes 3 in tryGetValue, and
     * getName(3) returns "underscore".
     */
    private static final KeywordList names = new KeywordList(
            "none", // 0
            "dot", // 1
            "hyphen", // 2
            "underscore", // 3
            "heavy", // 4
            "middleDot", // 5
            "null value");

    /**
     * Protected, so only subclasses or classes in this package can create one. The
     * TabStop.TabLeader class literal is passed up to Bitmap2.
     */
    protected TabLeaderCharEnumHelper() {
        super(TabStop.TabLeader.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtabTLCValueEnumHelper.GetName(Wtab.WtabTLCValue)")
    public String getName(Integer value) {
        // Unboxing a null value throws NullPointerException. Any code outside 0..6 throws
        // ArgumentException2 naming "value".
        switch (value) {
            case 0:
                return "none";

            case 1:
                return "dot";

            case 2:
                return "hyphen";

            case 3:
                return "underscore";

            case 4:
                return "heavy";

            case 5:
                return "middleDot";

            case 6:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtabTLCValueEnumHelper.TryGetValue(string,Wtab.WtabTLCValue)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // outValue must have at least one element, because each matching case writes outValue[0]
        // and returns true.
        switch (names.indexOf(token)) {
            case 0: // none
                outValue[0] = 0;
                return true;

            case 1:
                // dot
                outValue[0] = 1;
                return true;

            case 2:
                // hyphen
                outValue[0] = 2;
                return true;

            case 3:
                // underscore
                outValue[0] = 3;
                return true;

            case 4:
                // heavy
                outValue[0] = 4;
                return true;

            case 5:
                // middleDot
                outValue[0] = 5;
                return true;

            case 6:
                // null value
                outValue[0] = 6;
                return true;

            default:
                // An index outside 0..6 ends here, so no path in this method returns false.
                throw new ArgumentException2("token");
        }
    }
}
