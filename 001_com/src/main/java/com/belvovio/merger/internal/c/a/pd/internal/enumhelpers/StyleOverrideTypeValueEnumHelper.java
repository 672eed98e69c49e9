/*
 * Converts the fourteen integer codes 0 to 13 of TableStylePr.StyleOverrideTypeValue to their
 * keyword strings and back. getName switches on the code and returns the keyword. tryGetValue gets
 * the token's position from the static keywords list and stores that same number in the caller's
 * one-slot array. Every code equals its keyword's list position, so the list and both switches
 * have to change together. Both directions throw ArgumentException2 for anything outside the
 * fourteen entries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelperBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.TableStylePr;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WtStyleOverrideTypeValueEnumHelper")
public class StyleOverrideTypeValueEnumHelper extends EnumHelperBase<Integer> {
    /**
     * Order is significant: position 0 "wholeTable" through position 12 "swCell" are the codes 0
     * to 12. "null value" at position 13 is code 13.
     */
    private static final KeywordList keywords = new KeywordList("wholeTable", "firstRow", "lastRow", "firstCol", "lastCol", "band1Vert", "band2Vert", "band1Horz", "band2Horz", "neCell", "nwCell", "seCell", "swCell", "null value");

    /**
     * The constructor is protected, so instances come only from this package or from a subclass.
     */
    protected StyleOverrideTypeValueEnumHelper() {
        super(TableStylePr.StyleOverrideTypeValue.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtStyleOverrideTypeValueEnumHelper.GetName(WtblStylePr.WtStyleOverrideTypeValue)")
    public String getName(Integer value) {
        // A null value fails while unboxing for the switch. A code of 14 or more, or any negative
        // code, raises ArgumentException2 naming the value parameter.
        switch (value) {
            case 0:
                return "wholeTable";
            case 1:
                return "firstRow";
            case 2:
                return "lastRow";
            case 3:
                return "firstCol";
            case 4:
                return "lastCol";
            // Codes 5 to 8 are the two vertical and two horizontal banding entries, in the same
            // order as the keyword list.
            case 5:
                return "band1Vert";
            case 6:
                return "band2Vert";
            case 7:
                return "band1Horz";
            case 8:
                return "band2Horz";
            case 9:
                return "neCell";
            case 10:
                return "nwCell";
            case 11:
                return "seCell";
            case 12:
                return "swCell";
            case 13:
                return "null value";
            default:
                throw new ArgumentException2("value");
        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WtStyleOverrideTypeValueEnumHelper.TryGetValue(string,WtblStylePr.WtStyleOverrideTypeValue)")
    public boolean tryGetValue(String token, Integer[] tmpOut) {
        // Example: "band2Horz" is at position 8, so tmpOut[0] is set to 8 and true is returned.
        // getName(8) then gives "band2Horz", which completes the round trip. A token that matches
        // none of the fourteen positions throws ArgumentException2 instead of returning false, and
        // tmpOut stays unchanged.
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
            case 6:
                tmpOut[0] = 6;
                return true;
            case 7:
                tmpOut[0] = 7;
                return true;
            case 8:
                tmpOut[0] = 8;
                return true;
            case 9:
                tmpOut[0] = 9;
                return true;
            case 10:
                tmpOut[0] = 10;
                return true;
            case 11:
                tmpOut[0] = 11;
                return true;
            case 12:
                tmpOut[0] = 12;
                return true;
            case 13:
                tmpOut[0] = 13;
                return true;
            default:
                throw new ArgumentException2("token");
        }
    }
}
