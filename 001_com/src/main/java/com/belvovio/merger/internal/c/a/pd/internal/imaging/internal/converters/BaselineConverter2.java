/*
 * Converts Baseline values to and from their CSS keyword text. toCss picks the keyword from the
 * numeric code that getValue returns. tryParse normalizes the input, looks it up in the static
 * keyword table and maps the table position back to a Baseline constant. The two directions use
 * separate numberings, even though here both run in the same order: toCss switches on the value's
 * code, and tryParse on the keyword's position in the table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Baseline;

class BaselineConverter2 extends EnumConverter<Baseline> {
    /**
     * Shared by all instances; tryParse switches on each name's position in this table, so
     * reordering or inserting names here means renumbering the cases below.
     */
    private static final NameTable keywords = new NameTable("central", "middle", "after-edge", "text-after-edge",
            "ideographic", "alphabetic", "hanging", "mathematical");

    @Override
    public String toCss(Baseline value) {
        // Codes 0 to 7 each map to one keyword, and any other code falls through to the throw. A
        // Baseline code added elsewhere therefore needs a case here. A null value fails with
        // NullPointerException on getValue before the switch.
        switch (value.getValue()) {
            case 0:
                return "central";
            case 1:
                return "middle";
            case 2:
                return "after-edge";
            case 3:
                return "text-after-edge";
            case 4:
                return "ideographic";
            case 5:
                return "alphabetic";
            case 6:
                return "hanging";
            case 7:
                return "mathematical";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, Baseline[] result) {
        // Any index other than 0 to 7 reaches return false. For example, "hanging" sits at
        // position 6 and gives Baseline.HANGING.
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // "central"
                result[0] = Baseline.CENTRAL;
                return true;
            case 1: // "middle"
                result[0] = Baseline.MIDDLE;
                return true;
            case 2: // "after-edge"
                result[0] = Baseline.AFTER_EDGE;
                return true;
            case 3: // "text-after-edge"
                result[0] = Baseline.TEXT_AFTER_EDGE;
                return true;
            case 4: // "ideographic"
                result[0] = Baseline.IDEOGRAPHIC;
                return true;
            case 5: // "alphabetic"
                result[0] = Baseline.ALPHABETIC;
                return true;
            case 6: // "hanging"
                result[0] = Baseline.HANGING;
                return true;
            case 7: // "mathematical"
                result[0] = Baseline.MATHEMATICAL;
                return true;
        }
        return false;
    }
}
