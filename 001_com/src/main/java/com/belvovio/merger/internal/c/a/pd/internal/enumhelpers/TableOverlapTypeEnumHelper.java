/*
 * Converts the two integer codes of TableProperties2.TableOverlapType to keywords and back: 0 is
 * "never" and 1 is "null value". getName switches on the code. tryGetValue maps a keyword's
 * position in the static keywords list straight to the code and writes it into the caller's
 * one-slot array. Both reject anything else with ArgumentException2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TableProperties2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WtableOverlapTypeEnumHelper")
public class TableOverlapTypeEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Only two entries exist, and their positions are their codes.
     */
    private static final KeywordList keywords = new KeywordList("never", "null value");

    protected TableOverlapTypeEnumHelper() {
        super(TableProperties2.TableOverlapType.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtableOverlapTypeEnumHelper.GetName(WtblPr.WtableOverlapType)")
    public String getName(Integer value) {
        // A null argument fails while unboxing. Any code other than 0 or 1 raises
        // ArgumentException2 naming the value parameter.
        switch (value) {
            case 0:
                return "never";
            case 1:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtableOverlapTypeEnumHelper.TryGetValue(string,WtblPr.WtableOverlapType)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "never" is at position 0, so tmpOut[0] becomes 0 and true is returned. Any
        // other keyword, including one in a different case, throws unless the list lookup places
        // it at position 0 or 1.
        switch (keywords.indexOf(token)) {
            case 0:
                tmpOut[0] = 0;
                return true;
            case 1:
                tmpOut[0] = 1;
                return true;
            default:
                throw new ArgumentException2("token");
        }
    }
}
