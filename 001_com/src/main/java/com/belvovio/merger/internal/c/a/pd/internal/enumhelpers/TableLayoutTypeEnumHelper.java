/*
 * Converts between the codes 0 to 2 and the keywords "autofit", "fixed" and "null value", for the
 * TableProperties.TableLayoutType type handed to Bitmap2. getName switches on the code to return
 * the text. tryGetValue uses the token's position in names as the code and writes it to
 * outValue[0]. Reordering the list without changing getName would break the round trip.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TableProperties;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WtableLayoutTypeTypeEnumHelper")
public class TableLayoutTypeEnumHelper extends Bitmap2<Integer> {

    /**
     * Position gives the code: "fixed" is at 1, so tryGetValue returns it as 1, and getName(1)
     * yields "fixed".
     */
    private static final KeywordList names = new KeywordList(
            "autofit", // 0
            "fixed", // 1
            "null value"
    );

    protected TableLayoutTypeEnumHelper() {
        super(TableProperties.TableLayoutType.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtableLayoutTypeTypeEnumHelper.GetName(WtblPrEx.WtableLayoutTypeType)")
    public String getName(Integer value) {
        // A null argument throws NullPointerException on unboxing. Codes other than 0, 1 or 2
        // raise ArgumentException2.
        switch (value) {
            case 0:
                return "autofit";

            case 1:
                return "fixed";

            case 2:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtableLayoutTypeTypeEnumHelper.TryGetValue(string,WtblPrEx.WtableLayoutTypeType)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // Only outValue[0] is set, so the array passed in needs at least one slot.
        switch (names.indexOf(token)) {
            case 0: // autofit
                outValue[0] = 0;
                return true;

            case 1:
                // fixed
                outValue[0] = 1;
                return true;

            case 2:
                // null value
                outValue[0] = 2;
                return true;

            default:
                // A token not found in names throws ArgumentException2 naming "token" instead of
                // returning false.
                throw new ArgumentException2("token");
        }
    }
}
