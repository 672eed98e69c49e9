/*
 * Converts break keywords to BreakType values and back, as a concrete EnumConverter that the base
 * class's parse and untyped Handler methods call into. format switches on the numeric getValue()
 * of the enum. tryParse looks the normalized text up in the keyword table and switches on the
 * index it finds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.BreakType;

class BreakTypeConverter extends EnumConverter<BreakType> {
    /**
     * Index order here drives tryParse: position 7, "avoid-page", selects BreakType.AVOID_PAGE,
     * and a value of 7 formats back as "avoid-page".
     */
    private static final NameTable keywords = new NameTable("auto", "always", "avoid", "left", "right", "page", "column", "avoid-page", "avoid-column");

    @Override
    public String format(BreakType value) {
        // Any numeric value outside 0 to 8 falls through to the ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "always";
            case 2:
                return "avoid";
            case 3:
                return "left";
            case 4:
                return "right";
            case 5:
                return "page";
            case 6:
                return "column";
            case 7:
                return "avoid-page";
            case 8:
                return "avoid-column";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, BreakType[] x) {
        // Input is normalized before lookup. An index the switch does not list leaves x[0]
        // untouched and returns false, which the base parse turns into an exception.
        switch (BreakTypeConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = BreakType.AUTO;
                return true;
            case 1:
                x[0] = BreakType.ALWAYS;
                return true;
            case 2:
                x[0] = BreakType.AVOID;
                return true;
            case 3:
                x[0] = BreakType.LEFT;
                return true;
            case 4:
                x[0] = BreakType.RIGHT;
                return true;
            case 5:
                x[0] = BreakType.PAGE;
                return true;
            case 6:
                x[0] = BreakType.COLUMN;
                return true;
            case 7:
                x[0] = BreakType.AVOID_PAGE;
                return true;
            case 8:
                x[0] = BreakType.AVOID_COLUMN;
                return true;
        }

        return false;
    }
}
