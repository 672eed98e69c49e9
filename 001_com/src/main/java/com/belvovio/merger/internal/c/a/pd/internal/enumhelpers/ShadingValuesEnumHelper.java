/*
 * Converts between the codes 0 to 38 and their keywords for the Shading.ShadingValues type handed
 * to Bitmap2. The first fifteen codes are pattern names such as "solid" and "diagCross". Codes 15
 * to 37 are the "pct" names, and 38 is "null value". getName uses a switch to find the text for a
 * code. tryGetValue looks up a token's index in the static names list and reports that index as
 * the code through outValue[0]. Both directions agree only while the list order matches the
 * getName cases.
 */
package com.belvovio.merger.internal.c.a.pd.internal.enumhelpers;

import com.belvovio.merger.internal.vendor.lib.pd.internal.enums.Bitmap2;
import com.belvovio.merger.internal.vendor.lib.pd.internal.text.KeywordList;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.vendor.lib.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.wordml.Shading;
import com.belvovio.merger.internal.vendor.lib.pd.internal.ms.System.ArgumentException2;

/**
 * Holds no per-instance data; the shared static names list is its only table.
 */
@DocReference(value = "T:Aspose.Html.Rendering.Doc.EnumHelpers.WshdValuesEnumHelper")
public class ShadingValuesEnumHelper extends Bitmap2<Integer> {

    /**
     * Each entry's index is its code, because tryGetValue returns indexOf(token) unchanged. Adding
     * an entry anywhere but the end shifts every later code. For example, inserting one before
     * "pct5" would move "pct95" from 37 to 38, and getName would then be out of step.
     */
    private static final KeywordList names = new KeywordList(
            "nil", // 0
            "clear", // 1
            "solid", // 2
            "horzStripe", // 3
            "vertStripe", // 4
            "reverseDiagStripe", // 5
            "diagStripe", // 6
            "horzCross", // 7
            "diagCross", // 8
            "thinHorzStripe", // 9
            "thinVertStripe", // 10
            "thinReverseDiagStripe", // 11
            "thinDiagStripe", // 12
            "thinHorzCross", // 13
            "thinDiagCross", // 14
            "pct5", // 15
            "pct10", // 16
            "pct12", // 17
            "pct15", // 18
            "pct20", // 19
            "pct25", // 20
            "pct30", // 21
            "pct35", // 22
            "pct37", // 23
            "pct40", // 24
            "pct45", // 25
            "pct50", // 26
            "pct55", // 27
            "pct60", // 28
            "pct62", // 29
            "pct65", // 30
            "pct70", // 31
            "pct75", // 32
            "pct80", // 33
            "pct85", // 34
            "pct87", // 35
            "pct90", // 36
            "pct95", // 37
            "null value");

    /**
     * Protected, so instances come only from subclasses or from this package. It passes the
     * Shading.ShadingValues class literal to Bitmap2.
     */
    protected ShadingValuesEnumHelper() {
        super(Shading.ShadingValues.class);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WshdValuesEnumHelper.GetName(Wshd.WshdValues)")
    public String getName(Integer value) {
        // The switch unboxes value, so a null argument throws NullPointerException before any case
        // is checked. Valid codes run from 0 to 38, and getName(2), for example, returns "solid".
        switch (value) {

            case 0:
                return "nil";

            case 1:
                return "clear";

            case 2:
                return "solid";

            case 3:
                return "horzStripe";

            case 4:
                return "vertStripe";

            case 5:
                return "reverseDiagStripe";

            case 6:
                return "diagStripe";

            case 7:
                return "horzCross";

            case 8:
                return "diagCross";

            case 9:
                return "thinHorzStripe";

            case 10:
                return "thinVertStripe";

            case 11:
                return "thinReverseDiagStripe";

            case 12:
                return "thinDiagStripe";

            case 13:
                return "thinHorzCross";

            case 14:
                return "thinDiagCross";

            case 15:
                // The digits in a "pct" keyword are not its code. "pct5" is 15, "pct12" is 17 and
                // "pct95" is 37. Codes therefore cannot be worked out by parsing the name; they
                // come only from list position.
                return "pct5";

            case 16:
                return "pct10";

            case 17:
                return "pct12";

            case 18:
                return "pct15";

            case 19:
                return "pct20";

            case 20:
                return "pct25";

            case 21:
                return "pct30";

            case 22:
                return "pct35";

            case 23:
                return "pct37";

            case 24:
                return "pct40";

            case 25:
                return "pct45";

            case 26:
                return "pct50";

            case 27:
                return "pct55";

            case 28:
                return "pct60";

            case 29:
                return "pct62";

            case 30:
                return "pct65";

            case 31:
                return "pct70";

            case 32:
                return "pct75";

            case 33:
                return "pct80";

            case 34:
                return "pct85";

            case 35:
                return "pct87";

            case 36:
                return "pct90";

            case 37:
                return "pct95";

            case 38:
                // Code 38 is the last case, and it matches the last entry of names.
                return "null value";

            default:
                // Negative codes and codes above 38 throw ArgumentException2 naming "value".
                throw new ArgumentException2("value");

        }
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.EnumHelpers.WshdValuesEnumHelper.TryGetValue(string,Wshd.WshdValues)")
    public boolean tryGetValue(String token, Integer[] outValue) {
        // Only outValue[0] is written, so the caller's array needs at least one element. For
        // example, "thinDiagStripe" sits at index 12 of names, so 12 is stored, and getName(12)
        // returns "thinDiagStripe".
        switch (names.indexOf(token)) {
            case 0: // nil
                outValue[0] = 0;
                return true;

            case 1:
                // clear
                outValue[0] = 1;
                return true;

            case 2:
                // solid
                outValue[0] = 2;
                return true;

            case 3:
                // horzStripe
                outValue[0] = 3;
                return true;

            case 4:
                // vertStripe
                outValue[0] = 4;
                return true;

            case 5:
                // reverseDiagStripe
                outValue[0] = 5;
                return true;

            case 6:
                // diagStripe
                outValue[0] = 6;
                return true;

            case 7:
                // horzCross
                outValue[0] = 7;
                return true;

            case 8:
                // diagCross
                outValue[0] = 8;
                return true;

            case 9:
                // thinHorzStripe
                outValue[0] = 9;
                return true;

            case 10:
                // thinVertStripe
                outValue[0] = 10;
                return true;

            case 11:
                // thinReverseDiagStripe
                outValue[0] = 11;
                return true;

            case 12:
                // thinDiagStripe
                outValue[0] = 12;
                return true;

            case 13:
                // thinHorzCross
                outValue[0] = 13;
                return true;

            case 14:
                // thinDiagCross
                outValue[0] = 14;
                return true;

            // From here to case 37, each case stores the same number as its index. "pct37" at
            // index 23, for instance, yields 23.
            case 15:
                // pct5
                outValue[0] = 15;
                return true;

            case 16:
                // pct10
                outValue[0] = 16;
                return true;

            case 17:
                // pct12
                outValue[0] = 17;
                return true;

            case 18:
                // pct15
                outValue[0] = 18;
                return true;

            case 19:
                // pct20
                outValue[0] = 19;
                return true;

            case 20:
                // pct25
                outValue[0] = 20;
                return true;

            case 21:
                // pct30
                outValue[0] = 21;
                return true;

            case 22:
                // pct35
                outValue[0] = 22;
                return true;

            case 23:
                // pct37
                outValue[0] = 23;
                return true;

            case 24:
                // pct40
                outValue[0] = 24;
                return true;

            case 25:
                // pct45
                outValue[0] = 25;
                return true;

            case 26:
                // pct50
                outValue[0] = 26;
                return true;

            case 27:
                // pct55
                outValue[0] = 27;
                return true;

            case 28:
                // pct60
                outValue[0] = 28;
                return true;

            case 29:
                // pct62
                outValue[0] = 29;
                return true;

            case 30:
                // pct65
                outValue[0] = 30;
                return true;

            case 31:
                // pct70
                outValue[0] = 31;
                return true;

            case 32:
                // pct75
                outValue[0] = 32;
                return true;

            case 33:
                // pct80
                outValue[0] = 33;
                return true;

            case 34:
                // pct85
                outValue[0] = 34;
                return true;

            case 35:
                // pct87
                outValue[0] = 35;
                return true;

            case 36:
                // pct90
                outValue[0] = 36;
                return true;

            case 37:
                // pct95
                outValue[0] = 37;
                return true;

            // The "null value" entry is matched like any other keyword and yields 38.
            case 38:
                // null value
                outValue[0] = 38;
                return true;

            default:
                // Any index outside 0..38 ends here, so this method never returns false. A token
                // missing from names raises ArgumentException2 naming "token".
                throw new ArgumentException2("token");
        }
    }
}
