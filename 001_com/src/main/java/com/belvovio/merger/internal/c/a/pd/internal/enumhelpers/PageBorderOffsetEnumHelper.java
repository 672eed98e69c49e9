/*
 * Converts between the codes 0 to 2 and the keywords "page", "text" and "null value", for the
 * PageBorders.BorderOffsetValue type given to Bitmap2. getName maps a code to its text through a
 * switch. tryGetValue returns the token's position in names as the code through outValue[0], which
 * keeps the two directions consistent.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.PageBorders;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderOffsetValueEnumHelper")
public class PageBorderOffsetEnumHelper extends Bitmap2<Integer> {

    /**
     * The entry order fixes the codes: "text" is at position 1, so tryGetValue yields 1, and
     * getName(1) gives "text".
     */
    private static final KeywordList names = new KeywordList(
            "page", // 0
            "text", // 1
            "null value");

    protected PageBorderOffsetEnumHelper() {
        super(PageBorders.BorderOffsetValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderOffsetValueEnumHelper.GetName(WpgBorders.WpageBorderOffsetValue)")
    public String getName(Integer value) {
        // Unboxing a null value throws NullPointerException. Any code other than 0, 1 or 2 throws
        // ArgumentException2 naming "value".
        switch (value) {
            case 0:
                return "page";

            case 1:
                return "text";

            case 2:
                return "null value";

            default:
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WpageBorderOffsetValueEnumHelper.TryGetValue(string,WpgBorders.WpageBorderOffsetValue)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // The caller must supply an array with a slot at index 0. Each matching case stores its
        // index there and returns true.
        switch (names.indexOf(token)) {
            case 0: // page
                outValue[0] = 0;
                return true;

            case 1:
                // text
                outValue[0] = 1;
                return true;

            case 2:
                // null value
                outValue[0] = 2;
                return true;

            default:
                // An unmatched token throws ArgumentException2, so this method has no path that
                // returns false.
                throw new ArgumentException2("token");
        }
    }
}
