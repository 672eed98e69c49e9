/*
 * Converts Numbering values to and from CSS keyword text. Unlike several sibling converters, the
 * two directions here use different orders. toCss switches on the value's own code, where 0 is
 * numeric, while tryParse switches on the keyword's position in an alphabetical table, where 0 is
 * alpha.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Numbering;

class NumberingConverter extends EnumConverter<Numbering> {
    /**
     * Alphabetical order; the tryParse cases depend on these positions, not on Numbering codes.
     */
    private static final NameTable keywords = new NameTable("alpha", "alphanumeric", "digits", "latin", "numeric");

    @Override
    public String toCss(Numbering value) {
        // Example: code 2 gives "alpha", while parsing "alpha" finds table index 0 and yields
        // Numbering.ALPHA, so the two switches cannot be lined up by number.
        switch (value.getValue()) {
            case 0:
                return "numeric";
            case 1:
                return "digits";
            case 2:
                return "alpha";
            case 3:
                return "latin";
            case 4:
                return "alphanumeric";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, Numbering[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // "alpha"
                result[0] = Numbering.ALPHA;
                return true;
            case 1: // "alphanumeric"
                result[0] = Numbering.ALPHANUMERIC;
                return true;
            case 2: // "digits"
                result[0] = Numbering.DIGITS;
                return true;
            case 3: // "latin"
                result[0] = Numbering.LATIN;
                return true;
            case 4: // "numeric"
                result[0] = Numbering.NUMERIC;
                return true;
        }
        return false;
    }
}
