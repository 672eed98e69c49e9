/*
 * Converts BaselineAlignment values to and from their hyphenated text names through the
 * EnumConverter base. format maps the integer code from getValue() to a fixed string. tryParse
 * normalizes the input with StringHelper, finds its position in the static names table and maps
 * that position to a constant. The two methods share no state beyond that table, which only
 * tryParse reads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.BaselineAlignment;

class BaselineAlignmentConverter extends EnumConverter<BaselineAlignment> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "before-edge", "text-before-edge", "central", "middle",
            "hanging", "mathematical");

    @Override
    public String format(BaselineAlignment value) {
        // Codes 0 through 5 each return one name. A null value fails at getValue() with a
        // NullPointerException before the switch is reached.
        switch (value.getValue()) {
            case 0:
                return "before-edge";
            case 1:
                return "text-before-edge";
            case 2:
                return "central";
            case 3:
                return "middle";
            case 4:
                return "hanging";
            case 5:
                return "mathematical";
        }
        // Any code outside 0 to 5 falls out of the switch and lands here.
        throw new ArgumentException("value");
    }

    /**
     * result works as an out parameter, so it needs at least one slot. For example, text that
     * normalizes to "middle" is found at index 3, so result[0] becomes MIDDLE and true comes back.
     */
    @Override
    public boolean tryParse(String text, BaselineAlignment[] result) {
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = BaselineAlignment.BEFORE_EDGE;
                return true;
            case 1:
                result[0] = BaselineAlignment.TEXT_BEFORE_EDGE;
                return true;
            case 2:
                result[0] = BaselineAlignment.CENTRAL;
                return true;
            case 3:
                result[0] = BaselineAlignment.MIDDLE;
                return true;
            case 4:
                result[0] = BaselineAlignment.HANGING;
                return true;
            case 5:
                result[0] = BaselineAlignment.MATHEMATICAL;
                return true;
        }
        // Any index outside 0 to 5 ends here, and result[0] is not written.
        return false;
    }
}
